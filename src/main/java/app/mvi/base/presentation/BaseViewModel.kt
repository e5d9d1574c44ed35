/*
 * A subclass of the shared presenter base that adds inputs() and state(), plus a Stack extension
 * named subscribe that forwards to consumeEach.
 */
package app.mvi.base.presentation

import androidx.lifecycle.LiveData
import app.mvi.UiModel
import app.mvi.ViewAction
import app.scheduler.SchedulerProvider
import com.example.app.client.ClientApiContract
import io.reactivex.Observable
import lib.base.core.presentation.consumeEach
import java.util.Stack

/**
 * [app.kit.core.presentation.BasePresenter], where the presenter actions are read as [inputs] and
 * the models as [state].
 */
abstract class BaseViewModel<M : UiModel>(initialModel: M, logger: ClientApiContract, schedulersProvider: SchedulerProvider) :
    app.kit.core.presentation.BasePresenter<M>(initialModel, logger, schedulersProvider) {
    fun inputs(): Observable<ViewAction> = events()

    /**
     * state() coexists with the inherited state property because the property's JVM getter is
     * getState; both return the same LiveData.
     */
    fun state(): LiveData<M> = uiModel
}

fun <T> Stack<T>.subscribe(block: (T) -> Unit) = consumeEach(block)
