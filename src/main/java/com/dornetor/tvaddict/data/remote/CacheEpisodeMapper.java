/*
 * Turns an EpisodeCacheEntry into the Episode value model by copying each field through the
 * builder: getEpisodeId feeds id and getAiredMillis feeds airTime. All eleven setters are called,
 * so build() never reports a missing property. A null string from the entry makes the matching
 * setter throw a NullPointerException.
 */
package com.dornetor.tvaddict.data.remote;

import com.dornetor.tvaddict.core.data.cache.episode.EpisodeCacheEntry;

public class CacheEpisodeMapper {

  public Episode toEpisode(EpisodeCacheEntry cacheEpisode) {
    return Episode.builder()
        .setOverview(cacheEpisode.getOverview())
        .setLastUpdated(cacheEpisode.getLastUpdated())
        .setFirstAired(cacheEpisode.getFirstAired())
        .setEpisodeName(cacheEpisode.getEpisodeName())
        .setDvdSeason(cacheEpisode.getDvdSeason())
        .setDvdEpisodeNumber(cacheEpisode.getDvdEpisodeNumber())
        .setAiredSeason(cacheEpisode.getAiredSeason())
        .setAiredEpisodeNumber(cacheEpisode.getAiredEpisodeNumber())
        .setAbsoluteNumber(cacheEpisode.getAbsoluteNumber())
        .setId(cacheEpisode.getEpisodeId())
        .setAirTime(cacheEpisode.getAiredMillis())
        .build();
  }
}
