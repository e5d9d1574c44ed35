/*
 * Supplies the concrete objects behind the application graph. These include REST interfaces
 * created through TvdbServiceFactory.createService, repositories that pair those interfaces with
 * the shared TokenProvider, preference and settings stores, logging, image loading, analytics and
 * the user migrator. Instance methods receive their dependencies as parameters and are invoked by
 * per-type factory classes that hold this module, while static methods are called without a
 * module. Several static methods take a concrete type and return it unchanged, which exposes that
 * object under its interface type.
 */
package com.dornetor.tvaddict.di2;

import android.content.Context;
import android.content.res.Resources;

import com.dornetor.tvaddict.json.TvdbServiceFactory;
import com.dornetor.tvaddict.api.actor.ActorApi;
import com.dornetor.tvaddict.api.actor.ActorRepository;
import com.dornetor.tvaddict.api.actor.ActorRepositoryImpl;
import com.dornetor.tvaddict.api.auth.AuthApi;
import com.dornetor.tvaddict.api.auth.TokenClock;
import com.dornetor.tvaddict.api.auth.TokenClockImpl;
import com.dornetor.tvaddict.api.auth.TokenProvider;
import com.dornetor.tvaddict.api.auth.TokenServiceImpl;
import com.dornetor.tvaddict.api.episode.EpisodeApi;
import com.dornetor.tvaddict.api.episode.EpisodeService;
import com.dornetor.tvaddict.api.episode.EpisodeServiceImpl;
import com.dornetor.tvaddict.api.image.ImageApi;
import com.dornetor.tvaddict.api.image.ImageRepository;
import com.dornetor.tvaddict.api.image.ImageRepositoryImpl;
import com.dornetor.tvaddict.api.imageloader.GlideImageLoader;
import com.dornetor.tvaddict.api.imageloader.ImageLoader;
import com.dornetor.tvaddict.api.series.SeriesService;
import com.dornetor.tvaddict.api.series.SeriesServiceImpl;
import com.dornetor.tvaddict.logging.CrashlyticsLogger;
import com.dornetor.tvaddict.logging.Logger;
import com.dornetor.tvaddict.logging.LoggingSwitch;
import com.dornetor.tvaddict.logging.LoggingToggle;
import com.dornetor.tvaddict.logging.binding.Binding;
import com.dornetor.tvaddict.logging.binding.LoggerBinding;
import com.dornetor.tvaddict.logging.prefs.AppPreferences;
import com.dornetor.tvaddict.logging.prefs.SharedPrefsStore;
import com.dornetor.tvaddict.logging.util.AirTimeParser;
import com.dornetor.tvaddict.logging.util.SettingsStore;
import com.dornetor.tvaddict.core.presentation.SnackbarFactory;
import com.dornetor.tvaddict.di.EpisodeWatchedFilter;
import com.dornetor.tvaddict.cache.weak.Cache;
import com.dornetor.tvaddict.cache.weak.WeakCache;
import com.dornetor.tvaddict.data.remote.Episode;
import com.dornetor.tvaddict.data.remote.TimestampParser;
import com.dornetor.tvaddict.di.modules.Download;
import com.dornetor.tvaddict.series.provider.episodesummary.SeriesEpisodesApi;
import com.dornetor.tvaddict.features.home.towatch.injection.Clock;
import com.dornetor.tvaddict.features.home.towatch.injection.UtcClock;
import com.dornetor.tvaddict.features.episodenotifications.AlarmEpisodeNotificationSetter;
import com.dornetor.tvaddict.features.episodenotifications.EpisodeNotificationSetter;
import com.dornetor.tvaddict.ads.AdLoader;
import com.dornetor.tvaddict.ads.AdMobLoader;
import com.dornetor.tvaddict.h.analytics.EventLogger;
import com.dornetor.tvaddict.h.analytics.FirebaseEventLogger;
import com.dornetor.tvaddict.h.migration.UserMigrationImpl;
import com.dornetor.tvaddict.h.migration.UserMigrator;
import com.dornetor.tvaddict.sync.localdb.EpisodeStore;
import com.dornetor.tvaddict.sync.localdb.TvAddictDatabase;
import com.dornetor.tvaddict.di3.FirebaseUserRepository;
import com.dornetor.tvaddict.di3.RemoteDataSource;
import com.dornetor.tvaddict.tvdbv2.TvdbApi;
import com.dornetor.tvaddictfree2.R;

import com.example.app.client.ClientApi;
import com.example.app.client.ClientApiContract;
import app.scheduler.DefaultSchedulerProvider;
import app.scheduler.SchedulerProvider;
import toolkit.android.injection.BaseModule;

public class AppModule extends BaseModule {

    public AppModule(Context context) {
        super(context);
    }

    // The TVDB API is not used by this implementation.
    RemoteDataSource provideRemoteDataSource(Logger logger, TvdbApi tvdbApi, Context context) {
        return new FirebaseUserRepository(logger, context);
    }

    /**
     * Returns a two-character string: a tab followed by a dash.
     */
    static String provideEmptyValue() {
        return "\t-";
    }

    /**
     * Looks the text up in the app's string resources on each call, so the result follows the
     * Resources' current configuration.
     */
    static String provideNotAvailableText(Resources resources) {
        return resources.getString(R.string.not_available);
    }

    /**
     * Returns a new ClientApi on every call; provideSnackbarFactory and provideWeakCache each
     * receive one as a parameter.
     */
    static ClientApiContract provideCache() {
        return new ClientApi();
    }

    /**
     * Creates a new DefaultSchedulerProvider on every call; AppComponentImpl.getRequestQueue
     * reaches this method each time it runs.
     */
    static DefaultSchedulerProvider provideRequestFactory() {
        return new DefaultSchedulerProvider();
    }

    /**
     * TvdbServiceFactory.createService is given the interface class and returns an object of that
     * type. The other REST interfaces in this module are created the same way.
     */
    ActorApi provideShowServiceGateway() {
        return TvdbServiceFactory.createService(ActorApi.class);
    }

    /**
     * The SharedPrefsStore made here is the AppPreferences that provideTokenClock receives in the
     * component.
     */
    AppPreferences provideNetworkMonitor(Context context) {
        return new SharedPrefsStore(context);
    }

    public Resources provideResources(Context context) {
        return context.getResources();
    }

    SettingsStore provideSharedPreferences(Context context) {
        return new SettingsStore(context);
    }

    AuthApi provideTrackerRepository() {
        return TvdbServiceFactory.createService(AuthApi.class);
    }

    /**
     * The LoggingToggle made here is the switch that provideLogger wraps, so it must exist before
     * any Logger does.
     */
    LoggingSwitch provideSettingsStore() {
        return new LoggingToggle();
    }

    SeriesEpisodesApi provideEpisodeRepository() {
        return TvdbServiceFactory.createService(SeriesEpisodesApi.class);
    }

    /**
     * Every Logger handed out is a CrashlyticsLogger built around the LoggingSwitch.
     */
    Logger provideLogger(LoggingSwitch loggingSwitch) {
        return new CrashlyticsLogger(loggingSwitch);
    }

    ImageLoader provideImageLoader(Context context) {
        return new GlideImageLoader(context);
    }

    TvdbApi provideTvdbApi() {
        return new TvdbApi();
    }

    EpisodeApi provideEpisodeApi() {
        return TvdbServiceFactory.createService(EpisodeApi.class);
    }

    ImageApi provideImageApi() {
        return TvdbServiceFactory.createService(ImageApi.class);
    }

    /**
     * Delegates to TvAddictDatabase.getInstance with the Context and Logger; the component caches
     * the result in a DoubleCheck provider.
     */
    EpisodeStore provideEpisodeStore(Context context, Logger logger) {
        return TvAddictDatabase.getInstance(context, logger);
    }

    TokenClock provideTokenClock(AppPreferences preferenceStorage) {
        return new TokenClockImpl(preferenceStorage);
    }

    /**
     * Builds the TokenProvider from a fixed string literal, the AuthApi, the Logger and the
     * TokenClock. provideSeriesService, provideImageRepository, provideEpisodeService and
     * provideActorRepository each take this TokenProvider as a parameter.
     */
    TokenProvider provideTokenProvider(AuthApi authGateway,
                                               Logger logger,
                                               TokenClock clock) {
        return new TokenServiceImpl("TVDB_API_KEY_PLACEHOLDER", authGateway, logger, clock);
    }

    Binding provideBinding(Logger logger) {
        return new LoggerBinding(logger);
    }

    /**
     * Each of the four repository methods below pairs one REST interface with the TokenProvider;
     * provideEpisodeService is the only one that also takes a Logger.
     */
    SeriesService provideSeriesService(SeriesEpisodesApi episodesGateway,
                                               TokenProvider tokenProvider) {
        return new SeriesServiceImpl(episodesGateway, tokenProvider);
    }

    ImageRepository provideImageRepository(ImageApi imageApi,
                                                   TokenProvider tokenProvider) {
        return new ImageRepositoryImpl(imageApi, tokenProvider);
    }

    EpisodeService provideEpisodeService(EpisodeApi episodesGateway,
                                                 TokenProvider tokenProvider,
                                                 Logger logger) {
        return new EpisodeServiceImpl(episodesGateway, tokenProvider, logger);
    }


    ActorRepository provideActorRepository(ActorApi showsGateway,
                                                   TokenProvider tokenProvider) {
        return new ActorRepositoryImpl(showsGateway, tokenProvider);
    }

    /**
     * Combines the remote data source, the local EpisodeStore, the settings store, analytics and
     * logging into one UserMigrationImpl. In the component, all five inputs are cached instances.
     */
    UserMigrator provideUserMigrator(RemoteDataSource settingsData,
                                             EpisodeStore episodeData,
                                             SettingsStore settingsStore,
                                             EventLogger eventLogger,
                                             Logger logger) {
        return new UserMigrationImpl(settingsData, episodeData, settingsStore, eventLogger, logger);
    }

    EventLogger provideEventLogger(Context context) {
        return new FirebaseEventLogger(context);
    }

    /**
     * Adapts AirTimeParser to TimestampParser, always passing true as the third argument. For
     * example, calling the returned parser with date d and time t runs parser.parseToMillis(d, t,
     * true).
     */
    static TimestampParser provideTimestampParser(AirTimeParser parser) {
        return (date, time) -> parser.parseToMillis(date, time, true);
    }

    static SnackbarFactory provideSnackbarFactory(Context context,
                                                         ClientApiContract cache) {
        return new SnackbarFactory(context, cache);
    }

    /**
     * Wraps the given ClientApiContract in a new WeakCache with Integer keys and Download values;
     * MapFactory calls this method.
     */
    static Cache<Integer, Download> provideWeakCache(ClientApiContract cache) {
        return new WeakCache<>(cache);
    }

    /**
     * These pass-through methods return their argument unchanged. Here the caller receives the
     * AlarmEpisodeNotificationSetter typed as EpisodeNotificationSetter, and provideClock,
     * provideAdLoader, provideSchedulerProvider and provideEpisodeObservable do the same for their
     * types.
     */
    static EpisodeNotificationSetter provideEpisodeNotificationSetter(AlarmEpisodeNotificationSetter setter) {
        return setter;
    }

    static Clock provideClock(UtcClock clock) {
        return clock;
    }

    static AdLoader provideAdLoader(AdMobLoader adLoader) {
        return adLoader;
    }

    static SchedulerProvider provideSchedulerProvider(DefaultSchedulerProvider schedulerProvider) {
        return schedulerProvider;
    }

    static io.reactivex.functions.Predicate<Episode> provideEpisodeObservable(EpisodeWatchedFilter filter) {
        return filter;
    }
}
