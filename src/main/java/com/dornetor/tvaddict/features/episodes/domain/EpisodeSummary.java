/*
 * Describes one row of a season's episode list: id, display title and aired episode number. All
 * three are required by the builder.
 */
package com.dornetor.tvaddict.features.episodes.domain;

public abstract class EpisodeSummary {
  public abstract int getId();

  public abstract String getEpisodeTitle();

  public abstract int getEpisodeNumber();

  /**
   * Each call returns a separate, empty builder.
   */
  public static Builder builder() {
    return new AutoValue_EpisodeSummary.Builder();
  }

  public abstract static class Builder {
    public abstract Builder setId(int id);

    public abstract Builder setEpisodeTitle(String episodeTitle);

    public abstract Builder setEpisodeNumber(int episodeNumber);

    public abstract EpisodeSummary build();
  }
}
