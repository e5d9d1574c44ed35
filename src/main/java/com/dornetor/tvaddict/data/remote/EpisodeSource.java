/*
 * SourceApi adapter for one remote episode. loadSeries receives an episode id, not a show id, and
 * returns EpisodeService.fetchEpisode's Single as is.
 */
package com.dornetor.tvaddict.data.remote;

import com.dornetor.tvaddict.api.episode.EpisodeService;
import com.dornetor.tvaddict.schedulers.SourceApi;
import com.dornetor.tvaddict.tvdbv2.episode.Episode;
import io.reactivex.Single;

public final class EpisodeSource implements SourceApi<Episode> {

  private final EpisodeService episodeApi;

  public EpisodeSource(EpisodeService episodeApi) {
    this.episodeApi = episodeApi;
  }

  @Override
  public final Single<Episode> loadSeries(final int episodeId) {
    return episodeApi.fetchEpisode(episodeId);
  }

}
