package app.mvi

import app.base.core.presentation.Event

/**
 * A one-shot action for the presenter (load, save, search). After each reduce the presenter takes
 * it off the model's [UiModel.viewModelActions] and emits it, with the model, to its own streams.
 */
interface ViewAction : Event
