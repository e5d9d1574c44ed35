/*
 * Reducer for the consent check result: if consent is required it attaches ShowConsentAction,
 * otherwise IdleMainEvent, and the model fields stay unchanged.
 */
package com.dornetor.tvaddict.features.newui.main.presentation

import app.base.core.presentation.Reducer
import app.base.core.presentation.applyEvent

data class OnCheckConsentResultInput constructor(
    private val shouldCheck: Boolean
) : Reducer<MainUiModel> {
    override fun reduce(uiModel: MainUiModel): MainUiModel {
        return if (shouldCheck) {
            uiModel.applyEvent(ShowConsentAction)
        } else {
            uiModel.applyEvent(IdleMainEvent)
        }
    }
}
