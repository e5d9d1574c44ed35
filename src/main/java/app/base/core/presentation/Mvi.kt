/*
 * Shared MVI names for this package, plus applyEvent, which records an event on a model and
 * returns that same model so calls can be chained.
 */
package app.base.core.presentation

import app.mvi.ActionRecorder
import app.mvi.UiModel

typealias HomeEvent = app.mvi.HomeEvent
typealias Reducer<M> = app.mvi.Reducer<M>

fun <M : UiModel> M.applyEvent(event: Event): M = apply { ActionRecorder.record(this, event) }
