/*
 * Streams a season's episodes for display: every list the repository emits becomes UI models
 * sorted by episode number. The subscription to the repository is made on the io scheduler, and
 * results are delivered on the main scheduler.
 */
package com.dornetor.tvaddict.features.seasons.data;

import com.dornetor.tvaddict.series.sync.UserDataRepository;

import io.reactivex.Observable;

import io.reactivex.Scheduler;

import java.util.Comparator;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class SeasonEpisodesLoader {
  private final Scheduler ioScheduler;
  private final Scheduler mainScheduler;
  private final int timeoutMillis;
  private final UserDataRepository repository;
  private final SeasonEpisodeMapper mapper;

  SeasonEpisodesLoader(Scheduler ioScheduler,
                       Scheduler mainScheduler,
                       int timeoutMillis,
                       UserDataRepository repository,
                       SeasonEpisodeMapper mapper) {
    this.ioScheduler = ioScheduler;
    this.mainScheduler = mainScheduler;
    this.timeoutMillis = timeoutMillis;
    this.repository = repository;
    this.mapper = mapper;
  }

  /**
   * throttleWithTimeout drops a list whenever a newer one arrives within timeoutMillis, so a burst
   * of repository updates reaches the main scheduler only as its last list. An empty list still
   * yields an empty result list. Integer.compare avoids the overflow that a subtraction comparator
   * could hit.
   */
  public Observable<List<UiSeasonEpisode>> loadEpisodes(int seriesId, int seasonNumber) {
    // Each emitted list is mapped to UI models and sorted by episode number.
    return repository.getUserEpisodes(seriesId, seasonNumber)
        .flatMapSingle(episodes -> Observable.fromIterable(episodes)
            .map(mapper::toUiSeasonEpisode)
            .sorted((Comparator<UiSeasonEpisode>) (ep1, ep2) ->
                Integer.compare(ep1.getEpisodeNumber(), ep2.getEpisodeNumber()))
            .toList())
        .subscribeOn(ioScheduler)
        .throttleWithTimeout(timeoutMillis, TimeUnit.MILLISECONDS, ioScheduler)
        .observeOn(mainScheduler);
  }
}
