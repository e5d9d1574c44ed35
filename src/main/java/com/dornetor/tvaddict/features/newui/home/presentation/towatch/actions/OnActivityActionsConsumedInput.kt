package com.dornetor.tvaddict.features.newui.home.presentation.towatch.actions

import app.base.arch.mvi.Reducer
import app.base.arch.mvi.UiModelActions

/**
 * Called when an activity actions were triggered and thus must ba dismissed
 */
object OnActivityActionsConsumedInput : Reducer<ToWatchUiModel> {

    override fun addShowEpisodePopUpAction(uiModel: ToWatchUiModel): ToWatchUiModel {
        // The same model instance is changed and returned; no new model is built.
        UiModelActions.addActivityAction(uiModel, DismissActivityAction)
        return uiModel
    }

}
