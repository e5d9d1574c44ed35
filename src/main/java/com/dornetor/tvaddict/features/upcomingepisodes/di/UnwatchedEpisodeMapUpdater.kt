/*
 * Merges a batch of episodes keyed by id into the accumulated map. It returns a new HashMap, so
 * neither input map is modified. An entry in the new batch replaces any existing entry with the
 * same id.
 */
package com.dornetor.tvaddict.features.upcomingepisodes.di

import com.dornetor.tvaddict.features.newui.home.presentation.model.UpcomingEpisode

class UnwatchedEpisodeMapUpdater {

    private fun mergeEpisodeMaps(
            previousList: Map<Int, UpcomingEpisode>,
            newList: Map<Int, UpcomingEpisode>): HashMap<Int, UpcomingEpisode> {
        val updatedMap = HashMap(previousList)
        updatedMap.putAll(newList)
        return updatedMap
    }

    fun updateEpisodeMap(
            previousList: Map<Int, UpcomingEpisode>,
            newList: Map<Int, UpcomingEpisode>): Map<Int, UpcomingEpisode> {

        return mergeEpisodeMaps(previousList, newList)
    }
}
