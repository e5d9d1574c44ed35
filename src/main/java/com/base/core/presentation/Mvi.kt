/*
 * Shared MVI names for this package: a reducer interface whose step is named process, pushEvent
 * for recording events through ActionRecorder, and consume, which forwards to consumeEach.
 */
package com.base.core.presentation

import app.base.core.presentation.Event
import app.mvi.ActionRecorder
import lib.base.core.presentation.consumeEach
import java.util.Stack

typealias UiAction = app.mvi.HomeEvent
typealias UiEvent = app.mvi.ViewAction
typealias UiModel = app.mvi.UiModel

/**
 * [app.mvi.Reducer] under the method name these processors implement.
 */
interface UiModelProcessor<M> : app.mvi.Reducer<M> {
    fun process(uiModel: M): M

    /**
     * The presenter only calls reduce, so implementations put their step in process and keep this
     * delegation.
     */
    override fun reduce(uiModel: M): M = process(uiModel)
}

fun UiModel.pushEvent(event: Event) = ActionRecorder.record(this, event)

fun <T> Stack<T>.consume(block: (T) -> Unit) = consumeEach(block)
