/*
 * Abstract value model for an episode with eleven read-only properties, created through builder(),
 * which returns the implementation's builder. empty() fills every property with zero or an empty
 * string, so it passes build()'s completeness check.
 */
package com.dornetor.tvaddict.data.remote;

/**
 * Data model for an Episode
 */
public abstract class Episode {

  /**
   * Every setter must be called here; leaving any out would make build() throw an
   * IllegalStateException naming the missing property.
   */
  public static Episode empty() {
    return builder()
        .setId(0)
        .setDvdSeason(0)
        .setOverview("")
        .setLastUpdated(0)
        .setAbsoluteNumber(0)
        .setEpisodeName("")
        .setFirstAired("")
        .setAiredSeason(0)
        .setDvdEpisodeNumber(0F)
        .setAiredEpisodeNumber(0)
        .setAirTime(0)
        .build();
  }

  public static EpisodeBuilder builder() {
    return new AutoValueEpisode.AutoValueEpisodeBuilder();
  }

  public abstract int id();
  public abstract int dvdSeason();

  public abstract String overview();
  public abstract int lastUpdated();
  public abstract int absoluteNumber();

  public abstract String episodeName();

  public abstract String firstAired();
  public abstract int airedSeason();

  public abstract float dvdEpisodeNumber();
  public abstract int airedEpisodeNumber();

  public abstract long airTime();

  /**
   * Fluent builder contract in which each setter returns the builder for chaining. In the shown
   * implementation, build() throws when a property was never set.
   */
  public static abstract class EpisodeBuilder {

    public abstract EpisodeBuilder setId(int id);

    public abstract EpisodeBuilder setDvdSeason(int dvdSeason);

    public abstract EpisodeBuilder setOverview(String overview);

    public abstract EpisodeBuilder setLastUpdated(int lastUpdated);

    public abstract EpisodeBuilder setAbsoluteNumber(int absoluteNumber);

    public abstract EpisodeBuilder setEpisodeName(String episodeName);

    public abstract EpisodeBuilder setFirstAired(String firstAired);

    public abstract EpisodeBuilder setAiredSeason(int airedSeason);

    public abstract EpisodeBuilder setDvdEpisodeNumber(float dvdEpisodeNumber);

    public abstract EpisodeBuilder setAiredEpisodeNumber(int airedEpisodeNumber);

    public abstract EpisodeBuilder setAirTime(long time);

    public abstract Episode build();
  }

}
