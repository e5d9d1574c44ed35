/*
 * Event that OnEpisodeClickedInput queues to carry the tapped episode out of the reducer.
 */
package com.dornetor.tvaddict.features.newui.home.presentation.towatch.actions

import app.base.arch.mvi.HomeEvent
import com.dornetor.tvaddict.features.home.towatch.injection.UnwatchedEpisode2

data class OpenEpisodeInformationActivityAction(val unWatchedEpisode: UnwatchedEpisode2) : HomeEvent
