/*
 * Loads a series' seasons from SearchRepository as a Single, subscribing on the io scheduler and
 * delivering the result or the error on the main scheduler.
 */
package com.dornetor.tvaddict.features.seasons.data;

import com.dornetor.tvaddict.di.modules.SearchRepository;
import com.dornetor.tvaddict.di.modules.Season;

import io.reactivex.Single;

import io.reactivex.Scheduler;

import java.util.List;

public class SeasonLoader {
  private final SearchRepository repository;
  private final Scheduler ioScheduler;
  private final Scheduler mainScheduler;

  SeasonLoader(SearchRepository repository,
               Scheduler ioScheduler,
               Scheduler mainScheduler) {
    this.repository = repository;
    this.ioScheduler = ioScheduler;
    this.mainScheduler = mainScheduler;
  }

  public Single<List<Season>> loadSeasons(int seriesId) {
    return repository.loadSeasons(seriesId)
        .subscribeOn(ioScheduler)
        .observeOn(mainScheduler);
  }
}
