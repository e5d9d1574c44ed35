package app.base.core.presentation

/**
 * Something a reducer records on a UI model to be acted on once: a view action
 * ([app.mvi.HomeEvent]), a presenter action ([app.mvi.ViewAction]) or an error
 * ([app.base.arch.mvi.UiError]).
 */
interface Event
