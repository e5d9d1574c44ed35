package com.dornetor.tvaddict.data.remote;

import com.dornetor.tvaddict.api.episode.EpisodeService;
import com.dornetor.tvaddict.data.repository.cache.SeriesCacheSource;
import com.dornetor.tvaddict.data.repository.cache.SeriesDataSource;
import com.dornetor.tvaddict.schedulers.SourceApi;
import com.dornetor.tvaddict.schedulers.SourceCache;
import com.dornetor.tvaddict.tvdbv2.model.TvdbEpisode;
import com.dornetor.tvaddict.logging.Logger;

import java.util.List;

public class EpisodeModule {

  SourceApi<TvdbEpisode> provideEpisodeSource(EpisodeService api) {
    return new EpisodeSource(api);
  }

  SourceApi<List<TvdbEpisode>> provideEpisodeListSource(EpisodeService api) {
    return new EpisodeListSource(api);
  }

  /**
   * Wraps the API source in a SourceCache. Each call creates a new wrapper.
   */
  SourceCache<TvdbEpisode> wrapEpisodeSource(SourceApi<TvdbEpisode> source) {
    return new SourceCache<>(source);
  }

  SourceCache<List<TvdbEpisode>> wrapEpisodeListSource(SourceApi<List<TvdbEpisode>> source) {
    return new SourceCache<>(source);
  }

  /**
   * Both repository methods build a SeriesCacheSource from the same two dependencies. Only the
   * generic type differs.
   */
  static SeriesDataSource<Episode> provideEpisodeRepository(
      d.b.a.d.a_2 database,
      Logger settingsStore) {
    return new SeriesCacheSource<>(database, settingsStore);
  }

  static SeriesDataSource<List<Episode>> provideEpisodeListRepository(
      d.b.a.d.a_2 database,
      Logger settingsStore) {
    return new SeriesCacheSource<>(database, settingsStore);
  }

  /**
   * Exposes the repository under the EpisodeApi interface by returning the same object.
   */
  static EpisodeApi upcast(EpisodeCacheRepository episodeRepository) {
    return episodeRepository;
  }
}
