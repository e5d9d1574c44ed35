/*
 * Stores one series' unwatched episodes with its id and name, reporting the outcome through a
 * Completable.
 */
package com.dornetor.tvaddict.features.home.towatch.injection

import com.dornetor.tvaddict.data.remote.Episode
import io.reactivex.Completable

interface UnwatchedEpisodesWriter {
    fun saveUnwatchedEpisodes(unwatchedEpisodes: List<Episode>, seriesId: Int, seriesName: String): Completable
}
