/*
 * Immutable value implementation of Episode holding eleven fields, with equals, hashCode and
 * toString computed over all of them in one fixed order. The private constructor is called only
 * from the nested builder's build(). The builder's boxed fields stay null until set, so build()
 * can see which properties were never supplied and refuses to create a partial episode. String
 * setters reject null at once, so every built instance has a non-null overview, episodeName and
 * firstAired. equals and hashCode rely on that when they call methods on those fields.
 */
package com.dornetor.tvaddict.data.remote;

final class AutoValueEpisode extends Episode {

  private final int id;
  private final int dvdSeason;
  
  private final String overview;
  private final int lastUpdated;
  private final int absoluteNumber;
  
  private final String episodeName;
  
  private final String firstAired;
  private final int airedSeason;
  private final float dvdEpisodeNumber;
  private final int airedEpisodeNumber;
  private final long airTime;

  @Override
  public int id() {
    return id;
  }

  @Override
  public int dvdSeason() {
    return dvdSeason;
  }

  @Override
  public String overview() {
    return overview;
  }

  @Override
  public int lastUpdated() {
    return lastUpdated;
  }

  @Override
  public int absoluteNumber() {
    return absoluteNumber;
  }

  @Override
  public String episodeName() {
    return episodeName;
  }

  @Override
  public String firstAired() {
    return firstAired;
  }

  @Override
  public int airedSeason() {
    return airedSeason;
  }

  @Override
  public float dvdEpisodeNumber() {
    return dvdEpisodeNumber;
  }

  @Override
  public int airedEpisodeNumber() {
    return airedEpisodeNumber;
  }

  @Override
  public long airTime() {
    return airTime;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any Episode implementation, not just this class, and compares through the accessors,
    // so two different implementations with equal fields are equal.
    if (o instanceof Episode) {
      Episode that = (Episode) o;
      // Strings are compared by calling equals on this side's fields, which the builder guarantees
      // are non-null. dvdEpisodeNumber is compared with Float.floatToIntBits, so NaN equals NaN
      // and 0.0F differs from -0.0F, which keeps equals consistent with hashCode.
      return (this.id == that.id())
           && (this.dvdSeason == that.dvdSeason())
           && (this.overview.equals(that.overview()))
           && (this.lastUpdated == that.lastUpdated())
           && (this.absoluteNumber == that.absoluteNumber())
           && (this.episodeName.equals(that.episodeName()))
           && (this.firstAired.equals(that.firstAired()))
           && (this.airedSeason == that.airedSeason())
           && (Float.floatToIntBits(this.dvdEpisodeNumber) == Float.floatToIntBits(that.dvdEpisodeNumber()))
           && (this.airedEpisodeNumber == that.airedEpisodeNumber())
           && (this.airTime == that.airTime());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Multiply-then-xor hash with the constant 1000003, over the fields in the same order as
    // equals; int overflow simply wraps. Example: the first multiply gives 1000003, then xor with
    // id 5 gives 1000006.
    int h = 1;
    h *= 1000003;
    h ^= this.id;
    h *= 1000003;
    h ^= this.dvdSeason;
    h *= 1000003;
    h ^= this.overview.hashCode();
    h *= 1000003;
    h ^= this.lastUpdated;
    h *= 1000003;
    h ^= this.absoluteNumber;
    h *= 1000003;
    h ^= this.episodeName.hashCode();
    h *= 1000003;
    h ^= this.firstAired.hashCode();
    h *= 1000003;
    h ^= this.airedSeason;
    h *= 1000003;
    h ^= Float.floatToIntBits(this.dvdEpisodeNumber);
    h *= 1000003;
    h ^= this.airedEpisodeNumber;
    h *= 1000003;
    // The long is folded by xoring its upper 32 bits into its lower ones, and the compound ^= then
    // narrows the result to int. Example: airTime 2^32 + 1 folds to 1 ^ (2^32 + 1), whose low 32
    // bits are 0.
    h ^= (this.airTime >>> 32) ^ this.airTime;
    return h;
  }

  @Override
  public String toString() {
    // Prints every field as name=value inside Episode{...}, with strings unquoted.
    return "Episode{"
        + "id=" + id + ", "
        + "dvdSeason=" + dvdSeason + ", "
        + "overview=" + overview + ", "
        + "lastUpdated=" + lastUpdated + ", "
        + "absoluteNumber=" + absoluteNumber + ", "
        + "episodeName=" + episodeName + ", "
        + "firstAired=" + firstAired + ", "
        + "airedSeason=" + airedSeason + ", "
        + "dvdEpisodeNumber=" + dvdEpisodeNumber + ", "
        + "airedEpisodeNumber=" + airedEpisodeNumber + ", "
        + "airTime=" + airTime
        + "}";
  }

  /**
   * Private, so build() is the only way in and completeness is checked there; the strings are
   * stored as given.
   */
  private AutoValueEpisode(
      int id,
      int dvdSeason,
      String overview,
      int lastUpdated,
      int absoluteNumber,
      String episodeName,
      String firstAired,
      int airedSeason,
      float dvdEpisodeNumber,
      int airedEpisodeNumber,
      long airTime) {
    this.id = id;
    this.dvdSeason = dvdSeason;
    this.overview = overview;
    this.lastUpdated = lastUpdated;
    this.absoluteNumber = absoluteNumber;
    this.episodeName = episodeName;
    this.firstAired = firstAired;
    this.airedSeason = airedSeason;
    this.dvdEpisodeNumber = dvdEpisodeNumber;
    this.airedEpisodeNumber = airedEpisodeNumber;
    this.airTime = airTime;
  }

  /**
   * Mutable builder whose boxed Integer, Float and Long fields start null, which build() reads as
   * "not set". A primitive zero could not be told apart from an explicit 0.
   */
  static final class AutoValueEpisodeBuilder extends EpisodeBuilder {
    private Integer id;
    private Integer dvdSeason;
    private String overview;
    private Integer lastUpdated;
    private Integer absoluteNumber;
    private String episodeName;
    private String firstAired;
    private Integer airedSeason;
    private Float dvdEpisodeNumber;
    private Integer airedEpisodeNumber;
    private Long airTime;
    AutoValueEpisodeBuilder() {
    }
    @Override
    public EpisodeBuilder setId(int id) {
      // Autoboxing the int marks id as set; calling the setter again just overwrites the earlier
      // value.
      this.id = id;
      return this;
    }
    @Override
    public EpisodeBuilder setDvdSeason(int dvdSeason) {
      this.dvdSeason = dvdSeason;
      return this;
    }
    @Override
    public EpisodeBuilder setOverview(String overview) {
      // Null is rejected when the value is set rather than at build(), so the NullPointerException
      // points at the caller that passed it.
      if (overview == null) {
        throw new NullPointerException("Null overview");
      }
      this.overview = overview;
      return this;
    }
    @Override
    public EpisodeBuilder setLastUpdated(int lastUpdated) {
      this.lastUpdated = lastUpdated;
      return this;
    }
    @Override
    public EpisodeBuilder setAbsoluteNumber(int absoluteNumber) {
      this.absoluteNumber = absoluteNumber;
      return this;
    }
    @Override
    public EpisodeBuilder setEpisodeName(String episodeName) {
      if (episodeName == null) {
        throw new NullPointerException("Null episodeName");
      }
      this.episodeName = episodeName;
      return this;
    }
    @Override
    public EpisodeBuilder setFirstAired(String firstAired) {
      if (firstAired == null) {
        throw new NullPointerException("Null firstAired");
      }
      this.firstAired = firstAired;
      return this;
    }
    @Override
    public EpisodeBuilder setAiredSeason(int airedSeason) {
      this.airedSeason = airedSeason;
      return this;
    }
    @Override
    public EpisodeBuilder setDvdEpisodeNumber(float dvdEpisodeNumber) {
      this.dvdEpisodeNumber = dvdEpisodeNumber;
      return this;
    }
    @Override
    public EpisodeBuilder setAiredEpisodeNumber(int airedEpisodeNumber) {
      this.airedEpisodeNumber = airedEpisodeNumber;
      return this;
    }
    @Override
    public EpisodeBuilder setAirTime(long airTime) {
      this.airTime = airTime;
      return this;
    }
    @Override
    public Episode build() {
      // Collects the name of every unset property, each with a leading space, so one exception
      // lists all the gaps. Example: with id and airTime unset, the message reads "Missing
      // required properties: id airTime".
      String missing = "";
      if (this.id == null) {
        missing += " id";
      }
      if (this.dvdSeason == null) {
        missing += " dvdSeason";
      }
      if (this.overview == null) {
        missing += " overview";
      }
      if (this.lastUpdated == null) {
        missing += " lastUpdated";
      }
      if (this.absoluteNumber == null) {
        missing += " absoluteNumber";
      }
      if (this.episodeName == null) {
        missing += " episodeName";
      }
      if (this.firstAired == null) {
        missing += " firstAired";
      }
      if (this.airedSeason == null) {
        missing += " airedSeason";
      }
      if (this.dvdEpisodeNumber == null) {
        missing += " dvdEpisodeNumber";
      }
      if (this.airedEpisodeNumber == null) {
        missing += " airedEpisodeNumber";
      }
      if (this.airTime == null) {
        missing += " airTime";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Each wrapper is unboxed into the primitive constructor parameters; all were checked
      // non-null above, so unboxing cannot throw here.
      return new AutoValueEpisode(
          this.id,
          this.dvdSeason,
          this.overview,
          this.lastUpdated,
          this.absoluteNumber,
          this.episodeName,
          this.firstAired,
          this.airedSeason,
          this.dvdEpisodeNumber,
          this.airedEpisodeNumber,
          this.airTime);
    }
  }

}
