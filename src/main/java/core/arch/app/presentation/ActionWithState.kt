/*
 * effect and uiModel return the same action and state under second names.
 */
package core.arch.app.presentation

import app.mvi.ViewAction

/**
 * A presenter action together with the model it was recorded on.
 */
data class ActionWithState<M>(val action: ViewAction, val state: M) {
    val effect: ViewAction get() = action
    val uiModel: M get() = state
}
