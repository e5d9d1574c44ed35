/*
 * Static setters, each assigning one injected dependency to one field of a HomeActivity. The
 * twenty methods write twenty different fields and none reads or checks its argument, so they can
 * run in any order, a null is stored as given, and a repeated call replaces the earlier value.
 * Several method names do not match the field they fill, so pick the method by its parameter type
 * and target field rather than by its name. The fields are assigned directly, so they must stay
 * visible within this package.
 */
package com.dornetor.tvaddict.features.home;

import com.dornetor.tvaddict.api.image.ImageRepository;
import com.dornetor.tvaddict.api.imageloader.ImageLoader;
import com.dornetor.tvaddict.ads.AdLoader;
import com.dornetor.tvaddict.ads.AdSource;
import com.dornetor.tvaddict.logging.prefs.AppPreferences;
import com.dornetor.tvaddict.di.EpisodeInformationLoader;
import com.dornetor.tvaddict.di.EpisodeListShownState;
import com.dornetor.tvaddict.di.SeasonEpisodesLoader;
import com.dornetor.tvaddict.di.SeriesAdder;
import com.dornetor.tvaddict.di.SeriesNotificationEnabler;
import com.dornetor.tvaddict.di.ShowFlow;
import com.dornetor.tvaddict.di3.RemoteDataSource;
import com.dornetor.tvaddict.features.home.series.injection.UiSeriesListProvider;
import com.dornetor.tvaddict.features.home.todaysepisodes.factory.TodaysEpisodesFetcher;
import com.dornetor.tvaddict.features.home.towatch.injection.UnwatchedEpisodesLoader;
import com.dornetor.tvaddict.features.home.towatch.injection.UnwatchedEpisodesSource2;
import com.dornetor.tvaddict.features.upcomingepisodes.di.UpcomingEpisodesUseCase;
import com.dornetor.tvaddict.logging.Logger;

import e.b_2;

public final class HomeActivityMembersInjector implements b_2<HomeActivity> {
    /**
     * Stores the presenter that the activity later calls; this is the only setter taking a
     * HomePresenter.
     */
    public static void injectPresenter(final HomeActivity activity, final HomePresenter presenter) {
        activity.presenter = (presenter);
    }

    /**
     * The Logger goes into the activity's logger field, which is also the type HomePresenter uses
     * for its own error and debug output.
     */
    public static void injectAnalytics(final HomeActivity activity, final Logger logger) {
        activity.logger = (logger);
    }

    /**
     * Despite the name, the argument is a RemoteDataSource and lands in remoteDataSource, the same
     * type HomePresenter holds as homeRepository.
     */
    public static void injectHomeRepository(final HomeActivity activity, final RemoteDataSource remoteDataSource) {
        activity.remoteDataSource = (remoteDataSource);
    }

    /**
     * Fills imageLoader, separate from the ImageRepository that injectSessionManager stores.
     */
    public static void injectImageLoader(final HomeActivity activity, final ImageLoader imageLoader) {
        activity.imageLoader = (imageLoader);
    }

    /**
     * Fills repository.
     */
    public static void injectSessionManager(final HomeActivity activity, final ImageRepository imageRepository) {
        activity.repository = (imageRepository);
    }

    /**
     * Fills adRepository only. seriesStore is a separate field and needs injectAdLoader.
     */
    public static void injectNavigator(final HomeActivity activity, final AdSource adSource) {
        activity.adRepository = (adSource);
    }

    /**
     * The AccountActions argument lands in authModel. HomePresenter takes the same type as
     * remoteConfig.
     */
    public static void injectSeriesCache(final HomeActivity activity, final AccountActions seriesCache) {
        activity.authModel = (seriesCache);
    }

    /**
     * The UiSeriesListProvider is stored in seriesRepository; no other setter writes that field.
     */
    public static void injectUiSeriesListProvider(final HomeActivity activity, final UiSeriesListProvider uiSeriesListProvider) {
        activity.seriesRepository = (uiSeriesListProvider);
    }

    /**
     * toWatchRepository and toWatchFactory are separate fields, so each needs its
     * own call.
     */
    public static void injectToWatchPresenter(final HomeActivity activity, final UnwatchedEpisodesSource2 unwatchedEpisodesSource2) {
        activity.toWatchRepository = (unwatchedEpisodesSource2);
    }

    /**
     * Counterpart of injectToWatchPresenter: the loader goes to toWatchFactory and the source to
     * toWatchRepository.
     */
    public static void injectToWatchAdapter(final HomeActivity activity, final UnwatchedEpisodesLoader unwatchedEpisodesLoader) {
        activity.toWatchFactory = (unwatchedEpisodesLoader);
    }

    /**
     * Fills upcomingFactory.
     */
    public static void injectTrackingHelper(final HomeActivity activity, final EpisodeInformationLoader episodeInformationLoader) {
        activity.upcomingFactory = (episodeInformationLoader);
    }

    /**
     * Fills todaysRepository.
     */
    public static void injectSettingsStore(final HomeActivity activity, final SeasonEpisodesLoader seasonEpisodesLoader) {
        activity.todaysRepository = (seasonEpisodesLoader);
    }

    /**
     * Despite the name, this fills upcomingEpisodesUseCase; the today's-episodes dependency
     * arrives through injectTodaysEpisodesFetcher.
     */
    public static void injectTodaysEpisodes(final HomeActivity activity, final UpcomingEpisodesUseCase upcomingEpisodesUseCase) {
        activity.upcomingEpisodesUseCase = (upcomingEpisodesUseCase);
    }

    public static void injectTodaysEpisodesFetcher(final HomeActivity activity, final TodaysEpisodesFetcher todaysEpisodesFetcher) {
        activity.todaysEpisodesFetcher = (todaysEpisodesFetcher);
    }

    /**
     * Fills showFlow with the given ShowFlow, whatever the method name suggests.
     */
    public static void injectDatabase(final HomeActivity activity, final ShowFlow showFlow) {
        activity.showFlow = (showFlow);
    }

    /**
     * Fills seriesNotificationEnabler, which is separate from the notification types HomePresenter
     * receives.
     */
    public static void injectSeriesNotificationEnabler(final HomeActivity activity, final SeriesNotificationEnabler seriesNotificationEnabler) {
        activity.seriesNotificationEnabler = (seriesNotificationEnabler);
    }

    public static void injectSeriesAdder(final HomeActivity activity, final SeriesAdder seriesAdder) {
        activity.seriesAdder = (seriesAdder);
    }

    /**
     * The same AppPreferences type that HomePresenter holds as userRepository, stored here in
     * appPreferences.
     */
    public static void injectAppPreferences(final HomeActivity activity, final AppPreferences appPreferences) {
        activity.appPreferences = (appPreferences);
    }

    /**
     * Fills seriesStore with the AdLoader; adRepository is set only by injectNavigator.
     */
    public static void injectAdLoader(final HomeActivity activity, final AdLoader adLoader) {
        activity.seriesStore = (adLoader);
    }

    /**
     * Fills settingsStore.
     */
    public static void injectErrorHandler(final HomeActivity activity, final EpisodeListShownState episodeListShownState) {
        // EpisodeListShownState is also what HomePresenter queries before falling back to the
        // first section, here stored as settingsStore.
        activity.settingsStore = episodeListShownState;
    }
}
