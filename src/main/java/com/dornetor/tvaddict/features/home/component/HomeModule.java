/*
 * Creates objects for the home feature from dependencies passed in: a HomePresenter fed with the
 * drawer item labels, and a HomeNavigatorImpl over a RemoteDataSource. Neither method keeps state,
 * so each call builds a new object.
 */
package com.dornetor.tvaddict.features.home.component;

import android.content.Context;

import com.dornetor.tvaddict.di3.RemoteDataSource;
import com.dornetor.tvaddict.di.EpisodeListShownState;
import com.dornetor.tvaddict.di.SeriesNotificationsRemover;
import com.dornetor.tvaddict.domain.usecase.SeriesRepository;
import com.dornetor.tvaddict.di.ShowStreamer;
import com.dornetor.tvaddict.features.episodenotifications.scheduling.EpisodeNotificationScheduler;
import com.dornetor.tvaddict.features.home.HomeNavigator;
import com.dornetor.tvaddict.features.home.HomeNavigatorImpl;
import com.dornetor.tvaddict.features.home.HomePresenter;
import com.dornetor.tvaddict.features.home.consent.ObserveConsentRequiredUseCase;
import com.dornetor.tvaddict.features.home.consent.ResetConsentUseCase;
import com.dornetor.tvaddict.features.home.consent.ShowCacheLoader;
import com.dornetor.tvaddict.logging.Logger;
import com.dornetor.tvaddict.logging.prefs.AppPreferences;
import com.dornetor.tvaddictfree2.R;

public class HomeModule {
    /**
     * Reads the labels from the given context's resources on every call and passes the presenter
     * the String[] that getStringArray returns.
     */
    HomePresenter provideDrawer(Context context, Logger logger, RemoteDataSource remoteDataSource,
                                HomeNavigator homeNavigator, AppPreferences appPreferences,
                                SeriesNotificationsRemover seriesNotificationsRemover,
                                EpisodeNotificationScheduler notificationScheduler,
                                ShowStreamer showStreamer,
                                SeriesRepository seriesRepository,
                                ShowCacheLoader showCacheLoader,
                                ResetConsentUseCase resetConsentUseCase,
                                ObserveConsentRequiredUseCase observeConsentRequiredUseCase,
                                EpisodeListShownState episodeListShownState) {
        // The order differs from this method's parameters: appPreferences comes before
        // homeNavigator, and showCacheLoader moves after the two consent use cases to match the
        // HomePresenter constructor.
        return new HomePresenter(context.getResources().getStringArray(R.array.home_drawer_items), logger,
                remoteDataSource, appPreferences, homeNavigator, seriesNotificationsRemover, notificationScheduler, showStreamer, seriesRepository, resetConsentUseCase, observeConsentRequiredUseCase, showCacheLoader, episodeListShownState);
    }

    /**
     * Returns a new HomeNavigatorImpl on each call, so a caller that needs one shared navigator
     * has to keep it itself.
     */
    HomeNavigator provideNavigator(RemoteDataSource remoteDataSource) {
        return new HomeNavigatorImpl(remoteDataSource);
    }
}
