/*
 * Both overloads only forward, one to ActionRecorder.record and one to the stack's consumeEach,
 * and Kotlin picks between them by the types of the arguments.
 */
package d.b.a.c

import app.base.core.presentation.Event
import app.mvi.ActionRecorder
import app.mvi.UiModel
import lib.base.core.presentation.consumeEach
import java.util.Stack

/**
 * a(model, event) records an event on a model; a(stack, block) consumes a stack's events.
 */
object h_2 {
    fun a(uiModel: UiModel, event: Event) = ActionRecorder.record(uiModel, event)

    fun <T> a(stack: Stack<T>, block: (T) -> Unit) = stack.consumeEach(block)
}
