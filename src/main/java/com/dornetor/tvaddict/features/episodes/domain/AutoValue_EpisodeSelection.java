/*
 * Holds the immutable EpisodeSelection value, which pairs a selected episode id with a list of
 * episode summaries, along with the builder behind EpisodeSelection.builder(). The builder rejects
 * a null list, and build() refuses to run until both values are set. equals and hashCode compare
 * the id and the list contents.
 */
package com.dornetor.tvaddict.features.episodes.domain;

import java.util.List;

final class AutoValue_EpisodeSelection extends EpisodeSelection {

  private final int selectedEpisodeId;

  private final List<EpisodeSummary> episodes;

  private AutoValue_EpisodeSelection(
      int selectedEpisodeId,
      List<EpisodeSummary> episodes) {
    this.selectedEpisodeId = selectedEpisodeId;
    // The list reference is kept as passed in, so later changes to the caller's list show through
    // getEpisodes(), equals and hashCode.
    this.episodes = episodes;
  }

  @Override
  public int getSelectedEpisodeId() {
    return selectedEpisodeId;
  }

  @Override
  public List<EpisodeSummary> getEpisodes() {
    return episodes;
  }

  @Override
  public String toString() {
    return "EpisodeToSelect{"
        + "selectedEpisodeId=" + selectedEpisodeId
        + ", "
        + "episodes=" + episodes
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof EpisodeSelection) {
      EpisodeSelection that = (EpisodeSelection) o;
      return (this.selectedEpisodeId == that.getSelectedEpisodeId())
           && (this.episodes.equals(that.getEpisodes()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Same multiply-then-XOR mixing as the other value types; the list's own hashCode folds in
    // every summary's hash, in order.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= selectedEpisodeId;
    h$ *= 1000003;
    h$ ^= episodes.hashCode();
    return h$;
  }

  static final class Builder extends EpisodeSelection.Builder {
    private Integer selectedEpisodeId;
    private List<EpisodeSummary> episodes;
    @Override
    public EpisodeSelection.Builder setSelectedEpisodeId(int selectedEpisodeId) {
      this.selectedEpisodeId = selectedEpisodeId;
      return this;
    }
    @Override
    public EpisodeSelection.Builder setEpisodes(List<EpisodeSummary> episodes) {
      if (episodes == null) {
        throw new NullPointerException("Null episodes");
      }
      this.episodes = episodes;
      return this;
    }
    @Override
    public EpisodeSelection build() {
      // A missing id and a missing list are both reported together, e.g. "Missing required
      // properties: selectedEpisodeId episodes".
      String missing = "";
      if (selectedEpisodeId == null) {
        missing += " selectedEpisodeId";
      }
      if (episodes == null) {
        missing += " episodes";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_EpisodeSelection(
          this.selectedEpisodeId,
          this.episodes);
    }
  }

}
