/*
 * Loads the display title of one season of a series. It loads all of the series' seasons from the
 * search repository and picks the one with the matching number, then EpisodeTitleFormatter formats
 * it. Work runs on the I/O scheduler and the result arrives on the main scheduler.
 */
package com.dornetor.tvaddict.features.episodes.domain;

import com.dornetor.tvaddict.di.modules.SearchRepository;
import com.dornetor.tvaddict.di.modules.Season;

import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import java.util.List;

public class EpisodeTitleLoader {
  private final SearchRepository episodeRepository;
  private final EpisodeTitleFormatter titleFormatter;

  private final io.reactivex.Scheduler ioScheduler;
  private final io.reactivex.Scheduler mainScheduler;

  EpisodeTitleLoader(
      SearchRepository episodeRepository,
      EpisodeTitleFormatter titleFormatter,
      io.reactivex.Scheduler ioScheduler,
      io.reactivex.Scheduler mainScheduler) {
    this.episodeRepository = episodeRepository;
    this.titleFormatter = titleFormatter;
    this.ioScheduler = ioScheduler;
    this.mainScheduler = mainScheduler;
  }

  // Title of the season with the given number, or an empty string when there is none.
  public io.reactivex.Single<String> loadEpisodeTitle(int seriesId, int seasonNumber) {
    return episodeRepository
        .loadSeasons(seriesId)
        .flatMap(
            (Function<List<Season>, io.reactivex.SingleSource<Season>>)
                seasons -> {
                  // When several seasons share the number, the first in list order wins;
                  // firstOrError fails with an error when none match.
                  return io.reactivex.Observable.fromIterable(seasons)
                      .filter((Predicate<Season>) season -> season.seasonNumber() == seasonNumber)
                      .firstOrError();
                })
        .map(titleFormatter::format)
        .onErrorResumeNext(io.reactivex.Single.just(""))
        .subscribeOn(ioScheduler)
        .observeOn(mainScheduler);
  }
}
