/*
 * Holds the series list screen's state and feeds it from several Rx streams, each ending in a
 * reducer sent to actions. A category request arriving on inputs is loaded through
 * getSeriesUseCase. The watching, watched, wishlist and favourites inputs are each routed to their
 * own source and mapped into rows. Both paths deliver their result as LoadSeriesSuccessInput.
 * Recycler clicks on series items become OnSeriesClikedInput, and ad sizes become
 * OnAdsSizeReceivedInput. Every subscription is made in init and added to disposables.
 */
package com.dornetor.tvaddict.features.newui.serieslist.presentation

import app.ui.base.api.ClientApiContract
import app.ui.base.mvi.BaseViewModel
import app.ui.base.mvi.Input
import app.scheduler.SchedulerProvider
import app.ui.items.ClickedRecyclerItem
import com.dornetor.tvaddict.core.presentation.resumeStreamIfError
import com.dornetor.tvaddict.features.home.series.injection.UiSeriesListItem
import com.dornetor.tvaddict.features.home.series.injection.UiSeriesListProvider
import com.dornetor.tvaddict.features.newui.main.presentation.items.SeriesRow
import com.dornetor.tvaddict.features.newui.serieslist.presentation.switchmap.FavouritesInput
import com.dornetor.tvaddict.features.newui.serieslist.presentation.switchmap.LoadSeriesInput
import com.dornetor.tvaddict.features.newui.serieslist.presentation.switchmap.LoadSeriesSuccessInput
import com.dornetor.tvaddict.features.newui.serieslist.presentation.switchmap.LoadSeriesViewModelAction
import com.dornetor.tvaddict.features.newui.serieslist.presentation.switchmap.OnAdsSizeReceivedInput
import com.dornetor.tvaddict.features.newui.serieslist.presentation.switchmap.OnSeriesClikedInput
import com.dornetor.tvaddict.features.newui.serieslist.presentation.switchmap.SeriesListUiModel
import com.dornetor.tvaddict.features.newui.serieslist.presentation.switchmap.WatchedInput
import com.dornetor.tvaddict.features.newui.serieslist.presentation.switchmap.WatchingInput
import com.dornetor.tvaddict.features.newui.serieslist.presentation.switchmap.WishListInput
import com.dornetor.tvaddict.features.mainuiseries.FavouriteSeriesRowSource
import com.dornetor.tvaddict.features.mainuiseries.UserSeriesListSource
import com.dornetor.tvaddict.features.mainuiseries.WatchingSectionLoader
import com.dornetor.tvaddict.features.mainuiseries.WishlistSectionLoader
import com.dornetor.tvaddict.features.shows.series.SeriesItemType
import com.dornetor.tvaddict.features.series.mapping.SeriesListItemMapper
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

/**
 * Starts from a default SeriesListUiModel: not loading, WATCHING filter, no rows and zero bottom
 * padding.
 */
class SeriesListViewModel(
    getSeriesUseCase: UiSeriesListProvider,
    private val getWatchingUiSeriesListUseCase: WatchingSectionLoader,
    private val getWatchedUiSeriesListUseCase: UserSeriesListSource,
    private val getWishListUiSeriesListUseCase: WishlistSectionLoader,
    private val getFavouriteUiSeriesListUseCase: FavouriteSeriesRowSource,
    logger: ClientApiContract,
    schedulersProvider: SchedulerProvider,
    seriesListItemToUiSeriesListMapper: SeriesListItemMapper,
    clickedItem: PublishSubject<ClickedRecyclerItem>,
    adsSize: BehaviorSubject<Int>
) : BaseViewModel<SeriesListUiModel>(SeriesListUiModel(), logger, schedulersProvider) {

    init {

        // Category loads use flatMap, so an earlier request stays subscribed after a newer one
        // arrives and can still post its rows later; whichever result is reduced last is what the
        // screen shows.
        val loadSeriesAction = inputs
            .filter { it is LoadSeriesViewModelAction }
            .map { it as LoadSeriesViewModelAction }
            .map { it.seriesFilter }
            .flatMap {
                // A failing source is logged and replaced by Observable.never(), so the error ends
                // only that request and the outer stream keeps taking filters. No observeOn is
                // applied on this path, so actions receive the result on whichever thread the
                // source emits.
                getSeriesUseCase.getSeries(it)
                    .doOnError { throwable -> logger.logError(this, throwable) }
                    .onErrorResumeNext(Observable.never())
            }
            .subscribe { list ->
                actions.onNext(LoadSeriesSuccessInput(list))
            }

        // Every input is passed to applyInput, which throws for anything but the four list inputs.
        // Each new input replaces the previous source.
        // Rows are then mapped and posted through the same LoadSeriesSuccessInput as the category
        // load, so the latest result from either path replaces the list.
        val uiMapper =
            inputs
                // Subscribed here, not on another thread, so no input sent right after is missed;
                // each list source works on the io scheduler itself.
                .switchMap { applyInput(it).subscribeOn(schedulersProvider.io()) }
                .map { uiRows -> seriesListItemToUiSeriesListMapper.map(uiRows) }
                .observeOn(schedulersProvider.mainThread())
                .subscribe { list ->
                    actions.onNext(LoadSeriesSuccessInput(list))
                }

        // Clicks are kept only when clickAction is SeriesItemType, and the item is then cast to
        // UiSeriesListItem. Any error in that chain, including a failed cast, switches the stream
        // to never, and later clicks are then no longer forwarded. adsSize is a BehaviorSubject,
        // so the last size already sent is delivered at subscription.
        disposables.addAll(
            loadSeriesAction,
            uiMapper,
            clickedItem
                .filter { it.clickAction == SeriesItemType }
                .map { it.recyclerItem as UiSeriesListItem }
                .onErrorResumeNext(Observable.never())
                .subscribe { actions.onNext(OnSeriesClikedInput(it)) },
            adsSize
                .resumeStreamIfError()
                .subscribe { actions.onNext(OnAdsSizeReceivedInput(it)) }
        )
    }

    /**
     * Only queues a LoadSeriesInput. Its reducer clears the rows, sets loading and pushes the
     * matching list input, which applyInput maps to a source.
     */
    fun changeFilter(seriesFilter: SeriesFilter) {
        actions.onNext(
            LoadSeriesInput(seriesFilter)
        )
    }

    // Picks the list source that belongs to the given filter input
    private fun applyInput(i: Input): Observable<SeriesRow> = when (i) {
        is WatchingInput -> getWatchingUiSeriesListUseCase.observeWatchingSection()
        is WatchedInput -> getWatchedUiSeriesListUseCase.watchedSeriesSections()
        is WishListInput -> getWishListUiSeriesListUseCase.observeWishlistSection()
        is FavouritesInput -> getFavouriteUiSeriesListUseCase.getFavouriteRows()
        else -> throw Exception("No use case mapped")
    }
}
