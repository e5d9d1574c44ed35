/*
 * Dagger bindings for episode data. It turns an EpisodeService into SourceApi objects for one
 * episode or for a show's episode list, wraps those in SourceCache, and builds SeriesCacheSource
 * repositories from a SchedulerProvider and a Logger. The tvdbv2 Episode is written fully
 * qualified because this package declares its own Episode.
 */
package com.dornetor.tvaddict.data.remote;

import com.dornetor.tvaddict.api.episode.EpisodeService;
import com.dornetor.tvaddict.data.repository.cache.SeriesCacheSource;
import com.dornetor.tvaddict.data.repository.cache.SeriesDataSource;
import com.dornetor.tvaddict.schedulers.SourceApi;
import com.dornetor.tvaddict.schedulers.SourceCache;
import com.dornetor.tvaddict.logging.Logger;

import java.util.List;

public class EpisodeModule {

  /**
   * These are instance methods, unlike the static ones below, so their factories need a module
   * object to call them.
   */
  SourceApi<com.dornetor.tvaddict.tvdbv2.episode.Episode> provideEpisodeSource(EpisodeService api) {
    return new EpisodeSource(api);
  }

  SourceApi<List<com.dornetor.tvaddict.tvdbv2.episode.Episode>> provideEpisodeListSource(EpisodeService api) {
    return new EpisodeListSource(api);
  }

  SourceCache<com.dornetor.tvaddict.tvdbv2.episode.Episode> wrapEpisodeSource(SourceApi<com.dornetor.tvaddict.tvdbv2.episode.Episode> source) {
    return new SourceCache<>(source);
  }

  SourceCache<List<com.dornetor.tvaddict.tvdbv2.episode.Episode>> wrapEpisodeListSource(SourceApi<List<com.dornetor.tvaddict.tvdbv2.episode.Episode>> source) {
    return new SourceCache<>(source);
  }

  static SeriesDataSource<Episode> provideEpisodeRepository(
      app.scheduler.SchedulerProvider database,
      Logger settingsStore) {
    return new SeriesCacheSource<>(database, settingsStore);
  }

  static SeriesDataSource<List<Episode>> provideEpisodeListRepository(
      app.scheduler.SchedulerProvider database,
      Logger settingsStore) {
    return new SeriesCacheSource<>(database, settingsStore);
  }

  /**
   * Exposes the repository under the EpisodeApi type without wrapping it.
   */
  static EpisodeApi upcast(EpisodeCacheRepository episodeRepository) {
    return episodeRepository;
  }
}
