package app.base.arch.mvi

import app.base.core.presentation.Event

/**
 * A one-shot error for the view to report. It waits on the model's [app.mvi.UiModel.errors].
 */
open class UiError : Event
