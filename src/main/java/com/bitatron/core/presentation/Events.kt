/*
 * handleViewModelActions calls consumeEach on the given stack with the given block.
 */
package com.bitatron.core.presentation

import lib.base.core.presentation.consumeEach
import java.util.Stack

fun <T> handleViewModelActions(stack: Stack<T>, block: (T) -> Unit) = stack.consumeEach(block)
