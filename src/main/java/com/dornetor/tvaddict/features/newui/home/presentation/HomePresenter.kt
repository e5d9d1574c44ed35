/*
 * Turns load events, clicks and ad size changes into model actions for the home screen. When
 * built, the presenter subscribes to events() once per home row. Each LOAD_ROWS event runs that
 * row's loader, and every result the loader yields is wrapped in its own Set*Action and pushed
 * through emitter(). A SORT_ROWS event comes back as ClearSeriesAction one second later on the
 * main thread. Clicks from the shared clickedItem subject are split by click action, cast to their
 * item type and turned into input or details actions.
 */
package com.dornetor.tvaddict.features.newui.home.presentation

import app.kit.core.logging.ClientApiContract
import app.kit.core.presentation.BasePresenter
import app.scheduler.SchedulerProvider
import app.ui.items.ClickedRecyclerItem
import com.dornetor.tvaddict.core.presentation.applySchedulers
import com.dornetor.tvaddict.features.mainuiseries.FavouriteSeriesRowSource
import com.dornetor.tvaddict.features.mainuiseries.PopularSeriesRowSource
import com.dornetor.tvaddict.features.mainuiseries.TodaysEpisodesLoader
import com.dornetor.tvaddict.features.mainuiseries.UserSeriesListSource
import com.dornetor.tvaddict.features.mainuiseries.WatchingSectionLoader
import com.dornetor.tvaddict.features.mainuiseries.WishlistSectionLoader
import com.dornetor.tvaddict.features.mainuiseries.ToWatchSectionLoader
import com.dornetor.tvaddict.features.mainuiseries.TrendingSeriesSource
import com.dornetor.tvaddict.features.mainuiseries.AnticipatedSeriesRowSource
import com.dornetor.tvaddict.features.upcoming.UpcomingEpisodesLoader
import com.dornetor.tvaddict.features.newui.home.presentation.model.HomeUiModel
import com.dornetor.tvaddict.features.newui.home.presentation.model.UpcomingEpisode
import com.dornetor.tvaddict.features.newui.home.presentation.model.ShowEmptyStateAction
import com.dornetor.tvaddict.features.newui.home.presentation.model.ShowLoadingAction
import com.dornetor.tvaddict.features.newui.home.presentation.model.ClearSeriesAction
import com.dornetor.tvaddict.features.newui.home.presentation.model.SetSeriesDetailsAction
import com.dornetor.tvaddict.features.newui.home.presentation.model.SetFavoriteSeriesAction
import com.dornetor.tvaddict.features.newui.home.presentation.model.SetRecentSeriesAction
import com.dornetor.tvaddict.features.newui.home.presentation.model.OnSeriesClickedInput
import com.dornetor.tvaddict.features.newui.home.presentation.model.OnToWatchSeriesClickedInput
import com.dornetor.tvaddict.features.newui.home.presentation.model.SetNextSeriesAction
import com.dornetor.tvaddict.features.newui.home.presentation.model.SetTodaysEpisodesAction
import com.dornetor.tvaddict.features.newui.home.presentation.model.SetAiringSeriesAction
import com.dornetor.tvaddict.features.newui.home.presentation.model.SetUpcomingEpisodesAction
import com.dornetor.tvaddict.features.newui.home.presentation.model.OnViewAllClickedInput
import com.dornetor.tvaddict.features.newui.home.presentation.model.SetWatchedSeriesAction
import com.dornetor.tvaddict.features.newui.home.presentation.model.SetPreviousSeriesAction as SetWatchingSeriesAction
import com.dornetor.tvaddict.features.newui.home.presentation.model.SetSeriesAction
import com.dornetor.tvaddict.features.newui.home.presentation.model.SetCurrentSeriesAction
import com.dornetor.tvaddict.features.newui.home.presentation.model.AdsSizeReducer
import com.dornetor.tvaddict.features.newui.home.presentation.model.HomeUiModelReducer
import com.dornetor.tvaddict.features.newui.main.presentation.items.MainUiSeriesClickAction
import com.dornetor.tvaddict.features.newui.main.presentation.items.SeriesRailClickAction
import com.dornetor.tvaddict.features.newui.main.presentation.items.UpcomingEpisodesClickAction
import com.dornetor.tvaddict.features.newui.main.presentation.items.TodaysEpisodesClickAction
import com.dornetor.tvaddict.features.newui.main.presentation.items.MainUiSeriesClickAction2
import com.dornetor.tvaddict.features.newui.main.presentation.items.UiSeriesListViewAllItem
import com.dornetor.tvaddict.features.newui.main.presentation.model.MainUiSeries
import com.dornetor.tvaddict.features.home.todaysepisodes.factory.TodaysEpisode
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import io.reactivex.Observable
import java.util.concurrent.TimeUnit

/**
 * Turns the shared event stream and the clicked-item stream into model actions. Each home row is
 * loaded and emitted on its own, so rows can update in any order as their sources complete.
 */
// A refresh with no rows yet records ShowEmptyStateAction (HomeUiModelReducer): every row loads. Each
// row set records ShowLoadingAction (Set*Action): the rows are sorted again a second later.
private val LOAD_ROWS = ShowEmptyStateAction
private val SORT_ROWS = ShowLoadingAction

/**
 * The loaders and subjects are used only inside init and are not kept as properties. The model
 * starts from an empty HomeUiModel() passed to BasePresenter.
 */
class HomePresenter(
    logger: ClientApiContract,
    schedulersProvider: SchedulerProvider,
    clickedItem: PublishSubject<ClickedRecyclerItem>,
    getWatchingUiSeriesListUseCase: WatchingSectionLoader,
    getWatchedUiSeriesListUseCase: UserSeriesListSource,
    getWishListUiSeriesListUseCase: WishlistSectionLoader,
    getFavouriteUiSeriesListUseCase: FavouriteSeriesRowSource,
    getToWatchSeriesUseCase: ToWatchSectionLoader,
    getTrendingShowsUseCase: TrendingSeriesSource,
    getPopularShowsUseCase: PopularSeriesRowSource,
    getAnticipatedShowsUseCase: AnticipatedSeriesRowSource,
    getUpcomingEpisodesUseCase: UpcomingEpisodesLoader,
    getTodaysEpisodesUseCase: TodaysEpisodesLoader,
    adsSize: BehaviorSubject<Int>,
) : BasePresenter<HomeUiModel>(
    initialModel = HomeUiModel(),
    logger = logger,
    schedulersProvider = schedulersProvider
) {

    init {
        // All subscriptions are made at construction and collected in compositeDisposable(), so
        // they can be disposed together. clickedItem is a PublishSubject, so clicks sent before
        // this point are not seen. adsSize is a BehaviorSubject, so its latest value is replayed
        // at once. distinctUntilChanged then drops repeats: sizes 50, 50, 80 produce
        // AdsSizeReducer(50) and AdsSizeReducer(80).
        compositeDisposable().addAll(
            /**
             * Subscriptions for model mutations *
             */
            events()
                .filter { it == LOAD_ROWS }
                .flatMap {
                    // flatMap keeps earlier inner streams alive, so a second LOAD_ROWS adds
                    // another subscription to the watching section, and both feed
                    // SetWatchingSeriesAction (an alias of SetPreviousSeriesAction). A loader
                    // error is logged by doOnError and then reaches the empty error handler, which
                    // ends this row's subscription, so later LOAD_ROWS events no longer reload it.
                    getWatchingUiSeriesListUseCase
                        .observeWatchingSection()
                        .doOnError { logger.e(this, it) }
                }.subscribe({ event -> emitter().onNext(SetWatchingSeriesAction(event)) }, { }),
            events().filter { it == LOAD_ROWS }
                .flatMap {
                    // Same pattern as the watching row; each emitted to-watch result becomes
                    // SetNextSeriesAction.
                    getToWatchSeriesUseCase
                        .loadToWatchSections()
                        .doOnError { logger.e(this, it) }
                }.subscribe({ event -> emitter().onNext(SetNextSeriesAction(event)) }, { }),
            events().filter { it == LOAD_ROWS }
                .flatMapSingle {
                    // flatMapSingle takes one result per load. applySchedulers is applied to each
                    // Single before it is merged, and the trending result is delivered as
                    // SetAiringSeriesAction.
                    getTrendingShowsUseCase
                        .trendingSeries()
                        .doOnError { logger.e(this, it) }
                        .applySchedulers()
                }.subscribe({ event -> emitter().onNext(SetAiringSeriesAction(event)) }, { }),
            events().filter { it == LOAD_ROWS }
                .flatMapSingle {
                    // Popular rows are delivered as SetRecentSeriesAction, so the action name does
                    // not match the source.
                    getPopularShowsUseCase
                        .getPopularRows()
                        .doOnError { logger.e(this, it) }
                        .applySchedulers()
                }.subscribe({ event -> emitter().onNext(SetRecentSeriesAction(event)) }, { }),
            events().filter { it == LOAD_ROWS }
                .flatMapSingle {
                    // Anticipated rows are delivered as the plain SetSeriesAction.
                    getAnticipatedShowsUseCase
                        .getAnticipatedRows()
                        .doOnError { logger.e(this, it) }
                        .applySchedulers()
                }.subscribe({ event -> emitter().onNext(SetSeriesAction(event)) }, { }),
            events().filter { it == LOAD_ROWS }
                .flatMap {
                    // Upcoming episodes come from an Observable via flatMap, so every list the
                    // loader emits yields a new SetUpcomingEpisodesAction.
                    getUpcomingEpisodesUseCase
                        .loadUpcomingEpisodes()
                        .doOnError { logger.e(this, it) }
                }.subscribe({ event -> emitter().onNext(SetUpcomingEpisodesAction(event)) }, { }),
            events().filter { it == LOAD_ROWS }
                .flatMap {
                    // Like the upcoming row, each emission of today's episodes becomes a separate
                    // SetTodaysEpisodesAction.
                    getTodaysEpisodesUseCase
                        .loadTodaysEpisodes()
                        .doOnError { logger.e(this, it) }
                }.subscribe({ event -> emitter().onNext(SetTodaysEpisodesAction(event)) }, { }),
            events().filter { it == LOAD_ROWS }
                .flatMap {
                    // Watched sections come from UserSeriesListSource and are delivered as
                    // SetWatchedSeriesAction.
                    getWatchedUiSeriesListUseCase
                        .watchedSeriesSections()
                        .doOnError { logger.e(this, it) }
                }.subscribe({ event -> emitter().onNext(SetWatchedSeriesAction(event)) }, { }),
            events().filter { it == LOAD_ROWS }
                .flatMap {
                    // Wishlist sections are delivered as SetCurrentSeriesAction.
                    getWishListUiSeriesListUseCase
                        .observeWishlistSection()
                        .doOnError { logger.e(this, it) }
                }.subscribe({ event -> emitter().onNext(SetCurrentSeriesAction(event)) }, { }),
            events().filter { it == LOAD_ROWS }
                .flatMap {
                    // Favourite rows are delivered as SetFavoriteSeriesAction.
                    getFavouriteUiSeriesListUseCase.getFavouriteRows()
                        .doOnError { logger.e(this, it) }
                }.subscribe({ event -> emitter().onNext(SetFavoriteSeriesAction(event)) }, { }),
            events().filter {
                // Each SORT_ROWS event is delayed on its own. Two events 300 ms apart give two
                // ClearSeriesAction emissions, at 1000 ms and 1300 ms after the first. Both
                // observeOn and delay use the main-thread scheduler, so ClearSeriesAction is
                // pushed from the main thread.
                it == SORT_ROWS
            }.observeOn(schedulersProvider.mainThread())
                .delay(
                    1000,
                    TimeUnit.MILLISECONDS,
                    schedulersProvider.mainThread()
                )
                .subscribe { emitter().onNext(ClearSeriesAction) },
            /**
             * Subscriptions for all clicks on home screen *
             */

            clickedItem.filter {
                // clickAction is compared with ==, so a click reaches only the branches whose
                // action equals it. If recyclerItem is not the expected type, the cast throws.
                // onErrorResumeNext then swaps in Observable.never(), so the branch stops reacting
                // to later clicks rather than passing the error to subscribe, which has no error
                // handler. The four branches below follow the same pattern for series, to-watch,
                // upcoming and today's clicks.
                it.clickAction == SeriesRailClickAction
            }
                .map {
                    it.recyclerItem as UiSeriesListViewAllItem
                }.map {
                    it.listType
                }.onErrorResumeNext(Observable.never())
                .subscribe {
                    // OnViewAllClickedInput carries only the list type of the tapped view-all
                    // item, not the item itself.
                    emitter().onNext(OnViewAllClickedInput(it))
                },

            clickedItem.filter { it.clickAction == MainUiSeriesClickAction }
                .map { it.recyclerItem as MainUiSeries }
                .onErrorResumeNext(Observable.never())
                .subscribe { emitter().onNext(OnSeriesClickedInput(it)) },
            clickedItem.filter { it.clickAction == MainUiSeriesClickAction2 }
                .map { it.recyclerItem as MainUiSeries }
                .onErrorResumeNext(Observable.never())
                .subscribe { emitter().onNext(OnToWatchSeriesClickedInput(it)) },
            clickedItem.filter { it.clickAction == UpcomingEpisodesClickAction }
                .map { it.recyclerItem as UpcomingEpisode }
                .onErrorResumeNext(Observable.never())
                .subscribe { handleUpcomingEpisodeClick(it) },
            clickedItem.filter { it.clickAction == TodaysEpisodesClickAction }
                .map { it.recyclerItem as TodaysEpisode }
                .onErrorResumeNext(Observable.never())
                .subscribe { handleTodaysEpisodeClick(it) },
            //Ads size
            adsSize
                .distinctUntilChanged()
                .subscribe { size ->
                    emitter().onNext(AdsSizeReducer(size))
                }
        )
    }

    /**
     * Pushes a new HomeUiModelReducer() onto the same emitter the subscriptions use; no loader is
     * called directly here.
     */
    fun requestRefresh() {
        emitter().onNext(HomeUiModelReducer())
    }

    /**
     * Builds SetSeriesDetailsAction from the clicked episode in this argument order: series id,
     * season number, episode id, series name.
     */
    private fun handleUpcomingEpisodeClick(upcomingEpisode: UpcomingEpisode) {
        emitter().onNext(SetSeriesDetailsAction(
            upcomingEpisode.seriesId,
            upcomingEpisode.seasonNumber,
            upcomingEpisode.id,
            upcomingEpisode.seriesName
        ))
    }

    /**
     * Mirrors handleUpcomingEpisodeClick, but TodaysEpisode names its fields seasonNum and
     * episodeId. The argument order is the same, so both kinds of click build
     * SetSeriesDetailsAction the same way.
     */
    private fun handleTodaysEpisodeClick(todaysEpisode: TodaysEpisode) {
        emitter().onNext(SetSeriesDetailsAction(
            todaysEpisode.seriesId,
            todaysEpisode.seasonNum,
            todaysEpisode.episodeId,
            todaysEpisode.seriesName
        ))

    }
}
