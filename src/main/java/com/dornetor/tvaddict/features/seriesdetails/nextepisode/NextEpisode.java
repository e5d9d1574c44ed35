/*
 * Immutable description of an upcoming episode, read through five getters and built only through
 * the nested Builder, whose concrete form is NextEpisodeValue.Builder.
 */
package com.dornetor.tvaddict.features.seriesdetails.nextepisode;

public abstract class NextEpisode {

  /**
   * Each call returns a fresh builder; build() throws unless all five setters were called.
   */
  public static Builder builder() {
    return new NextEpisodeValue.Builder();
  }

  public abstract int getId();

  public abstract String getNextEpisodeDate();

  public abstract int getSeasonNum();

  public abstract int getSeriesId();

  public abstract String getSeriesName();

  public abstract static class Builder {
    public abstract Builder setId(int id);
    public abstract Builder setNextEpisodeDate(String date);
    public abstract Builder setSeasonNum(int seasonNum);
    public abstract Builder setSeriesId(int seriesId);
    public abstract Builder setSeriesName(String seriesName);
    public abstract NextEpisode build();
  }
}
