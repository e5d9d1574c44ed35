/*
 * Reducer that adds the ShowLoadingState event to the given model through addEvent, then returns
 * that same instance with its fields untouched.
 */
package com.dornetor.tvaddict.features.about

import app.core.arch.state.StateReducer
import app.core.arch.state.addEvent

object ShowEmptyState : StateReducer<AboutUiModel> {
    override fun reduce(uiModel: AboutUiModel): AboutUiModel {
        with(uiModel) {
            addEvent(ShowLoadingState)
            return this
        }
    }
}
