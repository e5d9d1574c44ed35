package com.dornetor.tvaddict.features.seriesdetails.nextepisode;

import com.dornetor.tvaddict.data.image.ImageProvider;
import com.dornetor.tvaddict.data.repository.userseries.UserSeriesDataSource;
import com.dornetor.tvaddict.data.repository.userseries.model.UserSeries;
import com.dornetor.tvaddict.di.modules.SearchRepository;

import f.a.k_2;
import f.a.p;

public class NextEpisodeUseCase {
  private final UserSeriesDataSource detailsRepository;
  private final p mainScheduler;
  private final p workScheduler;

  /**
   * Package-private, so outside this package instances come from NextEpisodeUseCaseFactory.
   */
  NextEpisodeUseCase(SearchRepository seriesRepository, UserSeriesDataSource detailsRepository,
      ImageProvider imageProvider, NextEpisodeDependencies dependencies, p mainScheduler,
      p workScheduler) {

    this.detailsRepository = detailsRepository;
    this.mainScheduler = mainScheduler;
    this.workScheduler = workScheduler;
  }

  /**
   * Passes seriesId straight to detailsRepository. mainScheduler is applied first, then
   * workScheduler.
   */
  public k_2<UserSeries> fetchDetails(int seriesId) {
    return detailsRepository.getSeriesById(seriesId)
        .b(mainScheduler)
        .a(workScheduler);
  }
}
