package com.dornetor.tvaddict.data.remote;

import com.dornetor.tvaddict.api.episode.EpisodeService;
import com.dornetor.tvaddict.schedulers.SourceApi;
import com.dornetor.tvaddict.tvdbv2.model.TvdbEpisode;
import f.a.q;

import java.util.List;

/**
 * Remote source for every episode of one show. loadSeries takes a show id and returns the
 * EpisodeService result unchanged.
 */
public final class EpisodeListSource implements SourceApi<List<TvdbEpisode>> {

  private final EpisodeService episodeApi;

  public EpisodeListSource(EpisodeService episodeApi) {
    this.episodeApi = episodeApi;
  }

  @Override
  public final q<List<TvdbEpisode>> loadSeries(final int showId) {
    return episodeApi.fetchSeriesEpisodes(showId);
  }

}
