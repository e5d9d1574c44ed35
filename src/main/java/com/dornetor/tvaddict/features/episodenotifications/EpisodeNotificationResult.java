/*
 * Abstract result value whose builder is always a new EpisodeNotificationListResult.Builder;
 * callers set the list and the flag, then call build.
 */
package com.dornetor.tvaddict.features.episodenotifications;

import java.util.List;

/**
 * The notifications found for one or more series, and whether every series' episodes were fetched
 * (false when a series fell back to the empty result). EpisodeNotificationListResult implements it.
 */
public abstract class EpisodeNotificationResult {

  public static Builder builder() {
    return new EpisodeNotificationListResult.Builder();
  }

  /**
   * The list holds EpisodeNotificationInfo values, so Kotlin code can pass EpisodeNotification
   * items through the typealias.
   */
  public abstract List<EpisodeNotificationInfo> getEpisodeNotificationList();

  public abstract boolean isEpisodesNotEmpty();

  public abstract static class Builder {
    public abstract Builder setEpisodeNotificationList(
        List<EpisodeNotificationInfo> episodeNotificationList);

    public abstract Builder setEpisodesNotEmpty(boolean episodesNotEmpty);

    public abstract EpisodeNotificationResult build();
  }
}
