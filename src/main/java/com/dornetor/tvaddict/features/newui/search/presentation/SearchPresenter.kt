/*
 * Drives a series search screen as a loop of inputs and view-model actions. The public click and
 * query callbacks, and clicks from the shared recycler subject, each push one input onto inputs().
 * The init block subscribes to viewModelActions() and picks actions by their effect. For each
 * picked action it reads the query or the clicked result from the action's uiModel and calls the
 * matching use case. Results and errors go back onto inputs() as new inputs, so inputs() and
 * disposables() are the state that every stream shares.
 */
package com.dornetor.tvaddict.features.newui.search.presentation

import app.ui.items.ClickedRecyclerItem
import app.ui.presentation.logging.ClientApiContract
import app.ui.presentation.presenter.BasePresenter
import app.ui.presentation.presenter.ViewModelActionData
import app.scheduler.SchedulerProvider
import com.dornetor.tvaddict.core.presentation.resumeStreamIfError
import com.dornetor.tvaddict.di.SeriesAdder
import com.dornetor.tvaddict.di.SeriesNotificationEnabler
import com.dornetor.tvaddict.di.SeriesNotificationsRemover
import com.dornetor.tvaddict.features.shows.seriessearch.interactor.SeriesSearchInteractor
import com.dornetor.tvaddict.features.newui.home.presentation.model.UiSearchResultModel
import com.dornetor.tvaddict.features.newui.search.presentation.inputs.AddSeriesToWatchingClickedInput
import com.dornetor.tvaddict.features.newui.search.presentation.inputs.AddSeriesToWatchingEffect
import com.dornetor.tvaddict.features.newui.search.presentation.inputs.AddSeriesToWatchingFailedInput
import com.dornetor.tvaddict.features.newui.search.presentation.inputs.AddSeriesToWishlistClickedInput
import com.dornetor.tvaddict.features.newui.search.presentation.inputs.AddSeriesToWishlistEffect
import com.dornetor.tvaddict.features.newui.search.presentation.inputs.AddSeriesToWishlistFailedInput
import com.dornetor.tvaddict.features.newui.search.presentation.inputs.AdsSizeReceivedInput
import com.dornetor.tvaddict.features.newui.search.presentation.inputs.RemoveSeriesClickedInput
import com.dornetor.tvaddict.features.newui.search.presentation.inputs.RemoveSeriesEffect
import com.dornetor.tvaddict.features.newui.search.presentation.inputs.RemoveSeriesFailedInput
import com.dornetor.tvaddict.features.newui.search.presentation.inputs.ResetSearchInput
import com.dornetor.tvaddict.features.newui.search.presentation.inputs.SearchEffect
import com.dornetor.tvaddict.features.newui.search.presentation.inputs.SearchFailedInput
import com.dornetor.tvaddict.features.newui.search.presentation.inputs.SearchInput
import com.dornetor.tvaddict.features.newui.search.presentation.inputs.SearchItemClickedInput
import com.dornetor.tvaddict.features.newui.search.presentation.inputs.SearchSuccessfulInput
import com.dornetor.tvaddict.features.newui.search.presentation.inputs.SearchUiModel
import com.dornetor.tvaddict.features.newui.search.presentation.recyclerview.SearchItemClickAction
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import io.reactivex.CompletableSource
import io.reactivex.Observable
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate

/**
 * The screen starts with showEmptyStateView = true, before any query has been entered.
 */
class SearchPresenter(
    logger: ClientApiContract,
    schedulersProvider: SchedulerProvider,
    searchSeriesUseCase: SeriesSearchInteractor,
    addSeriesToWatchingUseCase: SeriesNotificationEnabler,
    addSeriesToWishlistUseCase: SeriesAdder,
    removeSeriesUseCase: SeriesNotificationsRemover,
    adsSize: BehaviorSubject<Int>,
    clickedItem: PublishSubject<ClickedRecyclerItem>
) : BasePresenter<SearchUiModel>(
        SearchUiModel(showEmptyStateView = true),
        logger,
        schedulersProvider
) {

    /**
     * Passes only actions whose effect is SearchEffect, compared by equality.
     */
    private object SearchFilter : Predicate<ViewModelActionData<SearchUiModel>> {
        override fun test(it: ViewModelActionData<SearchUiModel>): Boolean {
            return it.effect == SearchEffect
        }
    }

    /**
     * Runs one search for the query held in the action's uiModel. On error it logs, pushes
     * SearchFailedInput and then returns an empty Observable. The error never reaches the outer
     * stream, so later queries are still searched.
     */
    private inner class SearchSeriesFlatMapper(
        private val searchSeriesUseCase: SeriesSearchInteractor,
        private val logger: ClientApiContract
    ) : Function<ViewModelActionData<SearchUiModel>, Observable<List<UiSearchResultModel>>> {
        override fun apply(viewModelActionData: ViewModelActionData<SearchUiModel>): Observable<List<UiSearchResultModel>> {
            return searchSeriesUseCase
                .searchSeries(viewModelActionData.uiModel.query)
                .doOnError {
                    // The inner class is needed so this@SearchPresenter names the presenter as the
                    // log source and inputs() can be reached.
                    logger.logError(this@SearchPresenter, it)
                }
                .doOnError { inputs().onNext(SearchFailedInput(it)) }
                .onErrorResumeNext(Observable.empty())
        }
    }

    /**
     * Passes only actions whose effect is AddSeriesToWatchingEffect.
     */
    private object WatchingFilter : Predicate<ViewModelActionData<SearchUiModel>> {
        override fun test(it: ViewModelActionData<SearchUiModel>): Boolean {
            return it.effect == AddSeriesToWatchingEffect
        }
    }

    /**
     * Requires clickedSearchResultModel to be set on any action that passes WatchingFilter. A null
     * value throws NullPointerException inside map.
     */
    private object WatchingMapper :
        Function<ViewModelActionData<SearchUiModel>, UiSearchResultModel> {
        override fun apply(it: ViewModelActionData<SearchUiModel>): UiSearchResultModel {
            return it.uiModel.clickedSearchResultModel!!
        }
    }

    /**
     * Enables notifications using the result's id and seriesName. A failure is logged, pushed as
     * AddSeriesToWatchingFailedInput and turned into completion by onErrorComplete, so one failed
     * add does not end the watching subscription.
     */
    private inner class AddToWatchingFlatMapper(
        private val addSeriesToWatchingUseCase: SeriesNotificationEnabler,
        private val logger: ClientApiContract
    ) : Function<UiSearchResultModel, CompletableSource> {
        override fun apply(
            uiSearchResultModel: UiSearchResultModel
        ): CompletableSource {
            return addSeriesToWatchingUseCase
                .enableSeriesNotifications(
                    uiSearchResultModel.id,
                    uiSearchResultModel.seriesName
                )
                .doOnError { logger.logError(this@SearchPresenter, it) }
                .doOnError { inputs().onNext(AddSeriesToWatchingFailedInput(it)) }
                .onErrorComplete()
        }
    }

    /**
     * Passes only actions whose effect is AddSeriesToWishlistEffect.
     */
    private object WishlistFilter : Predicate<ViewModelActionData<SearchUiModel>> {
        override fun test(it: ViewModelActionData<SearchUiModel>): Boolean {
            return it.effect == AddSeriesToWishlistEffect
        }
    }

    /**
     * Requires the same non-null clickedSearchResultModel that WatchingMapper does.
     */
    private object WishlistMapper :
        Function<ViewModelActionData<SearchUiModel>, UiSearchResultModel> {
        override fun apply(it: ViewModelActionData<SearchUiModel>): UiSearchResultModel {
            return it.uiModel.clickedSearchResultModel!!
        }
    }

    /**
     * Adds the series by id and seriesName. Errors are logged, pushed as
     * AddSeriesToWishlistFailedInput and completed away, so later wishlist clicks still run.
     */
    private inner class AddToWishlistFlatMapper(
        private val addSeriesToWishlistUseCase: SeriesAdder,
        private val logger: ClientApiContract
    ) : Function<UiSearchResultModel, CompletableSource> {
        override fun apply(
            uiSearchResultModel: UiSearchResultModel
        ): CompletableSource {
            return addSeriesToWishlistUseCase
                .addSeries(
                    uiSearchResultModel.id,
                    uiSearchResultModel.seriesName
                )
                .doOnError { logger.logError(this@SearchPresenter, it) }
                .doOnError { inputs().onNext(AddSeriesToWishlistFailedInput(it)) }
                .onErrorComplete()
        }
    }

    /**
     * Passes only actions whose effect is RemoveSeriesEffect.
     */
    private object RemoveSeriesFilter : Predicate<ViewModelActionData<SearchUiModel>> {
        override fun test(it: ViewModelActionData<SearchUiModel>): Boolean {
            return it.effect == RemoveSeriesEffect
        }
    }

    /**
     * Requires a non-null clickedSearchResultModel, like the other mappers.
     */
    private object RemoveSeriesMapper : Function<ViewModelActionData<SearchUiModel>,
            UiSearchResultModel> {
        override fun apply(it: ViewModelActionData<SearchUiModel>): UiSearchResultModel {
            return it.uiModel.clickedSearchResultModel!!
        }
    }

    /**
     * Removes notifications using only the result's id. Errors are logged, pushed as
     * RemoveSeriesFailedInput and swallowed, so the remove stream stays subscribed.
     */
    private inner class RemoveSeriesFlatMapper(
        private val removeSeriesUseCase: SeriesNotificationsRemover,
        private val logger: ClientApiContract
    ) : Function<UiSearchResultModel, CompletableSource> {
        override fun apply(
            uiSearchResultModel: UiSearchResultModel
        ): CompletableSource {
            return removeSeriesUseCase
                .removeSeriesNotifications(uiSearchResultModel.id)
                .doOnError { logger.logError(this@SearchPresenter, it) }
                .doOnError { inputs().onNext(RemoveSeriesFailedInput(it)) }
                .onErrorComplete()
        }
    }

    /**
     * Keeps only clicks whose clickAction is SearchItemClickAction, so ClickedItemMapper's cast
     * applies only to those items.
     */
    private object ClickedItemFilter : Predicate<ClickedRecyclerItem> {
        override fun test(it: ClickedRecyclerItem): Boolean {
            return it.clickAction == SearchItemClickAction
        }
    }

    /**
     * The cast throws ClassCastException if a click passing the filter carries an item that is not
     * a UiSearchResultModel.
     */
    private object ClickedItemMapper : Function<ClickedRecyclerItem, UiSearchResultModel> {
        override fun apply(it: ClickedRecyclerItem): UiSearchResultModel {
            return it.recyclerItem as UiSearchResultModel
        }
    }

    // Each view-model action is routed to its use case; failures are logged and fed back as inputs.
    init {
        // The search stream uses switchMap, so a new SearchEffect action disposes the search still
        // running. For example, typing "ab" quickly after "a" drops the results for "a". The add
        // and remove streams use flatMapCompletable, so several clicks can run at once and none
        // cancels another. Every subscription is added to disposables() so they can be released
        // together.
        disposables().addAll(
            viewModelActions().filter(SearchFilter)
                .switchMap(SearchSeriesFlatMapper(searchSeriesUseCase, logger))
                .subscribe { inputs().onNext(SearchSuccessfulInput(it)) },
            viewModelActions().filter(WatchingFilter)
                .map(WatchingMapper)
                .flatMapCompletable(
                    AddToWatchingFlatMapper(
                        addSeriesToWatchingUseCase,
                        logger
                    )
                )
                .subscribe(),
            viewModelActions().filter(WishlistFilter)
                .map(WishlistMapper)
                .flatMapCompletable(AddToWishlistFlatMapper(addSeriesToWishlistUseCase, logger))
                .subscribe(),
            viewModelActions().filter(RemoveSeriesFilter)
                .map(RemoveSeriesMapper)
                .flatMapCompletable(RemoveSeriesFlatMapper(removeSeriesUseCase, logger))
                .subscribe(),
            adsSize.resumeStreamIfError().subscribe { inputs().onNext(AdsSizeReceivedInput(it)) },
            clickedItem.filter(ClickedItemFilter)
                .map(ClickedItemMapper)
                .resumeStreamIfError()
                .subscribe(::onSeriesSelected)
        )
    }

    /**
     * Turns a filtered recycler click into SearchItemClickedInput on the same inputs() subject.
     */
    private fun onSeriesSelected(uiSearchResultModel: UiSearchResultModel) {
        inputs().onNext(SearchItemClickedInput(uiSearchResultModel))
    }

    /**
     * Only emits an input. The wishlist use case runs once an action with
     * AddSeriesToWishlistEffect comes out of viewModelActions().
     */
    fun onWishlistClick(uiSearchResultModel: UiSearchResultModel) {
        inputs().onNext(AddSeriesToWishlistClickedInput(uiSearchResultModel))
    }

    /**
     * Only emits an input. Removal runs once an action with RemoveSeriesEffect comes out of
     * viewModelActions().
     */
    fun onRemoveClick(uiSearchResultModel: UiSearchResultModel) {
        inputs().onNext(RemoveSeriesClickedInput(uiSearchResultModel))
    }

    /**
     * Emits the ResetSearchInput object. No use case is called here directly.
     */
    fun onSearchCleared() {
        inputs().onNext(ResetSearchInput)
    }

    /**
     * Each query change becomes one SearchInput. Whether it leads to a search depends on the
     * effect carried by the resulting action, and any search still running is replaced through
     * switchMap.
     */
    fun onQueryChanged(query: String) {
        inputs().onNext(SearchInput(query))
    }

    /**
     * Only emits an input. Enabling notifications runs once an action with
     * AddSeriesToWatchingEffect comes out of viewModelActions().
     */
    fun onWatchingClick(uiSearchResultModel: UiSearchResultModel) {
        inputs().onNext(AddSeriesToWatchingClickedInput(uiSearchResultModel))
    }
}
