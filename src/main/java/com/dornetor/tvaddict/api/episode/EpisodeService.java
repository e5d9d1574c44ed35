package com.dornetor.tvaddict.api.episode;

import com.dornetor.tvaddict.tvdbv2.episode.Episode;

import f.a.q;

import java.util.List;

/**
 * Ids are long here, while EpisodeApi takes series ids as String path segments.
 */
public interface EpisodeService {

    q<Episode> fetchEpisode(long id);

    q<List<Episode>> fetchEpisodePage(long seriesId, int page);

    q<List<Episode>> fetchSeriesEpisodes(long seriesId);
}
