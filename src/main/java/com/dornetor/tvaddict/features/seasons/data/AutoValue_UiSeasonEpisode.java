/*
 * Immutable value holder for one episode row on a season screen, together with the builder that is
 * the only way to create one, because the constructor is private. Builder setters record each
 * property in a boxed field. build() checks that all five were set and copies them into final
 * fields. equals, hashCode and toString are defined over those five values, so two episodes with
 * identical data compare equal.
 */
package com.dornetor.tvaddict.features.seasons.data;

final class AutoValue_UiSeasonEpisode extends UiSeasonEpisode {

  private final int id;

  private final int seasonNumber;

  private final int episodeNumber;

  private final String title;

  private final boolean isWatched;

  /**
   * Private, so every instance passes through Builder.build(), which guarantees that title is
   * non-null; equals and hashCode call methods on title without a null check and rely on that.
   */
  private AutoValue_UiSeasonEpisode(
      int id,
      int seasonNumber,
      int episodeNumber,
      String title,
      boolean isWatched) {
    this.id = id;
    this.seasonNumber = seasonNumber;
    this.episodeNumber = episodeNumber;
    this.title = title;
    this.isWatched = isWatched;
  }

  @Override
  public int getEpisodeNumber() {
    return episodeNumber;
  }

  @Override
  public int getId() {
    return id;
  }

  @Override
  public boolean isWatched() {
    return isWatched;
  }

  @Override
  public int getSeasonNumber() {
    return seasonNumber;
  }

  @Override
  public String getTitle() {
    return title;
  }

  @Override
  public String toString() {
    return "UiSeasonEpisode{"
        + "id=" + id + ", "
        + "seasonNumber=" + seasonNumber + ", "
        + "episodeNumber=" + episodeNumber + ", "
        + "title=" + title + ", "
        + "isWatched=" + isWatched
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any UiSeasonEpisode, not only this class, and reads the other side through its
    // getters, so a different implementation holding equal values also compares equal.
    if (o instanceof UiSeasonEpisode) {
      UiSeasonEpisode that = (UiSeasonEpisode) o;
      return (this.id == that.getId())
           && (this.seasonNumber == that.getSeasonNumber())
           && (this.episodeNumber == that.getEpisodeNumber())
           && (this.title.equals(that.getTitle()))
           && (this.isWatched == that.isWatched());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Multiplies by 1000003 before XOR-ing in each field in declaration order, so swapping
    // seasonNumber and episodeNumber usually changes the hash; 1231 and 1237 are the values
    // Boolean.hashCode uses for true and false.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= id;
    h$ *= 1000003;
    h$ ^= seasonNumber;
    h$ *= 1000003;
    h$ ^= episodeNumber;
    h$ *= 1000003;
    h$ ^= title.hashCode();
    h$ *= 1000003;
    h$ ^= isWatched ? 1231 : 1237;
    return h$;
  }

  static final class Builder extends UiSeasonEpisode.Builder {
    /**
     * Boxed so that null can mean not yet set; a primitive int would default to 0, and build()
     * could not tell a missing id from an id of 0.
     */
    private Integer id;
    private Integer seasonNumber;
    private Integer episodeNumber;
    private String title;
    private Boolean isWatched;
    Builder() {
    }
    @Override
    public UiSeasonEpisode.Builder setId(int id) {
      this.id = id;
      return this;
    }
    @Override
    public UiSeasonEpisode.Builder setSeasonNumber(int seasonNumber) {
      this.seasonNumber = seasonNumber;
      return this;
    }
    @Override
    public UiSeasonEpisode.Builder setEpisodeNumber(int episodeNumber) {
      this.episodeNumber = episodeNumber;
      return this;
    }
    @Override
    public UiSeasonEpisode.Builder setTitle(String title) {
      if (title == null) {
        throw new NullPointerException("Null title");
      }
      this.title = title;
      return this;
    }
    @Override
    public UiSeasonEpisode.Builder setWatched(boolean isWatched) {
      this.isWatched = isWatched;
      return this;
    }
    @Override
    public UiSeasonEpisode build() {
      // Collects every unset property before failing, so if id and title were never set the
      // message reads "Missing required properties: id title".
      String missing = "";
      if (this.id == null) {
        missing += " id";
      }
      if (this.seasonNumber == null) {
        missing += " seasonNumber";
      }
      if (this.episodeNumber == null) {
        missing += " episodeNumber";
      }
      if (this.title == null) {
        missing += " title";
      }
      if (this.isWatched == null) {
        missing += " isWatched";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_UiSeasonEpisode(
          this.id,
          this.seasonNumber,
          this.episodeNumber,
          this.title,
          this.isWatched);
    }
  }

}
