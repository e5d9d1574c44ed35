/*
 * Converts a remote tvdbv2 Episode into an EpisodeCacheEntry for a given show. Null optional
 * fields become zero or an empty string, and the TimestampParser turns the first-aired text plus
 * the show status into epoch milliseconds.
 */
package com.dornetor.tvaddict.data.remote;

import com.dornetor.tvaddict.core.data.cache.episode.EpisodeCacheEntry;
import com.dornetor.tvaddict.tvdbv2.episode.Episode;

public class TvdbEpisodeMapper {
  private final TimestampParser imageUrlResolver;

  public TvdbEpisodeMapper(TimestampParser imageUrlResolver) {
    this.imageUrlResolver = imageUrlResolver;
  }

  public EpisodeCacheEntry toCacheEpisode(Episode episode, int showId, String showStatus) {
    // Arguments are positional and must follow the EpisodeCacheEntry constructor order. The id and
    // the aired episode number pass through without a default, and firstAired is stored both
    // parsed and as raw text.
    return new EpisodeCacheEntry(
        episode.getId(),
        showId,
        intOrZero(episode.getDvdSeason()),
        intOrZero(episode.getLastUpdated()),
        intOrZero(episode.getAbsoluteNumber()),
        episode.getAiredEpisodeNumber(),
        intOrZero(episode.getAiredSeason()),
        floatOrZero(episode.getDvdEpisodeNumber()),
        imageUrlResolver.toEpochMillis(episode.getFirstAired(), showStatus),
        stringOrEmpty(episode.getOverview()),
        stringOrEmpty(episode.getEpisodeName()),
        episode.getFirstAired()
    );
  }

  private int intOrZero(Integer value) {
    return value == null ? 0 : value;
  }

  private float floatOrZero(Float value) {
    return value == null ? 0F : value;
  }

  private String stringOrEmpty(String value) {
    return value == null ? "" : value;
  }
}
