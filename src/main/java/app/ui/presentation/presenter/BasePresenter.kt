/*
 * A subclass of the shared presenter base that exposes its reducer subject as inputs(), and names
 * the action-with-model pair ViewModelActionData.
 */
package app.ui.presentation.presenter

import app.mvi.Reducer
import app.mvi.UiModel
import app.scheduler.SchedulerProvider
import com.example.app.client.ClientApiContract
import io.reactivex.subjects.Subject

typealias ViewModelActionData<M> = core.arch.app.presentation.ActionWithState<M>

/**
 * [app.kit.core.presentation.BasePresenter], where inputs are sent to [inputs].
 */
abstract class BasePresenter<M : UiModel>(initialModel: M, logger: ClientApiContract, schedulersProvider: SchedulerProvider) :
    app.kit.core.presentation.BasePresenter<M>(initialModel, logger, schedulersProvider) {
    // Returns the same subject as reducers, so what is sent here goes through the scan.
    fun inputs(): Subject<Reducer<M>> = reducers
}
