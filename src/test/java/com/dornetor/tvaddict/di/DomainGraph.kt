/*
 * Builds the app's use cases by hand for integration tests. start() brings up the repository Koin
 * graph on the Robolectric application and signs a guest in. The KoinContext extensions then call
 * the generated factories, filling each Provider argument either from Koin by type or with a fixed
 * value. Rx results land on the main looper, which Robolectric runs only when asked, so idle,
 * awaitUntil and await pump it with a ten-second cap. Every builder reads from the context start()
 * returns, so start() comes first.
 */
package com.dornetor.tvaddict.di

import android.os.Looper
import com.dornetor.tvaddict.di.modules.RepositoryKoin
import com.dornetor.tvaddict.di3.FirebaseUserRepository
import com.dornetor.tvaddict.di3.RemoteDataSource
import io.reactivex.observers.BaseTestConsumer
import org.koin.core.KoinContext
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.emptyParameterDefinition
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import javax.inject.Provider
import app.schedulerNamedIO
import app.schedulerNamedMain
import com.dornetor.tvaddict.data.remote.Episode
import com.dornetor.tvaddict.features.episodenotifications.AlarmEpisodeNotificationSetter
import com.dornetor.tvaddict.features.episodenotifications.EpisodeNotificationDataSourceFactory
import com.dornetor.tvaddict.features.episodenotifications.EpisodeNotificationLoader
import com.dornetor.tvaddict.features.episodenotifications.EpisodeNotificationLoaderFactory
import com.dornetor.tvaddict.features.episodenotifications.EpisodeNotificationMapper
import com.dornetor.tvaddict.series.sync.ProvideUserSeriesDataSourceFactory
import com.dornetor.tvaddict.show.di.SeriesListProvider
import com.dornetor.tvaddict.features.episodenotifications.EpisodeNotificationSchedulerFactory
import com.dornetor.tvaddict.features.episodenotifications.EpisodeNotificationSetter
import com.dornetor.tvaddict.features.episodenotifications.EpisodeNotificationUseCaseFactory
import com.dornetor.tvaddict.features.episodenotifications.SeriesNotificationScheduler
import com.dornetor.tvaddict.features.episodes.domain.EpisodeDetailsLoader
import com.dornetor.tvaddict.features.episodes.domain.EpisodeDetailsLoaderFactory
import com.dornetor.tvaddict.features.episodes.domain.EpisodeDetailsMapperFactory
import com.dornetor.tvaddict.features.episodes.domain.EpisodeIndexLookup
import com.dornetor.tvaddict.features.episodes.domain.EpisodeIndexLookupFactory
import com.dornetor.tvaddict.features.episodes.domain.EpisodeInformationMapperFactory
import com.dornetor.tvaddict.features.episodes.domain.EpisodeListLoader
import com.dornetor.tvaddict.features.episodes.domain.EpisodeListLoaderFactory
import com.dornetor.tvaddict.features.episodes.domain.EpisodeSummaryMapperFactory
import com.dornetor.tvaddict.features.episodes.domain.EpisodeTitleFormatterFactory
import com.dornetor.tvaddict.features.episodes.domain.EpisodeTitleLoader
import com.dornetor.tvaddict.features.episodes.domain.EpisodeTitleLoaderFactory
import com.dornetor.tvaddict.features.seriesdetails.nextepisode.NextEpisodeFetcher
import com.dornetor.tvaddict.features.seriesdetails.nextepisode.NextEpisodeFetcherFactory
import com.dornetor.tvaddict.features.seriessearch.search.SearchRepositoryFactory
import com.dornetor.tvaddict.features.seriessearch.search.SearchResultMapperFactory
import com.dornetor.tvaddict.features.seriessearch.search.SeriesSearchRepository
import com.dornetor.tvaddict.features.seriessearch.search.TitleComparatorFactory
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Predicate
import io.reactivex.schedulers.Schedulers

/**
 * The use cases as their Dagger factory classes (in di and features) build them, on the
 * repository graph of the app's Koin modules (RepositoryKoin) with a signed-in guest, against the
 * series-database and Firebase stand-ins.
 */
object DomainGraph {

    fun start(): KoinContext {
        val koin = RepositoryKoin.start(RuntimeEnvironment.getApplication())
        // The cast expects Koin's RemoteDataSource binding to be a FirebaseUserRepository. Signing
        // in here means every use case built afterwards works as the signed-in guest.
        signIn(koin.get<RemoteDataSource>() as FirebaseUserRepository)
        return koin
    }

    /**
     * Resolves an instance of T from Koin's registry with no parameters; name selects a named
     * binding such as the schedulers.
     */
    inline fun <reified T : Any> KoinContext.get(name: String = ""): T =
            instanceRegistry.resolve(InstanceRequest(name, T::class, null, emptyParameterDefinition()))

    /**
     * Lazy: Koin is queried each time the Provider's get runs, not when the Provider is created.
     */
    inline fun <reified T : Any> KoinContext.provider(name: String = ""): Provider<T> = Provider { get<T>(name) }

    /**
     * Wraps an already built object or constant so it can fill a factory's Provider parameter.
     */
    private fun <T> value(value: T): Provider<T> = Provider { value }

    /**
     * The IO and main schedulers are bound under names, so they need the named lookup; a type-only
     * lookup would not select between them.
     */
    private fun KoinContext.io(): Provider<Scheduler> = provider(schedulerNamedIO)

    private fun KoinContext.main(): Provider<Scheduler> = provider(schedulerNamedMain)

    /** The alarm setter as the search module builds it (context, logger, user store, preferences). */
    fun KoinContext.notificationSetter(): EpisodeNotificationSetter =
            AlarmEpisodeNotificationSetter(get(), get(), get(), get())

    /**
     * The mapper is built at each call, with its own dependency still resolved lazily through
     * provider().
     */
    private fun KoinContext.notificationMapper(): Provider<EpisodeNotificationMapper> =
            value(EpisodeNotificationDataSourceFactory.newInstance(provider()))

    /**
     * One filter instance shared by every scheduler and loader built here.
     */
    private val specialsFilter: Provider<Predicate<Episode>> = value(EpisodeWatchedFilterFactory.newInstance())

    /** Per-series alarms for episodes airing in the next two days (the search module's daysAhead). */
    fun KoinContext.episodeNotificationScheduler(): EpisodeNotificationScheduler =
            ListProviderFactory.newInstance(provider(), value(2), provider(), provider(), provider(), specialsFilter,
                    provider(), notificationMapper(), value(notificationSetter()), provider())

    /**
     * Built like episodeNotificationScheduler with one provider fewer, also with value(2) and a
     * freshly built alarm setter. seriesNotificationsRemover below gets its scheduler from here.
     */
    fun KoinContext.seriesNotificationScheduler(): SeriesNotificationScheduler =
            EpisodeNotificationUseCaseFactory.newInstance(provider(), value(2), provider(), provider(), specialsFilter,
                    provider(), notificationMapper(), value(notificationSetter()), provider())

    /** The notification worker's loader, over the user's watching list (SeriesListProvider). */
    fun KoinContext.episodeNotificationLoader(): EpisodeNotificationLoader =
            EpisodeNotificationLoaderFactory.newInstance(value(2), provider(),
                    value(ProvideUserSeriesDataSourceFactory.provideUserSeriesDataSource(
                            SeriesListProvider(get(), get(), get(), get(), get()))),
                    provider(), provider(), notificationMapper(), provider(), specialsFilter, io(), main(), main())

    /**
     * The enabler's scheduler argument is built directly from EpisodeNotificationSchedulerFactory
     * instead of being resolved from Koin.
     */
    fun KoinContext.seriesNotificationEnabler(): SeriesNotificationEnabler =
            ItemProviderFactory.newInstance(provider(),
                    value(EpisodeNotificationSchedulerFactory.newInstance(provider(), provider())), provider())

    fun KoinContext.seriesAdder(): SeriesAdder = PairProviderFactory.newInstance(provider(), provider())

    /**
     * Each call builds a new SeriesNotificationScheduler on this same Koin context for the
     * remover.
     */
    fun KoinContext.seriesNotificationsRemover(): SeriesNotificationsRemover =
            UsageProviderFactory.newInstance(provider(), value(seriesNotificationScheduler()), provider())

    fun KoinContext.episodeInformationLoader(): EpisodeInformationLoader =
            EpisodeProviderFactory.newInstance(provider(), provider(), provider(),
                    value(EpisodeInformationMapperFactory.newInstance()))

    fun KoinContext.seasonEpisodesLoader(): SeasonEpisodesLoader =
            SeasonProviderFactory.newInstance(provider(), provider(), provider())

    fun KoinContext.nextEpisodeFetcher(): NextEpisodeFetcher =
            NextEpisodeFetcherFactory.newInstance(provider(), provider(), provider(), provider(), io(), main(), io())

    /**
     * value(100) is passed as a fixed integer argument, and the title comparator and result mapper
     * are built directly rather than taken from Koin.
     */
    fun KoinContext.seriesSearchRepository(): SeriesSearchRepository =
            SearchRepositoryFactory.newInstance(provider(), provider(), value(TitleComparatorFactory.newInstance()),
                    provider(), value(SearchResultMapperFactory.newInstance()), io(), io(), main(), value(100))

    /**
     * The summary mapper gets fixed texts, so output built from them matches these literals.
     */
    fun KoinContext.episodeListLoader(): EpisodeListLoader =
            EpisodeListLoaderFactory.provide(io(), main(),
                    value(EpisodeSummaryMapperFactory.provide(value("No title"), value("Episode"))), provider(),
                    value(EpisodeComparatorFactory.newInstance()))

    /**
     * The formatter is given "Specials" and the pattern "Season %d", which takes a season number.
     */
    fun KoinContext.episodeTitleLoader(): EpisodeTitleLoader =
            EpisodeTitleLoaderFactory.provide(provider(),
                    value(EpisodeTitleFormatterFactory.provide(value("Specials"), value("Season %d"))), io(), main())

    fun KoinContext.episodeDetailsLoader(): EpisodeDetailsLoader =
            EpisodeDetailsLoaderFactory.provide(io(), main(), provider(), value(EpisodeDetailsMapperFactory.newInstance()))

    /**
     * Needs no Koin context and uses the real IO and Android main schedulers; under Robolectric
     * the main one runs only when the looper is idled.
     */
    fun episodeIndexLookup(): EpisodeIndexLookup =
            EpisodeIndexLookupFactory.provide(value(Schedulers.io()), value(AndroidSchedulers.mainThread()))

    /** Signs in a guest on the sign-in stand-in, as the login screen does. */
    private fun signIn(repository: FirebaseUserRepository) {
        // The test observers are discarded, since subscribing is what starts each call. Idling
        // after each lets its main-thread steps finish before the next call begins.
        repository.isSyncing().test()
        idle()
        repository.hasSeriesData().test()
        idle()
    }

    fun idle() {
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Runs the main looper until [condition] holds (or 10 s have passed). */
    fun awaitUntil(condition: () -> Boolean) {
        // Wall-clock deadline. On timeout the loop simply stops without failing, leaving the
        // caller's assertion to report it.
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) {
            idle()
            // The short sleep gives background threads time to post work to the looper between
            // idles.
            Thread.sleep(5)
        }
    }

    /** Runs the main looper until [observer] has terminated (the chains end on the main thread). */
    fun <T : BaseTestConsumer<*, *>> await(observer: T): T {
        val end = System.currentTimeMillis() + 10_000
        // Stops at the first value as well as at completion or error, because some chains keep
        // running after emitting. A list observer therefore returns once its first list arrives.
        while (observer.completions() == 0L && observer.errorCount() == 0 && observer.valueCount() == 0 && System.currentTimeMillis() < end) {
            idle()
            Thread.sleep(5)
        }
        // A final idle delivers anything the terminating step posted to the main thread.
        idle()
        return observer
    }
}
