/*
 * SourceApi adapter that fetches a show's full episode list from EpisodeService. loadSeries takes
 * a show id and returns the service's Single as is, adding no scheduling or caching.
 */
package com.dornetor.tvaddict.data.remote;

import com.dornetor.tvaddict.api.episode.EpisodeService;
import com.dornetor.tvaddict.schedulers.SourceApi;
import com.dornetor.tvaddict.tvdbv2.episode.Episode;
import io.reactivex.Single;

import java.util.List;

public final class EpisodeListSource implements SourceApi<List<Episode>> {

  private final EpisodeService episodeApi;

  public EpisodeListSource(EpisodeService episodeApi) {
    this.episodeApi = episodeApi;
  }

  @Override
  public final Single<List<Episode>> loadSeries(final int showId) {
    return episodeApi.fetchSeriesEpisodes(showId);
  }

}
