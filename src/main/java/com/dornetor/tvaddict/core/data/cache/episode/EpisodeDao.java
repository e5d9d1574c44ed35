/*
 * Declares the episode cache operations. Entries are stored through a varargs insert. Each read
 * returns an RxJava Single, looking up entries by id, by series, by season or by a range of air
 * times, with a list result for every read except the lookup by id.
 */
package com.dornetor.tvaddict.core.data.cache.episode;

import io.reactivex.Single;

import java.util.List;

public interface EpisodeDao {

    Single<List<EpisodeCacheEntry>> getEpisodesForSeries(int series);

    void insert(EpisodeCacheEntry... episodes);

    Single<List<EpisodeCacheEntry>> getEpisodesForSeason(int series, int season);

    Single<List<EpisodeCacheEntry>> getEpisodesAiredUntil(int series, long endTime);

    Single<List<EpisodeCacheEntry>> getAiredEpisodes(int series);

    Single<EpisodeCacheEntry> findById(int id);

    Single<List<EpisodeCacheEntry>> getFirstEpisodeAiredBetween(int series, long start, long end);

    Single<List<EpisodeCacheEntry>> getNextEpisode(int series, long start);
}
