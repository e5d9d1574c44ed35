package app.mvi

import app.base.core.presentation.Event

/**
 * A one-shot action for the view (open a screen, show a dialog). It waits on the model's
 * [UiModel.activityActions] until the view consumes it.
 */
interface HomeEvent : Event
