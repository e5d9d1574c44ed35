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
      io.reactivex.Scheduler toWatchClient,
      io.reactivex.Scheduler upToDateNextEpisodeClient,
      io.reactivex.Scheduler remoteDataSourceClient,
      int debounceMillis,
      UnwatchedEpisodesWriter sink) {
  }

  /**
   * ToWatchPresenter calls this once per refresh emission.
   */
  public io.reactivex.Observable<List<UnwatchedEpisode>> getUnwatchedEpisodes() {
    return io.reactivex.Observable.empty();
  }
}
