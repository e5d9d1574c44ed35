/*
 * Turns the user's series into a sorted list of series tiles, saving each series' unwatched
 * episodes into the writer along the way. For every series list from the repository, it looks up
 * episodes aired up to one fixed time and writes them to the sink. It then folds the results into
 * a map keyed by series id and, once that map stays unchanged for the debounce interval, emits one
 * tile for each series that has episodes. Work is subscribed on upToDateNextEpisodeClient, the
 * debounce timer runs on toWatchClient, and results are delivered on remoteDataSourceClient.
 */
package com.dornetor.tvaddict.features.home.towatch.injection;

import com.dornetor.tvaddict.series.sync.UserDataRepository;
import com.dornetor.tvaddict.di.StringComparator;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class UnwatchedEpisodesSource2 {
  private final UserDataRepository userDataRepository;
  private final StringComparator comparator;
  private final UnwatchedSeriesFactory unwatchedSeriesFactory;
  private final Clock clock;
  private final io.reactivex.Scheduler toWatchClient;
  private final io.reactivex.Scheduler upToDateNextEpisodeClient;
  private final io.reactivex.Scheduler remoteDataSourceClient;
  /**
   * Debounce length in milliseconds, timed on toWatchClient; ToWatchModule provides 300.
   */
  private final int debounceMillis;
  /**
   * Receives each series' unwatched episodes before that series' tile is built.
   */
  private final UnwatchedEpisodesWriter sink;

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
    this.userDataRepository = userDataRepository;
    this.comparator = comparator;
    this.unwatchedSeriesFactory = unwatchedSeriesFactory;
    this.clock = clock;
    this.toWatchClient = toWatchClient;
    this.upToDateNextEpisodeClient = upToDateNextEpisodeClient;
    this.remoteDataSourceClient = remoteDataSourceClient;
    this.debounceMillis = debounceMillis;
    this.sink = sink;
  }

  /**
   * ToWatchPresenter calls this once per refresh emission. One tile a series of the user's that has
   * aired, unwatched episodes, ordered by name; the tile's id is the series id. Each series'
   * unwatched episodes are handed to the sink first, where the tile's episode sheet reads them.
   */
  public io.reactivex.Observable<List<UnwatchedEpisode>> getUnwatchedEpisodes() {
    // Read once per call, so every lookup in this stream uses the same cutoff, including lookups
    // after a new series list arrives. Only a new call, such as the presenter's next refresh,
    // takes a later time.
    final long now = clock.now();
    // switchMap drops the lookups and the map of an older series list when a new list arrives, so
    // series no longer in the list drop out. A result is folded in only after the sink write for
    // its series completes, and a failing write or lookup ends the whole stream. With no series,
    // only scan's empty seed passes, giving one empty tile list.
    return userDataRepository.getAllSeries()
        .switchMap(series -> io.reactivex.Observable.fromIterable(series)
            .flatMap(userSeries -> userDataRepository.getUnwatchedEpisodesAiredUntil(userSeries.getId(), now)
                .map(episodes -> unwatchedSeriesFactory.createSeriesWithUnwatchedEpisodes(userSeries, episodes)))
            .flatMapSingle(unwatched -> sink.saveUnwatchedEpisodes(unwatched.unwatchedEpisodes(),
                unwatched.series().getId(), unwatched.series().getSeriesName()).toSingleDefault(unwatched))
            // The latest episodes of each series, keyed by its id
            .scan(Collections.<Integer, SeriesWithUnwatchedEpisodes>emptyMap(), (tiles, unwatched) -> {
              // A copy is made so that maps already emitted stay unchanged. For example, series
              // answering at 0, 100 and 250 ms produce the seed and three maps. With a 300 ms
              // debounce only the last map passes, at 550 ms, if nothing newer arrives and the
              // stream is still open.
              Map<Integer, SeriesWithUnwatchedEpisodes> merged = new HashMap<>(tiles);
              // A newer result for the same series id replaces the older one. A series with no
              // unwatched episodes stays in the map but is filtered out of the tiles below, so it
              // reappears once a later result has episodes.
              merged.put(unwatched.series().getId(), unwatched);
              return merged;
            })
            .debounce(debounceMillis, TimeUnit.MILLISECONDS, toWatchClient)
            .flatMapSingle(tiles -> io.reactivex.Observable.fromIterable(tiles.values())
                .filter(unwatched -> !unwatched.unwatchedEpisodes().isEmpty())
                .map(unwatched -> new UnwatchedEpisode(unwatched.series().getId(), false, 0, 0,
                    unwatched.series().getId(), "", unwatched.series().getSeriesName()))
                .sorted((left, right) -> comparator.compare(left.getSeriesName(), right.getSeriesName()))
                .toList()))
        .subscribeOn(upToDateNextEpisodeClient)
        .observeOn(remoteDataSourceClient);
  }
}
