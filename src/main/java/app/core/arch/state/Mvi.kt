/*
 * Names the shared MVI types as state, events and reducers for this package; addEvent files an
 * event on a state through ActionRecorder.
 */
package app.core.arch.state

import app.base.core.presentation.Event
import app.mvi.ActionRecorder

typealias HomeEvent = app.mvi.HomeEvent
typealias UiEvent = app.mvi.ViewAction
typealias StateReducer<M> = app.mvi.Reducer<M>
typealias UiState = app.mvi.UiModel

fun UiState.addEvent(event: Event) = ActionRecorder.record(this, event)
