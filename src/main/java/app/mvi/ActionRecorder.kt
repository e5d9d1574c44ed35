/*
 * Sorts an event onto one of a model's three stacks by its runtime type; every record helper in
 * the MVI packages ends here.
 */
package app.mvi

import app.base.arch.mvi.UiError
import app.base.core.presentation.Event

/**
 * Records a one-shot event on a model, on the stack of whoever acts on it: errors and
 * [HomeEvent]s for the view, [ViewAction]s for the presenter.
 */
object ActionRecorder {
    fun record(uiModel: UiModel, event: Event) {
        // UiError is tested first, so an event that is both an error and a HomeEvent lands on
        // errors. Anything that is neither must be a ViewAction, or the cast throws
        // ClassCastException.
        when (event) {
            is UiError -> uiModel.errors.push(event)
            is HomeEvent -> uiModel.activityActions.push(event)
            else -> uiModel.viewModelActions.push(event as ViewAction)
        }
    }
}
