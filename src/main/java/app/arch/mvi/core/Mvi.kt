/*
 * Gives this package the shared event and reducer types, and dispatch, which files an event on a
 * model through ActionRecorder.
 */
package app.arch.mvi.core

import app.base.core.presentation.Event
import app.mvi.ActionRecorder
import app.mvi.UiModel

typealias HomeEvent = app.mvi.HomeEvent
typealias Reducer<M> = app.mvi.Reducer<M>

object HomeEventDispatcher {
    fun dispatch(uiModel: UiModel, event: Event) = ActionRecorder.record(uiModel, event)
}
