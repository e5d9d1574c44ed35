/*
 * Describes the detail data for one episode: id, image, air time, overview text and watched flag.
 * Instances come only from builder(), whose build() requires all five properties.
 */
package com.dornetor.tvaddict.features.episodes.domain;

public abstract class EpisodeDetails {

  public abstract int getId();

  public abstract String getImage();

  public abstract String getAirsTime();

  public abstract String getOverview();

  public abstract boolean isWatched();

  /**
   * Every call returns a fresh, empty builder, so one builder's state is never shared with
   * another.
   */
  public static Builder builder() {
    return new AutoValue_EpisodeDetails.Builder();
  }

  public abstract static class Builder {
    public abstract Builder setId(int id);

    public abstract Builder setImage(String image);

    public abstract Builder setOverview(String overview);

    public abstract Builder setAirsTime(String airsTime);

    public abstract Builder setWatched(boolean isWatched);

    public abstract EpisodeDetails build();
  }
}
