/*
 * Helpers that build new state for the reducers. One flips an episode's isWatched flag on a copy.
 * The other puts a changed item list into a copy of the model's UnwatchedEpisodes and keeps that
 * object's other fields.
 */
package com.dornetor.tvaddict.features.newui.home.presentation.towatch.actions

import app.recycler.list.ListItem
import com.dornetor.tvaddict.features.home.towatch.injection.UnwatchedEpisode2
import com.dornetor.tvaddict.features.home.towatch.injection.UnwatchedEpisodes

fun UnwatchedEpisode2.toggleWatched(): UnwatchedEpisode2 {
    return copyWithToggledWatched(this)
}

private fun copyWithToggledWatched(value: UnwatchedEpisode2): UnwatchedEpisode2 =
    value.copy(
        isWatched = !value.isWatched
    )

fun ToWatchUiModel.replaceEpisodes(resultUnwatchedEpisodes: List<ListItem>): UnwatchedEpisodes =
    this.buildUnWatchedEpisodes(resultUnwatchedEpisodes)

private fun ToWatchUiModel.buildUnWatchedEpisodes(resultUnwatchedEpisodes: List<ListItem>) =
    unWatchedEpisodes.copy(unwatchedEpisodes = resultUnwatchedEpisodes)
