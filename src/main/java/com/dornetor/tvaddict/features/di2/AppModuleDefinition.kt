/*
 * Registers the app's dependency bindings into a Koin module by adding BeanDefinition entries
 * directly to the module's definitions list, and installs a process-wide RxJava error handler
 * along the way. Each entry pairs a primary type, an optional name and a Kind with a provider.
 * Providers built with koinContext are handed the module at registration, while the object
 * providers receive nothing. Single entries give every consumer one shared instance, and Factory
 * entries build a fresh one per request. String, Int and SeriesDataSource are each bound more than
 * once, so consumers can only tell those entries apart by name, and registerViewHolders runs after
 * all bindings are in place.
 */
package com.dornetor.tvaddict.features.di2

import android.content.res.Resources
import androidx.recyclerview.widget.RecyclerView
import com.dornetor.tvaddict.api.imageloader.ImageLoader
import com.dornetor.tvaddict.core.presentation.base.CorePresenter
import com.dornetor.tvaddict.data.repository.cache.SeriesDataSource
import com.dornetor.tvaddict.di.ShowFlow
import com.dornetor.tvaddict.di.StringComparator
import com.dornetor.tvaddict.features.consent.ConsentFetcher
import com.dornetor.tvaddict.features.episodenotifications.EpisodeNotificationScheduler
import com.dornetor.tvaddict.features.home.consent.ObserveConsentRequiredUseCase
import com.dornetor.tvaddict.features.home.series.injection.SeriesItemComparator
import com.dornetor.tvaddict.features.home.series.injection.SeriesModule
import com.dornetor.tvaddict.features.home.towatch.injection.ToWatchConfig
import com.dornetor.tvaddict.features.home.towatch.injection.UnwatchedEpisodesSource
import com.dornetor.tvaddict.features.home.towatch.injection.UnwatchedEpisodesWriter
import com.dornetor.tvaddict.features.home.towatch.injection.Clock
import com.dornetor.tvaddict.features.home.towatch.injection.UnwatchedSeriesFactory
import com.dornetor.tvaddict.features.home.towatch.injection.EpisodeCache
import com.dornetor.tvaddict.features.home.todaysepisodes.factory.TodaysEpisodeMapper
import com.dornetor.tvaddict.features.mainuiseries.AnticipatedSeriesRowSource
import com.dornetor.tvaddict.features.mainuiseries.FavouriteSeriesRowSource
import com.dornetor.tvaddict.features.mainuiseries.PopularSeriesRowSource
import com.dornetor.tvaddict.features.mainuiseries.ToWatchSectionLoader
import com.dornetor.tvaddict.features.mainuiseries.TodaysEpisodesLoader
import com.dornetor.tvaddict.features.mainuiseries.TrendingSeriesSource
import com.dornetor.tvaddict.features.mainuiseries.UserSeriesListSource
import com.dornetor.tvaddict.features.mainuiseries.WatchingSectionLoader
import com.dornetor.tvaddict.features.mainuiseries.WishlistSectionLoader
import com.dornetor.tvaddict.features.mainuiseries.MainUiSeriesComparator
import com.dornetor.tvaddict.features.mainseries.mapping.ShowToUiSeriesMapper
import com.dornetor.tvaddict.features.mainseries.mapping.UserSeriesToSingleMapper
import com.dornetor.tvaddict.features.mainseries.mapping.UserSeriesToUiSeriesMapper
import com.dornetor.tvaddict.features.newui.home.presentation.HomePresenter
import com.dornetor.tvaddict.features.newui.main.presentation.MainPresenter
import com.dornetor.tvaddict.features.newui.main.presentation.items.registerViewHolders
import com.dornetor.tvaddict.features.seriesdetails.nextepisode.FavouriteSeriesUpdater
import com.dornetor.tvaddict.features.upcoming.UpcomingEpisodesLoader
import com.dornetor.tvaddict.features.upcomingepisodes.di.MillisToTimeLeftMapper
import com.dornetor.tvaddict.features.upcomingepisodes.di.StringDurationInTimeProvider
import com.dornetor.tvaddict.features.upcomingepisodes.di.UnwatchedEpisodeMapUpdater
import com.dornetor.tvaddict.features.upcomingepisodes.di.UpcomingEpisodeMapper
import com.dornetor.tvaddict.features.home.series.injection.DefaultSeriesScope
import com.dornetor.tvaddict.features.home.series.injection.UiSeriesListProvider
import com.dornetor.tvaddict.logging.util.AirTimeParser
import com.dornetor.tvaddict.logging.prefs.AppPreferences
import com.dornetor.tvaddict.logging.Logger
import com.dornetor.tvaddict.logging.LoggingSwitch
import com.dornetor.tvaddict.remote.ShowRepository
import com.dornetor.tvaddict.remote.TraktService
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.subjects.BehaviorSubject
import org.koin.dsl.context.ModuleDefinition
import org.koin.dsl.definition.BeanDefinition
import org.koin.dsl.definition.Kind

/**
 * A Kotlin object with no fields, so defineDependencies is called without creating an instance,
 * and each call adds the full set of definitions to whichever ModuleDefinition it is given.
 */
object AppModuleDefinition {

    /**
     * Call this while the module is being built, because Koin reads the definitions list when the
     * module is loaded. Entries are only instantiated later: a Single on its first request, a
     * Factory on every request, so the order of the adds below need not follow dependency order.
     * The first entry, BEHAVIOUR_SUBJECT_ADS_HEIGHT, is a Single BehaviorSubject, so all consumers
     * share one subject and each new subscriber first receives the latest value pushed into it. It
     * is registered as a raw BehaviorSubject::class, so the container does not check its element
     * type.
     */
    fun defineDependencies(koinContext: ModuleDefinition) {
        // bindings
        koinContext.definitions.add(
            BeanDefinition(
                name = "BEHAVIOUR_SUBJECT_ADS_HEIGHT",
                primaryType = BehaviorSubject::class,
                kind = Kind.Single,
                definition = BehaviorSubjectProvider
            )
        )

        // RxJavaPlugins keeps a single global handler, so this replaces any handler set earlier
        // and affects every Rx chain in the process, not just beans from this module. It receives
        // errors passed to RxJavaPlugins.onError, such as a failure that arrives after its stream
        // was disposed. Without a handler, RxJava 2 forwards those to the thread's uncaught
        // exception handler, which normally crashes an Android app. The handler is given
        // koinContext, so it can only use bindings added below this line if it looks them up when
        // an error arrives rather than at construction.
        RxJavaPlugins.setErrorHandler(ErrorHandlerConsumer(koinContext))


        // Factory kind, so the provider runs on every injection and the value is rebuilt each
        // time. The name is the only thing that separates this String from the other named String
        // bindings further down, so a consumer that asks for a String without a name has no single
        // entry to match.
        koinContext.definitions.add(
            BeanDefinition(
                name = "STRING_BASE_IMAGE_URL",
                primaryType = String::class,
                kind = Kind.Factory,
                definition = ImageBaseUrlProvider(koinContext)
            )
        )


        // Same primary type as the image base URL above. Consumers must request
        // "STRING_BASE_THUMBNAIL_URL" exactly, and a misspelled name only fails when the bean is
        // requested, not when it is registered here.
        koinContext.definitions.add(
            BeanDefinition(
                name = "STRING_BASE_THUMBNAIL_URL",
                primaryType = String::class,
                kind = Kind.Factory,
                definition = ThumbnailBaseUrlFactory(koinContext)
            )
        )


        // First of five SeriesDataSource bindings that differ only in their CACHEDETERMINATOR_
        // name and their provider. Each injection site picks one by name, so adding another source
        // needs a new unique name here and a matching name at the consumer.
        koinContext.definitions.add(
            BeanDefinition(
                name = "CACHEDETERMINATOR_IMAGES",
                primaryType = SeriesDataSource::class,
                kind = Kind.Factory,
                definition = ListResultDefinition(koinContext)
            )
        )


        // The provider is built with koinContext, as are the other CACHEDETERMINATOR_ providers,
        // so each can resolve what it needs from the module when the source is requested.
        koinContext.definitions.add(
            BeanDefinition(
                name = "CACHEDETERMINATOR_SERIES",
                primaryType = SeriesDataSource::class,
                kind = Kind.Factory,
                definition = ResultPairFactory(koinContext)
            )
        )


        koinContext.definitions.add(
            BeanDefinition(
                name = "CACHEDETERMINATOR_SEASONS",
                primaryType = SeriesDataSource::class,
                kind = Kind.Factory,
                definition = ResultListFactory(koinContext)
            )
        )


        koinContext.definitions.add(
            BeanDefinition(
                name = "CACHEDETERMINATOR_EPISODE",
                primaryType = SeriesDataSource::class,
                kind = Kind.Factory,
                definition = ResultSeriesListFactory(koinContext)
            )
        )


        koinContext.definitions.add(
            BeanDefinition(
                name = "CACHEDETERMINATOR_EPISODES",
                primaryType = SeriesDataSource::class,
                kind = Kind.Factory,
                definition = ResultSeriesItemListFactory(koinContext)
            )
        )


        // The consent fetcher and the ObserveConsentRequiredUseCase on the next entry are both
        // Factory bindings. Two consumers therefore never share one instance, and any state either
        // object holds lasts only as long as the consumer keeps it.
        koinContext.definitions.add(
            BeanDefinition(
                name = "",
                primaryType = ConsentFetcher::class,
                kind = Kind.Factory,
                definition = ContentRepositoryDefinition(koinContext)
            )
        )


        koinContext.definitions.add(
            BeanDefinition(
                name = "",
                primaryType = ObserveConsentRequiredUseCase::class,
                kind = Kind.Factory,
                definition = HomeViewModelDefinition(koinContext)
            )
        )


        // MainPresenter is a Factory, so each request returns a new presenter. The container keeps
        // no presenter state between injections; retaining it across screen recreation is left to
        // whoever holds the instance.
        koinContext.definitions.add(
            BeanDefinition(
                name = "",
                primaryType = MainPresenter::class,
                kind = Kind.Factory,
                definition = MainPresenterDefinition(koinContext)
            )
        )


        // HomeItemAdapter has no import, so it resolves from this file's own package. Each request
        // gets a fresh adapter, unlike the RecycledViewPool below, which is a Single.
        koinContext.definitions.add(
            BeanDefinition(
                name = "",
                primaryType = HomeItemAdapter::class,
                kind = Kind.Factory,
                definition = AdapterDefinition(koinContext)
            )
        )


        // LoggingSwitch comes from an object provider that takes no context. The Logger on the
        // next entry is built from a provider that does take koinContext.
        koinContext.definitions.add(
            BeanDefinition(
                name = "",
                primaryType = LoggingSwitch::class,
                kind = Kind.Factory,
                definition = PreferencesDefinition
            )
        )


        koinContext.definitions.add(
            BeanDefinition(
                name = "",
                primaryType = Logger::class,
                kind = Kind.Factory,
                definition = ConfigDefinition(koinContext)
            )
        )


        // AppPreferences and the Resources on the next entry are both Factory, so every injection
        // calls their providers again rather than reusing one instance.
        koinContext.definitions.add(
            BeanDefinition(
                name = "",
                primaryType = AppPreferences::class,
                kind = Kind.Factory,
                definition = ContextServiceFactory(koinContext)
            )
        )


        koinContext.definitions.add(
            BeanDefinition(
                name = "",
                primaryType = Resources::class,
                kind = Kind.Factory,
                definition = ResourcesProvider(koinContext)
            )
        )


        // The ImageLoader provider is given koinContext. It can therefore pick up the named base
        // URL Strings registered above when it is asked for an instance.
        koinContext.definitions.add(
            BeanDefinition(
                name = "",
                primaryType = ImageLoader::class,
                kind = Kind.Factory,
                definition = ImageLoaderFactory(koinContext)
            )
        )


        koinContext.definitions.add(
            BeanDefinition(
                name = "",
                primaryType = AirTimeParser::class,
                kind = Kind.Factory,
                definition = AirTimeParserProvider
            )
        )


        koinContext.definitions.add(
            BeanDefinition(
                name = "",
                primaryType = SeriesItemComparator::class,
                kind = Kind.Factory,
                definition = SeriesItemProvider
            )
        )


        // SeriesModule is built with the context, while the SeriesItemComparator before it and the
        // DefaultSeriesScope after it come from object providers.
        koinContext.definitions.add(
            BeanDefinition(
                name = "",
                primaryType = SeriesModule::class,
                kind = Kind.Factory,
                definition = SeriesModuleFactory(koinContext)
            )
        )


        koinContext.definitions.add(
            BeanDefinition(
                name = "",
                primaryType = DefaultSeriesScope::class,
                kind = Kind.Factory,
                definition = SeriesScreenProvider
            )
        )


        koinContext.definitions.add(
            BeanDefinition(
                name = "",
                primaryType = UserSeriesToUiSeriesMapper::class,
                kind = Kind.Factory,
                definition = EmptyStateFactory
            )
        )


        // One of two Int bindings, the other being INTEGER_UPCOMING_EPISODES_THROTTLE_TIMEOUT. The
        // prefixes differ (INT_ here, INTEGER_ there), so each consumer must match its name
        // character for character. Int::class is registered as the type, so both entries need
        // their names to be told apart.
        koinContext.definitions.add(
            BeanDefinition(
                name = "INT_TIMEOUT_SERIES",
                primaryType = Int::class,
                kind = Kind.Factory,
                definition = ImageHeightFactory
            )
        )


        koinContext.definitions.add(
            BeanDefinition(
                name = "",
                primaryType = UiSeriesListProvider::class,
                kind = Kind.Factory,
                definition = ListItemFactory(koinContext)
            )
        )


        // This and the next four entries (user series list source, wishlist, favourite row and
        // to-watch section) are all Factory bindings whose providers get koinContext, so each
        // section loader is assembled afresh on every request.
        koinContext.definitions.add(
            BeanDefinition(
                name = "",
                primaryType = WatchingSectionLoader::class,
                kind = Kind.Factory,
                definition = HeaderFactory(koinContext)
            )
        )


        koinContext.definitions.add(
            BeanDefinition(
                name = "",
                primaryType = UserSeriesListSource::class,
                kind = Kind.Factory,
                definition = FooterFactory(koinContext)
            )
        )


        koinContext.definitions.add(
            BeanDefinition(
                name = "",
                primaryType = WishlistSectionLoader::class,
                kind = Kind.Factory,
                definition = EpisodeSectionFactory(koinContext)
            )
        )


        koinContext.definitions.add(
            BeanDefinition(
                name = "",
                primaryType = FavouriteSeriesRowSource::class,
                kind = Kind.Factory,
                definition = AltEpisodeSectionFactory(koinContext)
            )
        )


        koinContext.definitions.add(
            BeanDefinition(
                name = "",
                primaryType = ToWatchSectionLoader::class,
                kind = Kind.Factory,
                definition = UpcomingComponentFactory(koinContext)
            )
        )


        // A Single pool shared by every RecyclerView that is given it, so view holders of the same
        // view type can be reused across lists. Because the container keeps the pool alive, pooled
        // holders keep their item views, and those views' Context, for as long as the container
        // holds it.
        koinContext.definitions.add(
            BeanDefinition(
                name = "",
                primaryType = RecyclerView.RecycledViewPool::class,
                kind = Kind.Single,
                definition = ViewHolderPoolFactory
            )
        )


        koinContext.definitions.add(
            BeanDefinition(
                name = "",
                primaryType = UserSeriesToSingleMapper::class,
                kind = Kind.Factory,
                definition = EmptyStateFactory2
            )
        )


        koinContext.definitions.add(
            BeanDefinition(
                name = "",
                primaryType = MainUiSeriesComparator::class,
                kind = Kind.Factory,
                definition = PlaceholderFactory
            )
        )


        // ToWatchConfig, StringComparator and UnwatchedSeriesFactory all come from object
        // providers and are Factory, so each request runs the provider again.
        koinContext.definitions.add(
            BeanDefinition(
                name = "",
                primaryType = ToWatchConfig::class,
                kind = Kind.Factory,
                definition = ToWatchStateDefinition
            )
        )


        koinContext.definitions.add(
            BeanDefinition(
                name = "",
                primaryType = StringComparator::class,
                kind = Kind.Factory,
                definition = DefaultHelperDefinition
            )
        )


        koinContext.definitions.add(
            BeanDefinition(
                name = "",
                primaryType = UnwatchedSeriesFactory::class,
                kind = Kind.Factory,
                definition = ToWatchAdapterDefinition
            )
        )


        // EpisodeCache is a Single, so one cache instance is shared by every consumer for the
        // container's lifetime. Switching it to Factory would give each consumer its own empty
        // copy.
        koinContext.definitions.add(
            BeanDefinition(
                name = "",
                primaryType = EpisodeCache::class,
                kind = Kind.Single,
                definition = ToWatchHolderDefinition
            )
        )


        // The writer is also a Single and is given koinContext. If it resolves EpisodeCache, it
        // gets the same shared cache as everyone else.
        koinContext.definitions.add(
            BeanDefinition(
                name = "",
                primaryType = UnwatchedEpisodesWriter::class,
                kind = Kind.Single,
                definition = ToWatchLookupDefinition(koinContext)
            )
        )


        // The source is a Single built the same way as the writer. If both resolve EpisodeCache,
        // whatever the writer stores is what the source reads, because the Single cache is the
        // same instance for both.
        koinContext.definitions.add(
            BeanDefinition(
                name = "",
                primaryType = UnwatchedEpisodesSource::class,
                kind = Kind.Single,
                definition = ToWatchGetterDefinition(koinContext)
            )
        )


        // Clock is a Factory, so each consumer receives its own instance from the object provider.
        koinContext.definitions.add(
            BeanDefinition(
                name = "",
                primaryType = Clock::class,
                kind = Kind.Factory,
                definition = UtcClockProvider
            )
        )


        // TraktService is a Factory with an object provider. The ShowRepository on the next entry
        // is built with koinContext and so can obtain a service through the container when it is
        // created.
        koinContext.definitions.add(
            BeanDefinition(
                name = "",
                primaryType = TraktService::class,
                kind = Kind.Factory,
                definition = TrackTvApiProvider
            )
        )


        koinContext.definitions.add(
            BeanDefinition(
                name = "",
                primaryType = ShowRepository::class,
                kind = Kind.Factory,
                definition = TrackTvRepositoryFactory(koinContext)
            )
        )


        koinContext.definitions.add(
            BeanDefinition(
                name = "",
                primaryType = ShowToUiSeriesMapper::class,
                kind = Kind.Factory,
                definition = SeriesDataSourceProvider
            )
        )


        // ShowFlow and the trending, popular and anticipated row sources that follow are all
        // Factory bindings with context-based providers, resolved only when a consumer asks for
        // them.
        koinContext.definitions.add(
            BeanDefinition(
                name = "",
                primaryType = ShowFlow::class,
                kind = Kind.Factory,
                definition = SettingsFactory(koinContext)
            )
        )


        koinContext.definitions.add(
            BeanDefinition(
                name = "",
                primaryType = TrendingSeriesSource::class,
                kind = Kind.Factory,
                definition = SeriesPresenterFactory(koinContext)
            )
        )


        koinContext.definitions.add(
            BeanDefinition(
                name = "",
                primaryType = PopularSeriesRowSource::class,
                kind = Kind.Factory,
                definition = HomeSeriesFactory(koinContext)
            )
        )


        koinContext.definitions.add(
            BeanDefinition(
                name = "",
                primaryType = AnticipatedSeriesRowSource::class,
                kind = Kind.Factory,
                definition = SeriesPageFactory(koinContext)
            )
        )


        // CorePresenter comes from an object provider and is a Factory, so each injection gets its
        // own presenter.
        koinContext.definitions.add(
            BeanDefinition(
                name = "",
                primaryType = CorePresenter::class,
                kind = Kind.Factory,
                definition = PresenterFactory
            )
        )


        koinContext.definitions.add(
            BeanDefinition(
                name = "",
                primaryType = d.b.a.c.k.a_2::class,
                kind = Kind.Factory,
                definition = PresentationFactory(koinContext)
            )
        )


        // HomePresenter is a Factory whose provider receives koinContext, so a new presenter is
        // assembled from the module on each request.
        koinContext.definitions.add(
            BeanDefinition(
                name = "",
                primaryType = HomePresenter::class,
                kind = Kind.Factory,
                definition = HomeViewModelFactory(koinContext)
            )
        )


        // Another named String, built with the context. The STRING_EMPTY_SPACE entry that follows
        // uses an object provider instead, and the two are told apart only by name.
        koinContext.definitions.add(
            BeanDefinition(
                name = "STRING_AND",
                primaryType = String::class,
                kind = Kind.Factory,
                definition = LineBreakStringFactory(koinContext)
            )
        )


        koinContext.definitions.add(
            BeanDefinition(
                name = "STRING_EMPTY_SPACE",
                primaryType = String::class,
                kind = Kind.Factory,
                definition = SpaceStringFactory
            )
        )


        // The second Int binding. A consumer that asks for Int without a name has two entries to
        // choose from, so it must supply this exact name.
        koinContext.definitions.add(
            BeanDefinition(
                name = "INTEGER_UPCOMING_EPISODES_THROTTLE_TIMEOUT",
                primaryType = Int::class,
                kind = Kind.Factory,
                definition = TimeoutFactory
            )
        )


        // Start of the upcoming-episodes chain: map updater, duration text provider, time-left
        // mapper, episode mapper and loader. All are Factory bindings, so each loader request
        // builds its own set of collaborators.
        koinContext.definitions.add(
            BeanDefinition(
                name = "",
                primaryType = UnwatchedEpisodeMapUpdater::class,
                kind = Kind.Factory,
                definition = ModelFactory
            )
        )


        koinContext.definitions.add(
            BeanDefinition(
                name = "",
                primaryType = StringDurationInTimeProvider::class,
                kind = Kind.Factory,
                definition = ResourcesHolderFactory(koinContext)
            )
        )


        // The time-left mapper's provider gets koinContext, so it can resolve the
        // StringDurationInTimeProvider registered just above when it is created.
        koinContext.definitions.add(
            BeanDefinition(
                name = "",
                primaryType = MillisToTimeLeftMapper::class,
                kind = Kind.Factory,
                definition = LabelsFactory(koinContext)
            )
        )


        koinContext.definitions.add(
            BeanDefinition(
                name = "",
                primaryType = UpcomingEpisodeMapper::class,
                kind = Kind.Factory,
                definition = CompositeFactory(koinContext)
            )
        )


        koinContext.definitions.add(
            BeanDefinition(
                name = "",
                primaryType = UpcomingEpisodesLoader::class,
                kind = Kind.Factory,
                definition = UpcomingEpisodesDefinition(koinContext)
            )
        )


        koinContext.definitions.add(
            BeanDefinition(
                name = "",
                primaryType = TodaysEpisodeMapper::class,
                kind = Kind.Factory,
                definition = TodaysEpisodesDefinition
            )
        )


        // TodaysEpisodesLoader is built with the context, after the TodaysEpisodeMapper entry that
        // comes from an object provider. Both are Factory bindings.
        koinContext.definitions.add(
            BeanDefinition(
                name = "",
                primaryType = TodaysEpisodesLoader::class,
                kind = Kind.Factory,
                definition = SeriesDetailsDefinition(koinContext)
            )
        )


        koinContext.definitions.add(
            BeanDefinition(
                name = "",
                primaryType = FavouriteSeriesUpdater::class,
                kind = Kind.Factory,
                definition = SeriesDetailsPresenterDefinition(koinContext)
            )
        )


        // This is the last binding added. It is a Factory built with koinContext, so every
        // consumer gets its own scheduler instance.
        koinContext.definitions.add(
            BeanDefinition(
                name = "",
                primaryType = EpisodeNotificationScheduler::class,
                kind = Kind.Factory,
                definition = EpisodeNotificationSchedulerFactory(koinContext)
            )
        )




        // Called once per defineDependencies call, after all definitions have been added, and
        // given no context argument.
        registerViewHolders()
    }
}
