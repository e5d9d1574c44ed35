/*
 * Immutable value object holding one episode's notification data: episode and series ids, episode
 * name, number and season, overview text, airing time in milliseconds and series name. Instances
 * are created only through the nested Builder. Its setters reject null strings, and its build()
 * refuses to construct anything until all eight properties are set. equals accepts any
 * EpisodeNotificationInfo and compares through getters, so another implementation holding the same
 * values counts as equal. hashCode folds in the same eight fields, so equal objects hash alike.
 */
package com.dornetor.tvaddict.features.episodenotifications;

final class EpisodeNotificationItem extends EpisodeNotificationInfo {
  private final int episodeId;
  private final String episodeName;
  private final int episodeNumber;
  private final int episodeSeason;
  private final String overview;
  private final long airingMillis;
  private final int seriesId;
  private final String seriesName;

  /**
   * Private, so the Builder is the only way to create an item. The builder has already checked
   * every argument for presence, so the String fields here are never null.
   */
  private EpisodeNotificationItem(int episodeId, String episodeName, int episodeNumber,
      int episodeSeason, String overview, long airingMillis, int seriesId, String seriesName) {
    this.episodeId = episodeId;
    this.episodeName = episodeName;
    this.episodeNumber = episodeNumber;
    this.episodeSeason = episodeSeason;
    this.overview = overview;
    this.airingMillis = airingMillis;
    this.seriesId = seriesId;
    this.seriesName = seriesName;
  }

  @Override
  public long getAiringMillis() {
    return airingMillis;
  }

  @Override
  public int getEpisodeId() {
    return episodeId;
  }

  @Override
  public String getEpisodeName() {
    return episodeName;
  }

  @Override
  public int getEpisodeNumber() {
    return episodeNumber;
  }

  @Override
  public int getEpisodeSeason() {
    return episodeSeason;
  }

  @Override
  public String getOverview() {
    return overview;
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
    // Reads the other object only through the EpisodeNotificationInfo getters, so the match does
    // not depend on that object being this exact class.
    if (o instanceof EpisodeNotificationInfo) {
      final EpisodeNotificationInfo that = (EpisodeNotificationInfo) o;
      // String fields are compared with equals, which cannot throw here because the builder keeps
      // them non-null. Primitive fields are compared with ==.
      return episodeId == that.getEpisodeId()
          && episodeName.equals(that.getEpisodeName())
          && episodeNumber == that.getEpisodeNumber()
          && episodeSeason == that.getEpisodeSeason()
          && overview.equals(that.getOverview())
          && airingMillis == that.getAiringMillis()
          && seriesId == that.getSeriesId()
          && seriesName.equals(that.getSeriesName());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1 and, for each field in declaration order, multiplies by 1000003 and then XORs in
    // that field's hash. Adding or reordering fields changes every hash, and equals must cover the
    // same fields.
    int h = 1;
    h *= 1000003;
    h ^= episodeId;
    h *= 1000003;
    h ^= episodeName.hashCode();
    h *= 1000003;
    h ^= episodeNumber;
    h *= 1000003;
    h ^= episodeSeason;
    h *= 1000003;
    h ^= overview.hashCode();
    h *= 1000003;
    // Folds the long into an int by XOR-ing its high 32 bits into its low 32, as Long.hashCode
    // does. For example, airingMillis 0x1_0000_0001 gives 1 ^ 1 = 0.
    h ^= (int) ((airingMillis >>> 32) ^ airingMillis);
    h *= 1000003;
    h ^= seriesId;
    h *= 1000003;
    h ^= seriesName.hashCode();
    return h;
  }

  @Override
  public String toString() {
    // Labels airingMillis as episodeAiringMillis, the same name build() uses when it reports that
    // value missing.
    return "EpisodeNotification{"
            + "episodeId="
            + getEpisodeId()
            + ", episodeName="
            + getEpisodeName()
            + ", episodeNumber="
            + getEpisodeNumber()
            + ", episodeSeason="
            + getEpisodeSeason()
            + ", overview="
            + getOverview()
            + ", episodeAiringMillis="
            + getAiringMillis()
            + ", seriesId="
            + getSeriesId()
            + ", seriesName="
            + getSeriesName()
            + "}";
  }

  /**
   * Mutable builder. Numbers are held as boxed Integer and Long so that null can mean "not yet
   * set", which is how build() detects missing values.
   */
  static final class Builder extends EpisodeNotificationInfo.Builder {
    private Integer episodeId;
    private String episodeName;
    private Integer episodeNumber;
    private Integer episodeSeason;
    private String overview;
    private Long airingMillis;
    private Integer seriesId;
    private String seriesName;

    @Override
    public EpisodeNotificationInfo.Builder setEpisodeId(int episodeId) {
      this.episodeId = episodeId;
      return this;
    }

    @Override
    public EpisodeNotificationInfo.Builder setEpisodeNumber(int episodeNumber) {
      this.episodeNumber = episodeNumber;
      return this;
    }

    @Override
    public EpisodeNotificationInfo.Builder setEpisodeSeason(int episodeSeason) {
      this.episodeSeason = episodeSeason;
      return this;
    }

    @Override
    public EpisodeNotificationInfo.Builder setSeriesId(int seriesId) {
      this.seriesId = seriesId;
      return this;
    }

    /**
     * Each String setter fails fast with NullPointerException, so a null never reaches build().
     * The int and long setters need no check because a primitive cannot be null.
     */
    @Override
    public EpisodeNotificationInfo.Builder setEpisodeName(final String episodeName) {
      if (episodeName == null) {
        throw new NullPointerException("Null episodeName");
      }
      this.episodeName = episodeName;
      return this;
    }

    @Override
    public EpisodeNotificationInfo.Builder setOverview(String overview) {
      if (overview == null) {
        throw new NullPointerException("Null overview");
      }
      this.overview = overview;
      return this;
    }

    @Override
    public EpisodeNotificationInfo.Builder setSeriesName(String seriesName) {
      if (seriesName == null) {
        throw new NullPointerException("Null seriesName");
      }
      this.seriesName = seriesName;
      return this;
    }

    @Override
    public EpisodeNotificationInfo.Builder setAiringMillis(long episodeAiringMillis) {
      this.airingMillis = episodeAiringMillis;
      return this;
    }

    @Override
    public EpisodeNotificationInfo build() {
      // Collects every unset property instead of stopping at the first, each name with a leading
      // space. For example, if only episodeName and seriesId are unset, the message is "Missing
      // required properties: episodeName seriesId".
      String missing = "";
      if (episodeId == null) {
        missing = missing + " episodeId";
      }
      if (episodeName == null) {
        missing = missing + " episodeName";
      }
      if (episodeNumber == null) {
        missing = missing + " episodeNumber";
      }
      if (episodeSeason == null) {
        missing = missing + " episodeSeason";
      }
      if (overview == null) {
        missing = missing + " overview";
      }
      if (airingMillis == null) {
        missing = missing + " episodeAiringMillis";
      }
      if (seriesId == null) {
        missing = missing + " seriesId";
      }
      if (seriesName == null) {
        missing = missing + " seriesName";
      }
      // An empty string here means all eight properties were set.
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // The Integer and Long fields unbox without a NullPointerException because the checks above
      // ruled out null. The builder keeps its values, so calling build() again yields another
      // equal item.
      return new EpisodeNotificationItem(episodeId, episodeName, episodeNumber, episodeSeason,
          overview, airingMillis, seriesId, seriesName);
    }
  }

}
