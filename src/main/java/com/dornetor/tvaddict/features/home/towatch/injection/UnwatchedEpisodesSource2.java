package com.dornetor.tvaddict.features.home.towatch.injection;

import com.dornetor.tvaddict.series.sync.UserDataRepository;
import com.dornetor.tvaddict.di.StringComparator;

import java.util.List;

public class UnwatchedEpisodesSource2 {
  UnwatchedEpisodesSource2(UserDataRepository userDataRepository,
      ToWatchConfig toWatchConfig,
      StringComparator comparator,
      UnwatchedSeriesFactory unwatchedSeriesFactory,
      Clock clock,
      f.a.p toWatchClient,
      f.a.p upToDateNextEpisodeClient,
      f.a.p remoteDataSourceClient,
      int debounceMillis,
      UnwatchedEpisodesWriter sink) {
  }

  /**
   * ToWatchPresenter calls this once per refresh emission.
   */
  public f.a.k_2<List<UnwatchedEpisode>> getUnwatchedEpisodes() {
    return f.a.k_2.l();
  }
}
