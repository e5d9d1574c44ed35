/*
 * Immutable implementation of NextEpisode with value-based equality; its Builder checks that every
 * property was set before constructing one.
 */
package com.dornetor.tvaddict.features.seriesdetails.nextepisode;

/**
 * Both String fields are non-null in every instance, since the builder rejects null strings and
 * the constructor is private; equals and hashCode rely on this and do no null checks.
 */
final class NextEpisodeValue extends NextEpisode {
  private final String nextEpisodeDate;
  private final int id;
  private final int seriesId;
  private final int seasonNum;
  private final String seriesName;

  @Override
  public int getId() {
    return id;
  }

  @Override
  public String getNextEpisodeDate() {
    return nextEpisodeDate;
  }

  @Override
  public int getSeasonNum() {
    return seasonNum;
  }

  @Override
  public int getSeriesId() {
    return seriesId;
  }

  @Override
  public String getSeriesName() {
    return seriesName;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any NextEpisode, not only this class, and compares through getters, so another
    // implementation with the same five values counts as equal.
    if (o instanceof NextEpisode) {
      NextEpisode that = (NextEpisode) o;
      return this.nextEpisodeDate.equals(that.getNextEpisodeDate())
          && this.id == that.getId()
          && this.seriesId == that.getSeriesId()
          && this.seasonNum == that.getSeasonNum()
          && this.seriesName.equals(that.getSeriesName());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Multiplies by 1000003 and XORs in each field in the same order as equals; int overflow
    // simply wraps, which is harmless for hashing.
    int h = 1;
    h *= 1000003;
    h ^= nextEpisodeDate.hashCode();
    h *= 1000003;
    h ^= id;
    h *= 1000003;
    h ^= seriesId;
    h *= 1000003;
    h ^= seasonNum;
    h *= 1000003;
    h ^= seriesName.hashCode();
    return h;
  }

  @Override
  public String toString() {
    return "NextEpisode{"
         + "nextEpisodeDate=" + nextEpisodeDate + ", "
         + "id=" + id + ", "
         + "seriesId=" + seriesId + ", "
         + "seasonNum=" + seasonNum + ", "
         + "seriesName=" + seriesName
        + "}";
  }

  private NextEpisodeValue(
      String nextEpisodeDate,
      int id,
      int seriesId,
      int seasonNum,
      String seriesName) {
    this.nextEpisodeDate = nextEpisodeDate;
    this.id = id;
    this.seriesId = seriesId;
    this.seasonNum = seasonNum;
    this.seriesName = seriesName;
  }

  static final class Builder extends NextEpisode.Builder {
    private String nextEpisodeDate;
    /**
     * Integer rather than int so that null can mark an int property that was never set.
     */
    private Integer id;
    private Integer seriesId;
    private Integer seasonNum;
    private String seriesName;
    Builder() {
    }
    @Override
    public NextEpisode.Builder setNextEpisodeDate(String nextEpisodeDate) {
      // Null strings are rejected at set time, so build() reports a string as missing only when
      // its setter was never called.
      if (nextEpisodeDate == null) {
        throw new NullPointerException("Null nextEpisodeDate");
      }
      this.nextEpisodeDate = nextEpisodeDate;
      return this;
    }

    @Override
    public NextEpisode.Builder setSeasonNum(int seasonNum) {
      this.seasonNum = seasonNum;
      return this;
    }

    @Override
    public NextEpisode.Builder setSeriesId(int seriesId) {
      this.seriesId = seriesId;
      return this;
    }

    @Override
    public NextEpisode.Builder setSeriesName(String seriesName) {
      if (seriesName == null) {
        throw new NullPointerException("Null seriesName");
      }
      this.seriesName = seriesName;
      return this;
    }

    @Override
    public NextEpisode.Builder setId(int id) {
      this.id = id;
      return this;
    }

    @Override
    public NextEpisode build() {
      // Collects every unset name before throwing; calling only setId yields "Missing required
      // properties: nextEpisodeDate seriesId seasonNum seriesName".
      String missing = "";
      if (this.nextEpisodeDate == null) {
        missing += " nextEpisodeDate";
      }
      if (this.id == null) {
        missing += " id";
      }
      if (this.seriesId == null) {
        missing += " seriesId";
      }
      if (this.seasonNum == null) {
        missing += " seasonNum";
      }
      if (this.seriesName == null) {
        missing += " seriesName";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // The Integer fields unbox here, which cannot fail because the checks above ensured none is
      // null; the builder keeps its values, so build() can be called again.
      return new NextEpisodeValue(
          this.nextEpisodeDate,
          this.id,
          this.seriesId,
          this.seasonNum,
          this.seriesName);
    }
  }

}
