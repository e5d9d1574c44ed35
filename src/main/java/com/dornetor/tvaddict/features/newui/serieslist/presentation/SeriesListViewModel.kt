package com.dornetor.tvaddict.features.newui.serieslist.presentation

import app.ui.base.api.ClientApiContract
import app.ui.base.mvi.BaseViewModel
import app.ui.base.mvi.Input
import app.scheduler.SchedulerProvider
import app.ui.items.ClickedRecyclerItem
import com.dornetor.tvaddict.core.presentation.resumeStreamIfError
import com.dornetor.tvaddict.features.home.series.domain.UiSeriesListItem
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
import f.a.d0.a_2
import f.a.d0.b_2
import f.a.k_2
import f.a.q

/**
 * State is a SeriesListUiModel; every result reaches it by posting a reducer to actions rather
 * than by editing state here.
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
    clickedItem: b_2<ClickedRecyclerItem>,
    adsSize: a_2<Int>
) : BaseViewModel<SeriesListUiModel>(SeriesListUiModel(), logger, schedulersProvider) {

    init {

        // Only LoadSeriesViewModelAction inputs are used here, and their seriesFilter is a
        // RemoteDataSource.SeriesCategory handed to getSeries.
        val loadSeriesAction = inputs
            .a { it is LoadSeriesViewModelAction }
            .g { it as LoadSeriesViewModelAction }
            .g { it.seriesFilter }
            .f {
                // Errors from getSeries are logged with this view model as the source.
                getSeriesUseCase.getSeries(it)
                    .a { throwable -> logger.logError(this, throwable) }
                    .a(q.e())
            }
            .d { list ->
                actions.onNext(LoadSeriesSuccessInput(list))
            }

        // Every input is passed to applyInput, which throws for anything but the four list inputs.
        // Rows are then mapped and posted through the same LoadSeriesSuccessInput as the category
        // load, so the latest result from either path replaces the list.
        val uiMapper =
            inputs
                .b { applyInput(it) }
                .g { uiRows -> seriesListItemToUiSeriesListMapper.map(uiRows) }
                .b(schedulersProvider.io())
                .a(schedulersProvider.mainThread())
                .d { list ->
                    actions.onNext(LoadSeriesSuccessInput(list))
                }

        // All four subscriptions are kept together in disposables.
        disposables.a(
            loadSeriesAction,
            uiMapper,
            clickedItem
                .a { it.clickAction == SeriesItemType }
                .g { it.recyclerItem as UiSeriesListItem }
                .c(k_2.m())
                .d { actions.onNext(OnSeriesClikedInput(it)) },
            adsSize
                .resumeStreamIfError()
                .d { actions.onNext(OnAdsSizeReceivedInput(it)) }
        )
    }

    /**
     * LoadSeriesInput empties the list, sets isLoading, then queues the input for the chosen
     * source.
     */
    fun changeFilter(seriesFilter: SeriesFilter) {
        actions.onNext(
            LoadSeriesInput(seriesFilter)
        )
    }

    // Picks the list source that belongs to the given filter input
    private fun applyInput(i: Input): k_2<SeriesRow> = when (i) {
        is WatchingInput -> getWatchingUiSeriesListUseCase.observeWatchingSection()
        is WatchedInput -> getWatchedUiSeriesListUseCase.watchedSeriesSections()
        is WishListInput -> getWishListUiSeriesListUseCase.observeWishlistSection()
        is FavouritesInput -> getFavouriteUiSeriesListUseCase.getFavouriteRows()
        else -> throw Exception("No use case mapped")
    }
}
