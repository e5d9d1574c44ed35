/*
 * Names the shared MVI types as inputs and state for this package, adds push for recording events
 * through ActionRecorder, and a presenter base that exposes its reducer subject as actions.
 */
package app.ui.base.mvi

import androidx.lifecycle.LiveData
import app.base.core.presentation.Event
import app.mvi.ActionRecorder
import app.mvi.UiModel
import app.scheduler.SchedulerProvider
import com.example.app.client.ClientApiContract
import io.reactivex.subjects.Subject

typealias HomeEvent = app.mvi.HomeEvent
typealias Input = app.mvi.ViewAction
typealias Reducer<M> = app.mvi.Reducer<M>
typealias State = app.mvi.UiModel

fun push(uiModel: UiModel, event: Event) = ActionRecorder.record(uiModel, event)

/**
 * [app.kit.core.presentation.BasePresenter], where inputs are sent to [actions].
 */
abstract class BaseViewModel<M : UiModel>(initialModel: M, logger: ClientApiContract, schedulersProvider: SchedulerProvider) :
    app.kit.core.presentation.BasePresenter<M>(initialModel, logger, schedulersProvider) {
    // This is the reducer input of the base, not the presenter actions; whatever is sent here goes
    // through scan.
    val actions: Subject<Reducer<M>> get() = reducers
    // Declarable only because the base's uiModel getter has the JVM name uiModelData; otherwise
    // both would compile to getUiModel.
    fun getUiModel(): LiveData<M> = uiModel
}
