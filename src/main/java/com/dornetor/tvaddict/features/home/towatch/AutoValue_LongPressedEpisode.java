/*
 * Immutable pair of an unwatched episode and the View it was long-pressed on, made only through
 * the nested Builder. The Builder's setters reject null, and build() refuses to run until both
 * values are set, so every instance holds two non-null fields. That lets equals and hashCode call
 * the fields directly without checks, and equality compares both fields with their own equals.
 */
package com.dornetor.tvaddict.features.home.towatch;

import android.view.View;

import com.dornetor.tvaddict.features.home.towatch.injection.UnwatchedEpisode;

final class AutoValue_LongPressedEpisode extends LongPressedEpisode {
  private final UnwatchedEpisode unwatchedEpisode;
  private final View episodeView;

  /**
   * Private, so build() is the only caller, and build() runs only after both values have passed
   * the setters' null checks.
   */
  private AutoValue_LongPressedEpisode(
      UnwatchedEpisode unwatchedEpisode,
      View episodeView) {
    this.unwatchedEpisode = unwatchedEpisode;
    this.episodeView = episodeView;
  }

  @Override
  public UnwatchedEpisode unwatchedEpisode() {
    return unwatchedEpisode;
  }

  @Override
  public View episodeView() {
    return episodeView;
  }

  @Override
  public String toString() {
    return "LongPressedEpisode{"
        + "unwatchedEpisode=" + unwatchedEpisode + ", "
        + "episodeView=" + episodeView
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // The test is against the abstract type and reads the other side through its accessors, so any
    // LongPressedEpisode implementation can match.
    if (o instanceof LongPressedEpisode) {
      LongPressedEpisode that = (LongPressedEpisode) o;
      return this.unwatchedEpisode.equals(that.unwatchedEpisode())
          && this.episodeView.equals(that.episodeView());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Folds the two field hashes in order: with field hashes a and b the result is ((1 * 1000003)
    // ^ a) * 1000003 ^ b, with int overflow wrapping as usual.
    int h = 1;
    h *= 1000003;
    h ^= this.unwatchedEpisode.hashCode();
    h *= 1000003;
    h ^= this.episodeView.hashCode();
    return h;
  }

  static final class Builder extends LongPressedEpisode.Builder {
    private UnwatchedEpisode unwatchedEpisode;
    private View episodeView;
    Builder() {
    }
    @Override
    public LongPressedEpisode.Builder unwatchedEpisode(UnwatchedEpisode unwatchedEpisode) {
      if (unwatchedEpisode == null) {
        throw new NullPointerException("Null unwatchedEpisode");
      }
      this.unwatchedEpisode = unwatchedEpisode;
      return this;
    }
    @Override
    public LongPressedEpisode.Builder episodeView(View episodeView) {
      if (episodeView == null) {
        throw new NullPointerException("Null episodeView");
      }
      this.episodeView = episodeView;
      return this;
    }
    @Override
    public LongPressedEpisode build() {
      // Each unset property adds its name after a space, so with neither set the message reads
      // "Missing required properties: unwatchedEpisode episodeView".
      String missing = "";
      if (this.unwatchedEpisode == null) {
        missing += " unwatchedEpisode";
      }
      if (this.episodeView == null) {
        missing += " episodeView";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_LongPressedEpisode(
          this.unwatchedEpisode,
          this.episodeView);
    }
  }

}
