/*
 * consumeEvents forwards to consumeEach with the same block, under this name for this package.
 */
package app.ui.state.events

import lib.base.core.presentation.consumeEach
import java.util.Stack

fun <T> Stack<T>.consumeEvents(block: (T) -> Unit) = consumeEach(block)
