package com.dornetor.tvaddict.data.remote;

import com.dornetor.tvaddict.api.episode.EpisodeService;
import com.dornetor.tvaddict.schedulers.SourceApi;
import com.dornetor.tvaddict.tvdbv2.model.TvdbEpisode;
import f.a.q;

public final class EpisodeSource implements SourceApi<TvdbEpisode> {

  private final EpisodeService episodeApi;

  public EpisodeSource(EpisodeService episodeApi) {
    this.episodeApi = episodeApi;
  }

  @Override
  public final q<TvdbEpisode> loadSeries(final int episodeId) {
    return episodeApi.fetchEpisode(episodeId);
  }

}
