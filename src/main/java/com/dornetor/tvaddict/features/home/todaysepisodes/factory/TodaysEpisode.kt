/*
 * Holds one episode that airs today for the home rail, passing its episodeId and
 * MainUiRailViewType to IdRecyclerItem so rows are keyed by episode.
 */
package com.dornetor.tvaddict.features.home.todaysepisodes.factory

import app.ui.items.IdRecyclerItem
import com.dornetor.tvaddict.features.newui.main.presentation.items.MainUiRailViewType

data class TodaysEpisode(val episodeName: String, val seriesName: String, val image: String,
                                        val episodeId: Int, val seriesId: Int, val seasonNum: Int) : IdRecyclerItem(episodeId, MainUiRailViewType)
