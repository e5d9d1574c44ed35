/*
 * Abstract episode value with two naming styles. Subclasses implement only the get-prefixed
 * accessors and the set-prefixed builder methods, and every unprefixed accessor or builder method
 * forwards to its prefixed twin. Reading or writing through either style therefore reaches the
 * same property.
 */
package com.dornetor.tvaddict.features.episodenotifications;

/**
 * One episode to notify about. EpisodeNotificationItem is the only implementation; Kotlin callers
 * name it EpisodeNotification and use the unprefixed accessors and builder setters.
 */
public abstract class EpisodeNotificationInfo {

  /**
   * Each call returns a new, empty EpisodeNotificationItem.Builder, so builders are never shared.
   */
  public static Builder builder() {
    return new EpisodeNotificationItem.Builder();
  }

  /**
   * The air time in milliseconds, also readable through airTimeMillis().
   */
  public abstract long getAiringMillis();

  public abstract int getEpisodeId();

  public abstract String getEpisodeName();

  public abstract int getEpisodeNumber();

  public abstract int getEpisodeSeason();

  public abstract String getOverview();

  public abstract int getSeriesId();

  public abstract String getSeriesName();

  public long airTimeMillis() {
    return getAiringMillis();
  }

  public int episodeId() {
    return getEpisodeId();
  }

  public String episodeName() {
    return getEpisodeName();
  }

  public int episodeNumber() {
    return getEpisodeNumber();
  }

  /**
   * seasonNumber() reads getEpisodeSeason(); there is no separate season field behind it.
   */
  public int seasonNumber() {
    return getEpisodeSeason();
  }

  public String overview() {
    return getOverview();
  }

  public int seriesId() {
    return getSeriesId();
  }

  public String seriesName() {
    return getSeriesName();
  }

  public abstract static class Builder {
    public abstract Builder setEpisodeId(int episodeId);

    public abstract Builder setEpisodeName(String episodeName);

    public abstract Builder setEpisodeNumber(int episodeNumber);

    public abstract Builder setEpisodeSeason(int episodeSeason);

    public abstract Builder setOverview(String overview);

    public abstract Builder setAiringMillis(long airingMillis);

    public abstract Builder setSeriesId(int seriesId);

    public abstract Builder setSeriesName(String seriesName);

    public abstract EpisodeNotificationInfo build();

    /**
     * Each unprefixed setter returns whatever its set method returns, so chaining works as long as
     * the set methods return the builder.
     */
    public Builder airTimeMillis(long airTimeMillis) {
      return setAiringMillis(airTimeMillis);
    }

    public Builder episodeId(int episodeId) {
      return setEpisodeId(episodeId);
    }

    public Builder episodeName(String episodeName) {
      return setEpisodeName(episodeName);
    }

    public Builder episodeNumber(int episodeNumber) {
      return setEpisodeNumber(episodeNumber);
    }

    /**
     * seasonNumber(n) stores n through setEpisodeSeason, so getEpisodeSeason() and seasonNumber()
     * both see that same value.
     */
    public Builder seasonNumber(int seasonNumber) {
      return setEpisodeSeason(seasonNumber);
    }

    public Builder overview(String overview) {
      return setOverview(overview);
    }

    public Builder seriesId(int seriesId) {
      return setSeriesId(seriesId);
    }

    public Builder seriesName(String seriesName) {
      return setSeriesName(seriesName);
    }
  }
}
