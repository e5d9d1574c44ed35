/*
 * Exposes a single operation, fetchDetails, that returns a UserSeriesDataSource stream with
 * scheduling already applied so callers need not choose threads.
 */
package com.dornetor.tvaddict.features.seriesdetails.nextepisode;

import com.dornetor.tvaddict.data.image.ImageProvider;
import com.dornetor.tvaddict.data.repository.userseries.UserSeriesDataSource;
import com.dornetor.tvaddict.data.repository.userseries.model.UserSeries;
import com.dornetor.tvaddict.di.modules.SearchRepository;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

public class NextEpisodeUseCase {
  private final UserSeriesDataSource detailsRepository;
  private final Scheduler mainScheduler;
  private final Scheduler workScheduler;

  /**
   * Package-private, so instances come from same-package code such as NextEpisodeUseCaseFactory.
   */
  NextEpisodeUseCase(SearchRepository seriesRepository, UserSeriesDataSource detailsRepository,
      ImageProvider imageProvider, NextEpisodeDependencies dependencies, Scheduler workScheduler,
      Scheduler mainScheduler) {

    this.detailsRepository = detailsRepository;
    this.mainScheduler = mainScheduler;
    this.workScheduler = workScheduler;
  }

  /**
   * Passes seriesId straight to detailsRepository. The work runs on workScheduler and the result
   * comes on mainScheduler.
   */
  public Observable<UserSeries> fetchDetails(int seriesId) {
    // observeOn stays last here, so every operator a caller appends to the returned Observable
    // also runs on mainScheduler, while the subscription itself starts on workScheduler.
    return detailsRepository.getSeriesById(seriesId)
        .subscribeOn(workScheduler)
        .observeOn(mainScheduler);
  }
}
