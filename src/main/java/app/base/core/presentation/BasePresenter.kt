/*
 * A subclass of the shared presenter base that adds only actions, the stream of presenter actions
 * without the models they came with.
 */
package app.base.core.presentation

import app.mvi.UiModel
import app.mvi.ViewAction
import app.scheduler.SchedulerProvider
import com.example.app.client.ClientApiContract
import io.reactivex.Observable

/**
 * [app.kit.core.presentation.BasePresenter], where the presenter actions are read as [actions].
 */
abstract class BasePresenter<M : UiModel>(initialModel: M, logger: ClientApiContract, schedulersProvider: SchedulerProvider) :
    app.kit.core.presentation.BasePresenter<M>(initialModel, logger, schedulersProvider) {
    /**
     * A getter, so each read builds a new mapped stream that delivers only actions emitted after
     * subscribing.
     */
    val actions: Observable<ViewAction> get() = events()
}
