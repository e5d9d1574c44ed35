/*
 * Gives this package the shared MVI types under local names, a reducer interface with its own step
 * name, and two helpers that record events on a model through ActionRecorder.
 */
package app.base.arch.mvi

import app.base.core.presentation.Event
import app.mvi.ActionRecorder

typealias HomeEvent = app.mvi.HomeEvent
typealias ViewEvent = app.mvi.ViewAction
typealias ViewModelAction = app.mvi.ViewAction
typealias UiModel = app.mvi.UiModel

/**
 * [app.mvi.Reducer] under the method name these reducers implement.
 */
interface Reducer<M> : app.mvi.Reducer<M> {
    fun addShowEpisodePopUpAction(uiModel: M): M

    /**
     * The presenter's scan only calls reduce, so every reducer here runs
     * addShowEpisodePopUpAction; implementers write that method and keep this delegation.
     */
    override fun reduce(uiModel: M): M = addShowEpisodePopUpAction(uiModel)
}

object UiModelActions {
    fun addAction(uiModel: UiModel, event: Event) = ActionRecorder.record(uiModel, event)

    /**
     * The parameter is typed HomeEvent, so only view actions pass here, and ActionRecorder puts
     * them on activityActions.
     */
    fun addActivityAction(uiModel: UiModel, event: HomeEvent) = ActionRecorder.record(uiModel, event)
}
