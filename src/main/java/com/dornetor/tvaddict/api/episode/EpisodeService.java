/*
 * Contract for loading episodes as a Single: one by id, one page of a series, a whole series, or
 * one season.
 */
package com.dornetor.tvaddict.api.episode;

import com.dornetor.tvaddict.tvdbv2.episode.Episode;

import io.reactivex.Single;

import java.util.List;

public interface EpisodeService {

    Single<Episode> fetchEpisode(long id);

    Single<List<Episode>> fetchEpisodePage(long seriesId, int page);

    Single<List<Episode>> fetchSeriesEpisodes(long seriesId);

    Single<List<Episode>> fetchSeasonEpisodes(long seriesId, int season);
}
