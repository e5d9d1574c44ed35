/*
 * Gives HomeActivity its presenter and about twenty collaborators, and builds them fresh on every
 * call to a(). a() first makes one SeriesDetailsDataLayer and a few shared objects. It then passes
 * them as javax.inject.Provider lambdas into the factories' newInstance methods, so AppComponent
 * or the data layer is asked for a value whenever a factory calls get(). The five Koin-backed
 * fields resolve lazily from the global Koin graph. The Builder only carries the AppComponent into
 * the private constructor.
 */
package com.dornetor.tvaddict.features.home

import com.dornetor.tvaddict.di.EpisodeListShownState
import com.dornetor.tvaddict.di.EpisodeProviderFactory
import com.dornetor.tvaddict.di.FormatterFactory
import com.dornetor.tvaddict.di.ItemProviderFactory
import com.dornetor.tvaddict.di.ListProviderFactory
import com.dornetor.tvaddict.di.PairProviderFactory
import com.dornetor.tvaddict.di.SeasonProviderFactory
import com.dornetor.tvaddict.di.ShowFlow
import com.dornetor.tvaddict.di.ShowStreamer
import com.dornetor.tvaddict.di.StringComparatorFactory
import com.dornetor.tvaddict.di.UsageProviderFactory
import com.dornetor.tvaddict.di2.AppComponent
import com.dornetor.tvaddict.features.adconsent.presentation.di.ConsentModule
import com.dornetor.tvaddict.features.episodenotifications.EpisodeNotificationDataSourceFactory
import com.dornetor.tvaddict.features.episodenotifications.EpisodeNotificationSchedulerFactory
import com.dornetor.tvaddict.features.episodenotifications.EpisodeNotificationUseCaseFactory
import com.dornetor.tvaddict.features.episodes.domain.EpisodeInformationMapperFactory
import com.dornetor.tvaddict.features.home.component.HomeActivityInjector
import com.dornetor.tvaddict.features.home.consent.ObserveConsentRequiredUseCase
import com.dornetor.tvaddict.features.home.consent.ResetConsentUseCase
import com.dornetor.tvaddict.features.home.consent.ShowCacheLoader
import com.dornetor.tvaddict.features.home.series.injection.UiSeriesListProvider
import com.dornetor.tvaddict.features.home.todaysepisodes.factory.TodaysEpisodesInteractorFactory
import com.dornetor.tvaddict.features.home.todaysepisodes.factory.TodaysEpisodesPresenterFactory
import com.dornetor.tvaddict.features.home.towatch.injection.Clock
import com.dornetor.tvaddict.features.home.towatch.injection.DebounceMillisFactory
import com.dornetor.tvaddict.features.home.towatch.injection.EpisodeCache
import com.dornetor.tvaddict.features.home.towatch.injection.EpisodeSinkFactory
import com.dornetor.tvaddict.features.home.towatch.injection.EpisodeStoreFactory
import com.dornetor.tvaddict.features.home.towatch.injection.EpisodesRepositoryFactory
import com.dornetor.tvaddict.features.home.towatch.injection.ToWatchConfigFactory
import com.dornetor.tvaddict.features.home.towatch.injection.ToWatchInteractorFactory
import com.dornetor.tvaddict.features.home.towatch.injection.UnwatchedEpisodesSourceFactory
import com.dornetor.tvaddict.features.home.towatch.injection.UtcClockFactory
import com.dornetor.tvaddict.features.home.towatch.injection.ViewTrackerFactory
import com.dornetor.tvaddict.features.seriesdetails.injection.SeriesDetailsDataLayer
import com.dornetor.tvaddict.features.upcomingepisodes.di.AndStringFactory
import com.dornetor.tvaddict.features.upcomingepisodes.di.LimitFactory
import com.dornetor.tvaddict.features.upcomingepisodes.di.SeparatorStringFactory
import com.dornetor.tvaddict.features.upcomingepisodes.di.UpcomingDataSourceFactory
import com.dornetor.tvaddict.features.upcomingepisodes.di.UpcomingEpisodesPresenterFactory
import com.dornetor.tvaddict.features.upcomingepisodes.di.UpcomingLabelsFactory
import com.dornetor.tvaddict.features.upcomingepisodes.di.UpcomingResourcesFactory
import com.dornetor.tvaddict.features.upcomingepisodes.di.UpcomingStateFactory
import com.dornetor.tvaddictfree2.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Provider
import org.koin.standalone.KoinComponent
import org.koin.standalone.inject

/**
 * The old home screen's component. The first commit's component/HomeComponentImpl.java wires a data
 * layer that is not in the tree and is left out (README); this one injects HomeActivity from the
 * present one: the series details screen's data layer, the new UI's Koin graph for what it holds,
 * and the Dagger factories of di/, home/ and upcomingepisodes/ for the rest, joined as the first
 * commit's component joins them (one to-watch cache behind the writer and the loader, one
 * episode-list state for the presenter and the to-watch section).
 */
class HomeScreenComponent private constructor(private val app: AppComponent) : HomeActivityInjector, KoinComponent {

    /**
     * by inject() resolves on first read, which happens inside a(), so Koin must be started before
     * the first injection; later reads on this component reuse the same value.
     */
    private val uiSeriesListProvider: UiSeriesListProvider by inject()
    private val resetConsentUseCase: ResetConsentUseCase by inject()
    private val observeConsentRequiredUseCase: ObserveConsentRequiredUseCase by inject()
    private val showCacheLoader: ShowCacheLoader by inject()
    private val showFlow: ShowFlow by inject()

    /**
     * Nothing is cached across calls, so two activities injected by one component get separate
     * data layers, caches and states but share the Koin values.
     */
    override fun a(activity: HomeActivity) {
        // There is one data layer per call, and the users, episodes and data.searchRepository
        // lambdas below all read from this instance.
        val data = SeriesDetailsDataLayer(app)
        val logger = app.getLogger()
        val remote = app.getRemoteDataSource()
        // These lambdas hold no value of their own and call AppComponent or the data layer again
        // on each get().
        val schedulers = Provider { app.getRequestQueue() }
        val users = Provider { data.userDataRepository }
        val episodes = Provider { data.episodeApi }
        val timestamps = Provider { app.getFilter() }
        // One mapper instance is passed both to the notification use case and to the presenter's
        // list provider factory.
        val notificationMapper = EpisodeNotificationDataSourceFactory.create(timestamps)
        // Alarms are for the episodes airing in the next two days, as on the other screens.
        val seriesNotificationScheduler = EpisodeNotificationUseCaseFactory.newInstance(episodes, Provider { 2 },
                Provider { data.searchRepository }, Provider { logger }, Provider { app.getSearchSubject() }, timestamps,
                notificationMapper, Provider { app.getFavourites() }, schedulers)
        // The same object goes to the presenter and to activity.authModel.
        val accountActions = AccountActionsImpl(remote)
        // This state object is shared by the presenter and activity.settingsStore, so a change
        // made through one is seen by the other.
        val episodeListShownState = EpisodeListShownState()
        // The same scheduler is handed to the presenter and to activity.seriesNotificationEnabler.
        val workScheduler = EpisodeNotificationSchedulerFactory.newInstance({ app.getInternetChecker() }, { logger })
        // Each get() creates a new comparator, so the to-watch source and today's episodes fetcher
        // never share one.
        val comparator = Provider { StringComparatorFactory.newInstance() }
        // EpisodeStoreFactory in toWatchRepository and EpisodeSinkFactory in toWatchFactory both
        // get this one instance; giving either lambda its own EpisodeCache would split them.
        val toWatchCache = EpisodeCache()
        // Each get() calls UtcClockFactory.newInstance() again; the to-watch source and the
        // upcoming presenter both use this provider.
        val clock = Provider<Clock> { UtcClockFactory.newInstance() }

        // ListProviderFactory gets the same limit lambda and inputs as seriesNotificationScheduler
        // plus remote, so changing the limit in only one of them makes the two differ.
        // ShowStreamer receives the built scheduler instance, not a provider.
        activity.presenter = HomePresenter(app.getResources().getStringArray(R.array.home_drawer_items), logger, remote,
                app.getInternetChecker(), accountActions,
                UsageProviderFactory.newInstance(users, Provider { seriesNotificationScheduler }, schedulers), workScheduler,
                ListProviderFactory.newInstance({ remote }, { 2 }, episodes, { data.searchRepository }, { logger },
                        { app.getSearchSubject() }, timestamps, notificationMapper, { app.getFavourites() }, schedulers),
                ShowStreamer(remote, seriesNotificationScheduler), resetConsentUseCase, observeConsentRequiredUseCase,
                showCacheLoader, episodeListShownState)
        activity.logger = logger
        activity.remoteDataSource = remote
        activity.imageLoader = app.getImageLoader()
        activity.repository = app.getSeasonRepository()
        activity.adRepository = app.getHistoryEntries()
        activity.authModel = accountActions
        activity.seriesRepository = uiSeriesListProvider
        // Schedulers.computation(), io() and AndroidSchedulers.mainThread() are wrapped in
        // lambdas, and each get() returns RxJava's shared scheduler rather than a new one.
        activity.toWatchRepository = UnwatchedEpisodesSourceFactory.newInstance(users, { ToWatchConfigFactory.newInstance() },
                comparator, { ViewTrackerFactory.newInstance() }, clock, { Schedulers.computation() }, { Schedulers.io() },
                { AndroidSchedulers.mainThread() }, { DebounceMillisFactory.newInstance() },
                { EpisodeStoreFactory.newInstance { toWatchCache } })
        // The episodes repository formats with AppComponent's not-available and empty texts,
        // fetched on each get().
        activity.toWatchFactory = ToWatchInteractorFactory.newInstance(schedulers,
                { EpisodesRepositoryFactory.newInstance(FormatterFactory.create({ app.getNotAvailableText() }, { app.getEmptyText() })) },
                { EpisodeSinkFactory.newInstance { toWatchCache } })
        activity.upcomingFactory = EpisodeProviderFactory.newInstance(schedulers, { remote }, episodes,
                { EpisodeInformationMapperFactory.newInstance() })
        activity.todaysRepository = SeasonProviderFactory.newInstance(episodes, { remote }, schedulers)
        // The labels are rebuilt from resources on each get of the data source lambda; users and
        // clock are the same providers the to-watch source uses.
        activity.upcomingEpisodesUseCase = UpcomingEpisodesPresenterFactory.newInstance(users, clock, { UpcomingStateFactory.newInstance() },
                { UpcomingDataSourceFactory.newInstance({ UpcomingLabelsFactory.newInstance(AndStringFactory.create { app.getResources() },
                        SeparatorStringFactory.create(), UpcomingResourcesFactory.create { app.getResources() }) }, timestamps) },
                schedulers, { LimitFactory.newInstance() })
        activity.todaysEpisodesFetcher = TodaysEpisodesPresenterFactory.newInstance(users, episodes,
                { TodaysEpisodesInteractorFactory.newInstance() }, comparator, schedulers, { logger })
        activity.showFlow = showFlow
        activity.seriesNotificationEnabler = ItemProviderFactory.newInstance(users, { workScheduler }, schedulers)
        activity.seriesAdder = PairProviderFactory.newInstance(users, schedulers)
        activity.seriesStore = app.getHistoryTracker()
        activity.settingsStore = episodeListShownState
        activity.appPreferences = app.getInternetChecker()
    }

    class Builder {
        private var appComponent: AppComponent? = null

        fun appComponent(appComponent: AppComponent) = apply { this.appComponent = appComponent }

        /** The consent objects the home uses come from the Koin graph; the module is not needed. */
        fun adConsentModule(consentModule: ConsentModule) = this

        /**
         * appComponent!! throws a NullPointerException if appComponent() was never called; one
         * builder can build several components over the same AppComponent.
         */
        fun build() = HomeScreenComponent(appComponent!!)
    }

    companion object {
        @JvmStatic
        fun builder() = Builder()
    }
}
