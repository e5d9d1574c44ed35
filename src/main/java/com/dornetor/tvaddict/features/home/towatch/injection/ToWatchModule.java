/*
 * Static provide methods: a debounce of 300, which UnwatchedEpisodesSource2 uses as milliseconds,
 * and an EpisodeCache returned unchanged as both its writer and its source interface.
 */
package com.dornetor.tvaddict.features.home.towatch.injection;

public class ToWatchModule {
  static int provideDebounceMillis() {
    return 300;
  }

  static UnwatchedEpisodesWriter provideUnwatchedEpisodesWriter(EpisodeCache episodeCache) {
    return episodeCache;
  }

  static UnwatchedEpisodesSource provideUnwatchedEpisodesSource(EpisodeCache episodeCache) {
    return episodeCache;
  }
}
