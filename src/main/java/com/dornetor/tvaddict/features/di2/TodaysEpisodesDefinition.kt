/*
 * Singleton factory producing a fresh TodaysEpisodeMapper per call; it takes no dependencies and
 * needs no context.
 */
package com.dornetor.tvaddict.features.di2

import com.dornetor.tvaddict.features.home.todaysepisodes.factory.TodaysEpisodeMapper

internal object TodaysEpisodesDefinition : (n.b.c.e.a_2) -> TodaysEpisodeMapper {
    override fun invoke(it: n.b.c.e.a_2): TodaysEpisodeMapper {
        return TodaysEpisodeMapper()
    }
}
