/*
 * Reducer for the consent screen's result code: RESULT_OK attaches IdleMainEvent, and any other
 * code, such as a cancel, returns the model unchanged with no event.
 */
package com.dornetor.tvaddict.features.newui.main.presentation

import android.app.Activity.RESULT_OK
import app.base.core.presentation.Reducer
import app.base.core.presentation.applyEvent

data class OnConsentResultInput constructor(private val resultCode: Int) :
    Reducer<MainUiModel> {
    override fun reduce(uiModel: MainUiModel): MainUiModel {
        return if (resultCode == RESULT_OK) {
            uiModel.applyEvent(IdleMainEvent)
        } else {
            uiModel
        }
    }

}
