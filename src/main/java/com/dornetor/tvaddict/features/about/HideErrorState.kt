/*
 * Reducer that adds the ShowSkeletonState event to the given model through addEvent, then returns
 * that same instance with its fields untouched.
 */
package com.dornetor.tvaddict.features.about

import app.core.arch.state.StateReducer
import app.core.arch.state.addEvent

object HideErrorState : StateReducer<AboutUiModel> {
    override fun reduce(uiModel: AboutUiModel): AboutUiModel {
        with(uiModel) {
            addEvent(ShowSkeletonState)
            return this
        }
    }
}
