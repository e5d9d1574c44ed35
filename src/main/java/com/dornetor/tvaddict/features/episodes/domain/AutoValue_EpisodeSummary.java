/*
 * Holds the immutable EpisodeSummary value (id, display title and aired episode number) and the
 * builder that EpisodeSummary.builder() returns. Setters chain, a null title is rejected when it
 * is set, and build() throws IllegalStateException that lists every property left unset. equals
 * and hashCode both use all three fields, so summaries can be compared and located in lists by
 * value.
 */
package com.dornetor.tvaddict.features.episodes.domain;

final class AutoValue_EpisodeSummary extends EpisodeSummary {

  private final int id;

  private final String episodeTitle;

  private final int episodeNumber;

  private AutoValue_EpisodeSummary(
      int id,
      String episodeTitle,
      int episodeNumber) {
    this.id = id;
    this.episodeTitle = episodeTitle;
    this.episodeNumber = episodeNumber;
  }

  @Override
  public int getId() {
    return id;
  }

  @Override
  public String getEpisodeTitle() {
    return episodeTitle;
  }

  @Override
  public int getEpisodeNumber() {
    return episodeNumber;
  }

  @Override
  public String toString() {
    return "UiEpisodeInformation{"
        + "id=" + id + ", "
        + "episodeTitle=" + episodeTitle + ", "
        + "episodeNumber=" + episodeNumber
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof EpisodeSummary) {
      EpisodeSummary that = (EpisodeSummary) o;
      // Value equality over all three fields. List.indexOf in EpisodeIndexLookup relies on this,
      // so two distinct objects with the same values count as the same entry.
      return (this.id == that.getId())
           && (this.episodeTitle.equals(that.getEpisodeTitle()))
           && (this.episodeNumber == that.getEpisodeNumber());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // For example, id 5 gives 1000003 ^ 5 = 1000006, which is multiplied again before the title
    // hash and the episode number are mixed in.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= id;
    h$ *= 1000003;
    h$ ^= episodeTitle.hashCode();
    h$ *= 1000003;
    h$ ^= episodeNumber;
    return h$;
  }

  static final class Builder extends EpisodeSummary.Builder {
    private Integer id;
    private String episodeTitle;
    private Integer episodeNumber;
    @Override
    public EpisodeSummary.Builder setId(int id) {
      this.id = id;
      return this;
    }
    @Override
    public EpisodeSummary.Builder setEpisodeTitle(String episodeTitle) {
      if (episodeTitle == null) {
        throw new NullPointerException("Null episodeTitle");
      }
      this.episodeTitle = episodeTitle;
      return this;
    }
    @Override
    public EpisodeSummary.Builder setEpisodeNumber(int episodeNumber) {
      this.episodeNumber = episodeNumber;
      return this;
    }
    @Override
    public EpisodeSummary build() {
      // The title setter already throws on null, so a null title here can only mean the setter was
      // never called.
      String missing = "";
      if (id == null) {
        missing += " id";
      }
      if (episodeTitle == null) {
        missing += " episodeTitle";
      }
      if (episodeNumber == null) {
        missing += " episodeNumber";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_EpisodeSummary(
          this.id,
          this.episodeTitle,
          this.episodeNumber);
    }
  }

}
