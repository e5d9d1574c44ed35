/*
 * Supplies the series-details dependencies as plain methods, with no fields: a presenter built
 * from ten collaborators, three fixed integers, a UserDataRepository and a UserSeriesDataSource.
 * The factories in this package call these methods; since the module holds no state, each call
 * returns a new presenter or data source.
 */
package com.dornetor.tvaddict.features.seriesdetails.injection;

import com.dornetor.tvaddict.ads.AdSource;
import com.dornetor.tvaddict.data.image.ImageProvider;
import com.dornetor.tvaddict.data.repository.userseries.UserSeriesDataSource;
import com.dornetor.tvaddict.di.EpisodeNotificationScheduler;
import com.dornetor.tvaddict.di.SeriesAdder;
import com.dornetor.tvaddict.di.SeriesNotificationEnabler;
import com.dornetor.tvaddict.di.SeriesNotificationsRemover;
import com.dornetor.tvaddict.di.ShowStreamer;
import com.dornetor.tvaddict.di.modules.SearchRepository;
import com.dornetor.tvaddict.di3.RemoteDataSource;
import com.dornetor.tvaddict.features.seriesdetails.SeriesDetailsPresenter;
import com.dornetor.tvaddict.features.seriesdetails.nextepisode.FavouriteSeriesUpdater;
import com.dornetor.tvaddict.features.seriesdetails.nextepisode.NextEpisodeFetcher;
import com.dornetor.tvaddict.features.seriesdetails.nextepisode.NextEpisodeUseCase;
import com.dornetor.tvaddict.logging.Logger;
import com.dornetor.tvaddict.series.sync.SeriesSyncRepository;
import com.dornetor.tvaddict.series.sync.UserDataRepository;
import com.dornetor.tvaddict.show.di.SeriesListProvider;
import app.scheduler.SchedulerProvider;

public class SeriesDetailsModule {

  public SeriesDetailsPresenter providePresenter(Logger logger, AdSource ad,
                                          NextEpisodeUseCase useCase, NextEpisodeFetcher fetcher,
                                          ShowStreamer showStreamer,
                                          EpisodeNotificationScheduler scheduler,
                                          SeriesNotificationsRemover remover,
                                          SeriesNotificationEnabler enabler, SeriesAdder adder,
                                          FavouriteSeriesUpdater updater) {
    // Forwards all ten arguments unchanged and in the order received.
    return new SeriesDetailsPresenter(logger, ad, useCase, fetcher, showStreamer, scheduler,
        remover, enabler, adder, updater);
  }

  /**
   * The fixed values 5, 2 and 10 from these three methods reach the graph through
   * FirstCountFactory, SecondCountFactory and ThirdCountFactory, which box them to Integer.
   */
  public int provideFirstCount() {
    return 5;
  }

  public int provideSecondCount() {
    return 2;
  }

  public int provideThirdCount() {
    return 10;
  }


  /**
   * Returns the same SeriesSyncRepository object, exposing it under its UserDataRepository type;
   * nothing is wrapped.
   */
  public UserDataRepository provideSeriesView(SeriesSyncRepository view) {
    return view;
  }

  public UserSeriesDataSource provideSeriesDataSource(RemoteDataSource dataSource,
                                                         SearchRepository search,
                                                         ImageProvider imageProvider,
                                                         SchedulerProvider schedulers,
                                                         Logger tracker) {
    // Each call builds a new SeriesListProvider from the five arguments in the order received and
    // returns it as a UserSeriesDataSource.
    return new SeriesListProvider(dataSource, search, imageProvider, schedulers, tracker);
  }

}
