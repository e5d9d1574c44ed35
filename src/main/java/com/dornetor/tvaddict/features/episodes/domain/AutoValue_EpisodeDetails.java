/*
 * Holds the immutable implementation of EpisodeDetails, with the value semantics and the builder
 * that EpisodeDetails.builder() hands out. Callers fill the nested Builder through its setters and
 * then call build(), which checks that all five properties were set before calling the private
 * constructor. Because of that check, the string fields are never null once an instance exists, so
 * equals, hashCode and toString can use them without null guards. Two instances are equal exactly
 * when their five values match, and hashCode mixes the same five values.
 */
package com.dornetor.tvaddict.features.episodes.domain;

final class AutoValue_EpisodeDetails extends EpisodeDetails {
  private final int id;

  private final String image;

  private final String airsTime;

  private final String overview;

  private final boolean isWatched;

  /**
   * Only Builder.build() reaches this constructor, and it has already rejected any missing value.
   */
  private AutoValue_EpisodeDetails(
      int id,
      String image,
      String airsTime,
      String overview,
      boolean isWatched) {
    this.id = id;
    this.image = image;
    this.airsTime = airsTime;
    this.overview = overview;
    this.isWatched = isWatched;
  }

  @Override
  public int getId() {
    return id;
  }

  @Override
  public String getImage() {
    return image;
  }

  @Override
  public String getAirsTime() {
    return airsTime;
  }

  @Override
  public String getOverview() {
    return overview;
  }

  @Override
  public boolean isWatched() {
    return isWatched;
  }

  @Override
  public String toString() {
    return "UiEpisodeDetails{"
        + "id=" + id + ", "
        + "image=" + image + ", "
        + "airsTime=" + airsTime + ", "
        + "overview=" + overview + ", "
        + "isWatched=" + isWatched
        + "}";
  }

  /**
   * Accepts any EpisodeDetails, not just this class, and compares through the getters so that
   * other subclasses can be compared; it checks the same fields as hashCode, which keeps the two
   * consistent.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof EpisodeDetails) {
      EpisodeDetails that = (EpisodeDetails) o;
      return (this.id == that.getId())
          && (this.image.equals(that.getImage()))
          && (this.airsTime.equals(that.getAirsTime()))
          && (this.overview.equals(that.getOverview()))
          && (this.isWatched == that.isWatched());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each step multiplies by 1000003 and then XORs in the next field. For example, id 5 gives 1 *
    // 1000003 = 1000003, and 1000003 ^ 5 = 1000006 before image is mixed in; the boolean adds 1231
    // or 1237, the same values Boolean.hashCode uses.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= id;
    h$ *= 1000003;
    h$ ^= image.hashCode();
    h$ *= 1000003;
    h$ ^= airsTime.hashCode();
    h$ *= 1000003;
    h$ ^= overview.hashCode();
    h$ *= 1000003;
    h$ ^= isWatched ? 1231 : 1237;
    return h$;
  }

  /**
   * Boxed fields let null mean "not set yet", so even the primitive properties id and isWatched
   * can be reported as missing.
   */
  static final class Builder extends EpisodeDetails.Builder {
    private Integer id;
    private String image;
    private String overview;
    private String airsTime;
    private Boolean isWatched;
    @Override
    public EpisodeDetails.Builder setId(int id) {
      this.id = id;
      return this;
    }
    @Override
    public EpisodeDetails.Builder setImage(String image) {
      if (image == null) {
        throw new NullPointerException("Null image");
      }
      this.image = image;
      return this;
    }
    @Override
    public EpisodeDetails.Builder setOverview(String overview) {
      if (overview == null) {
        throw new NullPointerException("Null overview");
      }
      this.overview = overview;
      return this;
    }
    @Override
    public EpisodeDetails.Builder setAirsTime(String airsTime) {
      if (airsTime == null) {
        throw new NullPointerException("Null airsTime");
      }
      this.airsTime = airsTime;
      return this;
    }
    @Override
    public EpisodeDetails.Builder setWatched(boolean isWatched) {
      this.isWatched = isWatched;
      return this;
    }
    @Override
    public EpisodeDetails build() {
      // Collects every unset property rather than stopping at the first one, so one failure names
      // all gaps, e.g. "Missing required properties: image overview" when only those two were
      // never set.
      String missing = "";
      if (id == null) {
        missing += " id";
      }
      if (image == null) {
        missing += " image";
      }
      if (airsTime == null) {
        missing += " airsTime";
      }
      if (overview == null) {
        missing += " overview";
      }
      if (isWatched == null) {
        missing += " isWatched";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_EpisodeDetails(
          this.id,
          this.image,
          this.airsTime,
          this.overview,
          this.isWatched);
    }
  }

}
