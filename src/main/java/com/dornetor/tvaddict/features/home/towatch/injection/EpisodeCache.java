package com.dornetor.tvaddict.features.home.towatch.injection;

import com.dornetor.tvaddict.data.remote.Episode;

import f.a.d0.a_2;
import f.a.d0.b_2;
import f.a.d0.c_2;
import f.a.x.f_2;
import f.a.x.i_2;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as both UnwatchedEpisodesWriter and UnwatchedEpisodesSource. Writes made through one
 * interface are read back through the other on the same instance.
 */
public class EpisodeCache implements UnwatchedEpisodesWriter, UnwatchedEpisodesSource {

  private final c_2<UnwatchedEpisodesOfSeries> writeSubject = b_2.n();
  private final c_2<Map<Integer, UnwatchedEpisodesOfSeries>> cacheSubject
      = a_2.g(Collections.<Integer, UnwatchedEpisodesOfSeries>emptyMap());

  public EpisodeCache() {
    // Every written series is merged into one map, which is then published to the cache.
    writeSubject
        .g(new f.a.x.g_2<UnwatchedEpisodesOfSeries, Map<Integer, UnwatchedEpisodesOfSeries>>() {
          @Override public Map<Integer, UnwatchedEpisodesOfSeries> apply(
              UnwatchedEpisodesOfSeries unwatchedEpisodesOfSeries) {
            return toSeriesMap(unwatchedEpisodesOfSeries);
          }
        })
        .a(new f.a.x.c_2<Map<Integer, UnwatchedEpisodesOfSeries>,
            Map<Integer, UnwatchedEpisodesOfSeries>, Map<Integer, UnwatchedEpisodesOfSeries>>() {
          @Override
          public Map<Integer, UnwatchedEpisodesOfSeries> apply(
              Map<Integer, UnwatchedEpisodesOfSeries> current,
              Map<Integer, UnwatchedEpisodesOfSeries> next) throws Exception {
            // A series whose id is already present is replaced, and others are added. For example,
            // {7: A} merged with {7: B} gives {7: B}.
            return mergeMaps(current, next);
          }
        })
        .b(new f_2<Map<Integer, UnwatchedEpisodesOfSeries>>() {
          @Override public void accept(Map<Integer, UnwatchedEpisodesOfSeries> map)
              throws Exception {
            cacheSubject.onNext(map);
          }
        })
        .c(f.a.k_2.m())
        .i();
  }

  private Map<Integer, UnwatchedEpisodesOfSeries> toSeriesMap(
      UnwatchedEpisodesOfSeries unwatchedEpisodesOfSeries) {
    Map<Integer, UnwatchedEpisodesOfSeries> map = new HashMap<>();
    // A single entry keyed by getSeriesId, ready to be merged.
    map.put(unwatchedEpisodesOfSeries.getSeriesId(), unwatchedEpisodesOfSeries);
    return map;
  }

  @Override public f.a.b_2 saveUnwatchedEpisodes(final List<? extends Episode> unwatched,
      final int seriesId,
      final String seriesName) {
    return f.a.b_2.b(new f.a.x.a_2() {
      @Override public void run() throws Exception {
        // Only run() writes; building the return value sends nothing.
        writeSubject.onNext(new UnwatchedEpisodesOfSeries(unwatched, seriesId, seriesName));
      }
    });
  }

  @Override
  public f.a.k_2<UnwatchedEpisodesOfSeries> observeUnwatchedEpisodes(final int seriesId) {
    return cacheSubject.a(new i_2<Map<Integer, UnwatchedEpisodesOfSeries>>() {
      @Override public boolean test(Map<Integer, UnwatchedEpisodesOfSeries> integerUnwatchedEpisodesOfSeriesMap)
          throws Exception {
        // Returns true only for maps that hold this seriesId. map.get(seriesId) below assumes that
        // key is present.
        return integerUnwatchedEpisodesOfSeriesMap.containsKey(seriesId);
      }
    }).g(new f.a.x.g_2<Map<Integer, UnwatchedEpisodesOfSeries>, UnwatchedEpisodesOfSeries>() {
      @Override public UnwatchedEpisodesOfSeries apply(
          Map<Integer, UnwatchedEpisodesOfSeries> map) throws Exception {
        return map.get(seriesId);
      }
    })
        .a(new UnwatchedEpisodesOfSeries(Collections.<Episode>emptyList(), seriesId, ""));
  }

  /**
   * putAll writes into current and returns it, so the merged result is the same map object as
   * current.
   */
  private Map<Integer, UnwatchedEpisodesOfSeries> mergeMaps(
      Map<Integer, UnwatchedEpisodesOfSeries> current,
      Map<Integer, UnwatchedEpisodesOfSeries> next) {
    current.putAll(next);
    return current;
  }
}
