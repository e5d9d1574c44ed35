/*
 * Runs a screen's state as one RxJava chain built in init: a serialized subject takes reducers
 * from any thread, scan folds them over the model, a side step moves the recorded presenter
 * actions onto a second subject, and LiveData receives each model on the main thread. Every alias
 * getter reads one of those three holders. The chain is kept in disposables and ends in onCleared.
 */
package app.kit.core.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.mvi.Reducer
import app.mvi.UiModel
import app.mvi.ViewAction
import app.scheduler.SchedulerProvider
import com.example.app.client.ClientApiContract
import core.arch.app.presentation.ActionWithState
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

/**
 * The MVI base of the new UI's presenters. Reducers sent to [reducers] are applied one at a time,
 * starting from the initial model. After each one the presenter actions recorded on the new model
 * are taken off it and emitted, with that model, on [actionStates]; the model then goes to the
 * view through [uiModel] on the main thread, where the view consumes its own actions.
 */
abstract class BasePresenter<M : UiModel>(
    initialModel: M,
    logger: ClientApiContract,
    schedulersProvider: SchedulerProvider
) : ViewModel() {

    /**
     * toSerialized serializes onNext calls made from several threads, so scan receives reducers
     * one at a time and each reduce gets the model the previous one returned.
     */
    private val reducerSubject: Subject<Reducer<M>> = PublishSubject.create<Reducer<M>>().toSerialized()
    /**
     * A plain PublishSubject: an action emitted while nobody is subscribed to actionStates is
     * dropped, not replayed.
     */
    private val actionStateSubject = PublishSubject.create<ActionWithState<M>>()
    /**
     * Holds only the latest model; a view that starts observing receives that one, not the earlier
     * ones.
     */
    private val model = MutableLiveData<M>()

    /**
     * Public; anything added to it is disposed together with the model chain in onCleared.
     */
    val disposables = CompositeDisposable()

    // Where inputs go, under the names the presenters use
    val reducers: Subject<Reducer<M>> get() = reducerSubject
    /**
     * stateActionSubject, emitter() and stateChanges() return the same subject as reducers, so a
     * reducer sent through any of them enters the same scan.
     */
    val stateActionSubject: Subject<Reducer<M>> get() = reducerSubject
    fun emitter(): Subject<Reducer<M>> = reducerSubject
    fun stateChanges(): Subject<Reducer<M>> = reducerSubject

    // The presenter actions, as they are recorded
    val actionStates: Observable<ActionWithState<M>> get() = actionStateSubject
    fun viewModelActions(): Observable<ActionWithState<M>> = actionStateSubject
    /**
     * Drops the model from each pair and maps the same subject, so it emits exactly when
     * actionStates does.
     */
    fun events(): Observable<ViewAction> = actionStateSubject.map { it.action }
    val inputs: Observable<ViewAction> get() = events()

    /**
     * Both return the same disposables.
     */
    fun compositeDisposable(): CompositeDisposable = disposables
    fun disposables(): CompositeDisposable = disposables

    // The models for the view
    @get:JvmName("uiModelData")
    val uiModel: LiveData<M> get() = model
    val uiState: LiveData<M> get() = model
    val state: LiveData<M> get() = model

    init {
        // scan emits initialModel before any reducer arrives, so the view gets the first model and
        // its recorded presenter actions are drained as soon as init runs. An exception thrown by
        // a reducer ends the chain: it is logged, and reducers sent later are no longer applied.
        disposables.add(reducerSubject
            .scan(initialModel) { uiModel, reducer -> reducer.reduce(uiModel) }
            .doOnNext { uiModel ->
                while (uiModel.viewModelActions.isNotEmpty()) {
                    // removeAt(0) takes the oldest entry of the Stack, so actions leave in the
                    // order they were pushed: push A then B emits A, then B. Draining runs on the
                    // sending thread before observeOn, so the model the view receives no longer
                    // holds them and a redelivered model repeats none.
                    actionStateSubject.onNext(ActionWithState(uiModel.viewModelActions.removeAt(0), uiModel))
                }
            }
            .observeOn(schedulersProvider.mainThread())
            .subscribe({ model.value = it }, { logger.e(this, it) }))
    }

    override fun onCleared() {
        // Disposing stops the scan, so reducers sent after the presenter is cleared reach no
        // subscriber.
        disposables.dispose()
        super.onCleared()
    }
}
