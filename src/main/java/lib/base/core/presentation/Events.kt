/*
 * Aliases Event to app.mvi.HomeEvent and adds consumeEach, which drains a stack starting from its
 * bottom element.
 */
package lib.base.core.presentation

import java.util.Stack

typealias Event = app.mvi.HomeEvent

/**
 * Takes every recorded event off the stack, oldest first, and hands it to [block]; each one is
 * handled once.
 */
fun <T> Stack<T>.consumeEach(block: (T) -> Unit) {
    // Items that block pushes are drained in the same call, and an empty stack does nothing.
    while (isNotEmpty()) {
        block(removeAt(0))
    }
}
