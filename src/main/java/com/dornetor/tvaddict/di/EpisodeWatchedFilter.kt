/*
 * Passes an episode only when its aired season is non-zero, so season-zero episodes are dropped.
 */
package com.dornetor.tvaddict.di

import com.dornetor.tvaddict.data.remote.Episode
import io.reactivex.functions.Predicate

class EpisodeWatchedFilter : Predicate<Episode> {
    override fun test(episode: Episode): Boolean {
        return episode.airedSeason() != 0
    }
}
