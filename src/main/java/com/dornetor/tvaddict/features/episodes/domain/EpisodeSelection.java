/*
 * Describes which episode is selected within a list of episode summaries. Both values are required
 * by the builder that builder() returns.
 */
package com.dornetor.tvaddict.features.episodes.domain;

import java.util.List;

public abstract class EpisodeSelection {

  public abstract int getSelectedEpisodeId();

  public abstract List<EpisodeSummary> getEpisodes();

  /**
   * Returns a new, empty builder; calling build() before setting both values throws
   * IllegalStateException.
   */
  public static Builder builder() {
    return new AutoValue_EpisodeSelection.Builder();
  }

  public abstract static class Builder {
    public abstract Builder setSelectedEpisodeId(int selectedEpisodeId);

    public abstract Builder setEpisodes(List<EpisodeSummary> episodes);

    public abstract EpisodeSelection build();
  }
}
