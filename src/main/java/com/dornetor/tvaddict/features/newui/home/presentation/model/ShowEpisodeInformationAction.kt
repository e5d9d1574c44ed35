/*
 * Home event that carries a series id, a season number, an id and a series name; as a data class,
 * its equality covers all four.
 */
package com.dornetor.tvaddict.features.newui.home.presentation.model

import app.mvi.HomeEvent

data class ShowEpisodeInformationAction(
    val seriesId: Int,
    val seasonNumber: Int,
    val id: Int,
    val seriesName: String
) : HomeEvent {
    override fun toString(): String {
        return "ShowEpisodeInformationActivityAction(seriesId=$seriesId, seasonNumber=$seasonNumber, id=$id, seriesName=$seriesName)"
    }
}
