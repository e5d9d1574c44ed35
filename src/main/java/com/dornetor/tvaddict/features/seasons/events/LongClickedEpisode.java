/*
 * Holds an immutable pair of a long-clicked episode and the View it was shown in. Instances come
 * only from the nested Builder: its setters refuse null, and build() reports every property still
 * unset. Equality and hashing use both fields and accept any LongClickedEpisodeValue, so instances
 * compare by content.
 */
package com.dornetor.tvaddict.features.seasons.events;

import android.view.View;

import com.dornetor.tvaddict.features.seasons.data.UiSeasonEpisode;

final class LongClickedEpisode extends LongClickedEpisodeValue {

  private final UiSeasonEpisode episode;
  private final View episodeView;

  @Override public UiSeasonEpisode getEpisode() {
    return episode;
  }

  @Override public View getEpisodeView() {
    return episodeView;
  }

  @Override public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof LongClickedEpisodeValue) {
      LongClickedEpisodeValue that = (LongClickedEpisodeValue) o;
      // Compares through the other object's getters rather than its fields, so any
      // LongClickedEpisodeValue with an equal episode and view counts as equal.
      return this.episode.equals(that.getEpisode())
           && this.episodeView.equals(that.getEpisodeView());
    }
    return false;
  }

  @Override public int hashCode() {
    // Mixes both field hashes with the multiplier 1000003; equals uses the same two fields, so
    // equal values always hash alike.
    int h = 1;
    h *= 1000003;
    h ^= this.episode.hashCode();
    h *= 1000003;
    h ^= this.episodeView.hashCode();
    return h;
  }

  @Override public String toString() {
    return "LongClickedEpisode{"
         + "episode=" + episode + ", "
         + "episodeView=" + episodeView
        + "}";
  }

  private LongClickedEpisode(
      UiSeasonEpisode episode,
      View episodeView) {
    this.episode = episode;
    this.episodeView = episodeView;
  }

  static final class Builder extends LongClickedEpisodeValue.Builder {
    private UiSeasonEpisode episode;
    private View episodeView;
    @Override
    public LongClickedEpisodeValue.Builder setEpisode(UiSeasonEpisode episode) {
      // Null is refused here, so build() can only find null for a setter that was never called.
      if (episode == null) {
        throw new NullPointerException("Null episode");
      }
      this.episode = episode;
      return this;
    }

    @Override
    public LongClickedEpisodeValue.Builder setEpisodeView(View episodeView) {
      if (episodeView == null) {
        throw new NullPointerException("Null episodeView");
      }
      this.episodeView = episodeView;
      return this;
    }

    @Override
    public LongClickedEpisodeValue build() {
      // Collects the names of all unset properties before throwing; with neither setter called,
      // the message ends in ' episode episodeView'.
      String missing = "";
      if (this.episode == null) {
        missing += " episode";
      }
      if (this.episodeView == null) {
        missing += " episodeView";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new LongClickedEpisode(
          this.episode,
          this.episodeView);
    }
  }

}
