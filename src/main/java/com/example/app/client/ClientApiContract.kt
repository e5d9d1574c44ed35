/*
 * Gives the error logger three extra names: e, log and logError all pass their arguments unchanged
 * to Logger.error, so they behave the same.
 */
package com.example.app.client

import com.dornetor.tvaddict.logging.Logger

/**
 * The logging client the presenters and view models are given: a [Logger] with the short error
 * calls they make.
 */
interface ClientApiContract : Logger {
    fun e(tag: Any, throwable: Throwable) = error(tag, throwable)

    fun log(tag: Any, throwable: Throwable) = error(tag, throwable)

    fun logError(tag: Any, throwable: Throwable) = error(tag, throwable)
}
