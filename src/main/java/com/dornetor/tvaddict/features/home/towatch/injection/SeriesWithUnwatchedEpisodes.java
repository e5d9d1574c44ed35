/*
 * Abstract value type pairing a user series with its unwatched episodes. builder() returns the
 * generated Builder, whose setters reject null and whose build() fails unless both values were
 * set. UnwatchedEpisodesSource2 reads both parts of each instance.
 */
package com.dornetor.tvaddict.features.home.towatch.injection;

import com.dornetor.tvaddict.data.remote.Episode;
import com.dornetor.tvaddict.data.repository.userseries.model.UserSeries;

import java.util.List;

public abstract class SeriesWithUnwatchedEpisodes {
  public abstract UserSeries series();

  public abstract List<Episode> unwatchedEpisodes();

  public static Builder builder() {
    return new AutoValue_SeriesWithUnwatchedEpisodes.Builder();
  }

  public abstract static class Builder {

    public abstract Builder series(UserSeries series);

    public abstract Builder unwatchedEpisodes(List<Episode> episodes);

    public abstract SeriesWithUnwatchedEpisodes build();

  }
}
