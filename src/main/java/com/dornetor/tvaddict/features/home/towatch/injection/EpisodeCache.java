/*
 * In-memory store of unwatched episodes per series, written through one subject and read through
 * another. saveUnwatchedEpisodes pushes a series record into writeSubject when its Completable is
 * subscribed. The constructor's chain wraps each record in a one-entry map, merges it into the
 * running map with scan, and publishes the result on cacheSubject. observeUnwatchedEpisodes
 * filters that stream down to one series id.
 */
package com.dornetor.tvaddict.features.home.towatch.injection;

import com.dornetor.tvaddict.data.remote.Episode;

import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EpisodeCache implements UnwatchedEpisodesWriter, UnwatchedEpisodesSource {

  /**
   * Subscribed in the constructor, so every write made after construction enters the merge chain;
   * the scan in that chain holds the running map.
   */
  private final Subject<UnwatchedEpisodesOfSeries> writeSubject = PublishSubject.create();
  /**
   * Starts with an empty map and replays the latest map to each new reader, so a reader that
   * subscribes after a write sees that write at once.
   */
  private final Subject<Map<Integer, UnwatchedEpisodesOfSeries>> cacheSubject
      = BehaviorSubject.createDefault(Collections.<Integer, UnwatchedEpisodesOfSeries>emptyMap());

  public EpisodeCache() {
    // Every written series is merged into one map, which is then published to the cache.
    writeSubject
        .map(new io.reactivex.functions.Function<UnwatchedEpisodesOfSeries, Map<Integer, UnwatchedEpisodesOfSeries>>() {
          @Override public Map<Integer, UnwatchedEpisodesOfSeries> apply(
              UnwatchedEpisodesOfSeries unwatchedEpisodesOfSeries) {
            return toSeriesMap(unwatchedEpisodesOfSeries);
          }
        })
        .scan(new io.reactivex.functions.BiFunction<Map<Integer, UnwatchedEpisodesOfSeries>,
            Map<Integer, UnwatchedEpisodesOfSeries>, Map<Integer, UnwatchedEpisodesOfSeries>>() {
          @Override
          public Map<Integer, UnwatchedEpisodesOfSeries> apply(
              Map<Integer, UnwatchedEpisodesOfSeries> current,
              Map<Integer, UnwatchedEpisodesOfSeries> next) throws Exception {
            // Without a seed, scan passes the first one-entry map through as is and merges each
            // later one into the running map. For example, writes for series 5, then 7, then 5
            // again publish {5}, then {5, 7}, then {5, 7} holding the newer record for 5.
            return mergeMaps(current, next);
          }
        })
        .doOnNext(new Consumer<Map<Integer, UnwatchedEpisodesOfSeries>>() {
          @Override public void accept(Map<Integer, UnwatchedEpisodesOfSeries> map)
              throws Exception {
            cacheSubject.onNext(map);
          }
        })
        .onErrorResumeNext(io.reactivex.Observable.never())
        .subscribe();
  }

  private Map<Integer, UnwatchedEpisodesOfSeries> toSeriesMap(
      UnwatchedEpisodesOfSeries unwatchedEpisodesOfSeries) {
    Map<Integer, UnwatchedEpisodesOfSeries> map = new HashMap<>();
    map.put(unwatchedEpisodesOfSeries.getSeriesId(), unwatchedEpisodesOfSeries);
    return map;
  }

  @Override public io.reactivex.Completable saveUnwatchedEpisodes(final List<? extends Episode> unwatched,
      final int seriesId,
      final String seriesName) {
    // Nothing is written until the Completable is subscribed, and each subscription writes the
    // record again.
    return io.reactivex.Completable.fromAction(new io.reactivex.functions.Action() {
      @Override public void run() throws Exception {
        writeSubject.onNext(new UnwatchedEpisodesOfSeries(unwatched, seriesId, seriesName));
      }
    });
  }

  @Override
  public io.reactivex.Observable<UnwatchedEpisodesOfSeries> observeUnwatchedEpisodes(final int seriesId) {
    // Only maps that contain the id pass, so a reader waits until that series is written, and then
    // gets its record again on every later write of any series. cacheSubject is private and never
    // completed here, so defaultIfEmpty, which acts only on a stream that completes empty, does
    // not emit.
    return cacheSubject.filter(new Predicate<Map<Integer, UnwatchedEpisodesOfSeries>>() {
      @Override public boolean test(Map<Integer, UnwatchedEpisodesOfSeries> integerUnwatchedEpisodesOfSeriesMap)
          throws Exception {
        return integerUnwatchedEpisodesOfSeriesMap.containsKey(seriesId);
      }
    }).map(new io.reactivex.functions.Function<Map<Integer, UnwatchedEpisodesOfSeries>, UnwatchedEpisodesOfSeries>() {
      @Override public UnwatchedEpisodesOfSeries apply(
          Map<Integer, UnwatchedEpisodesOfSeries> map) throws Exception {
        return map.get(seriesId);
      }
    })
        .defaultIfEmpty(new UnwatchedEpisodesOfSeries(Collections.<Episode>emptyList(), seriesId, ""));
  }

  /**
   * The merged result is a new map, so a map already published to the cache is never changed.
   */
  private Map<Integer, UnwatchedEpisodesOfSeries> mergeMaps(
      Map<Integer, UnwatchedEpisodesOfSeries> current,
      Map<Integer, UnwatchedEpisodesOfSeries> next) {
    Map<Integer, UnwatchedEpisodesOfSeries> merged = new HashMap<>(current);
    // Entries of next replace those of current that have the same series id.
    merged.putAll(next);
    return merged;
  }
}
