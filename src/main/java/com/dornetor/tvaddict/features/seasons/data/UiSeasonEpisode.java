/*
 * Defines the read-only episode model for the seasons screen and its builder. builder() returns an
 * AutoValue_UiSeasonEpisode.Builder, whose build() fails unless all five setters were called, so
 * callers can never obtain a partly filled episode.
 */
package com.dornetor.tvaddict.features.seasons.data;

public abstract class UiSeasonEpisode {
  public abstract int getEpisodeNumber();
  public abstract int getId();
  public abstract boolean isWatched();
  public abstract int getSeasonNumber();
  public abstract String getTitle();

  public static Builder builder() {
    return new AutoValue_UiSeasonEpisode.Builder();
  }

  public static abstract class Builder {
    public abstract Builder setEpisodeNumber(int episodeNumber);

    public abstract Builder setId(int id);

    public abstract Builder setSeasonNumber(int seasonNumber);

    public abstract Builder setTitle(String title);

    public abstract Builder setWatched(boolean watched);

    public abstract UiSeasonEpisode build();
  }
}
