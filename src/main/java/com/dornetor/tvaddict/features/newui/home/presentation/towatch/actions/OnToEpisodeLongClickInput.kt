/*
 * Reducer for a long press on an episode. It leaves the state unchanged and queues
 * ShowEpisodePopUpActivityAction, with the view id and the episode, on the incoming model, which
 * it then returns.
 */
package com.dornetor.tvaddict.features.newui.home.presentation.towatch.actions

import app.base.arch.mvi.Reducer
import app.base.arch.mvi.UiModelActions
import com.dornetor.tvaddict.features.home.towatch.injection.UnwatchedEpisode2

data class OnToEpisodeLongClickInput(
    private val viewId: String,
    private val unwatchedEpisode: UnwatchedEpisode2
) : Reducer<ToWatchUiModel> {

    override fun addShowEpisodePopUpAction(uiModel: ToWatchUiModel): ToWatchUiModel {
        UiModelActions.addAction(uiModel, ShowEpisodePopUpActivityAction(viewId, unwatchedEpisode))
        return uiModel
    }

}
