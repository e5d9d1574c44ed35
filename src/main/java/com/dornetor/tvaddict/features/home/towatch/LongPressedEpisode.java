/*
 * Abstract value type pairing an unwatched episode with its long-pressed View; builder() returns
 * the generated Builder, whose build() throws IllegalStateException unless both values were set.
 */
package com.dornetor.tvaddict.features.home.towatch;

import android.view.View;

import com.dornetor.tvaddict.features.home.towatch.injection.UnwatchedEpisode;

abstract class LongPressedEpisode {
  public abstract UnwatchedEpisode unwatchedEpisode();

  public abstract View episodeView();

  public static Builder builder() {
    return new AutoValue_LongPressedEpisode.Builder();
  }

  public abstract static class Builder {
    public abstract Builder unwatchedEpisode(UnwatchedEpisode unwatchedEpisode);

    public abstract Builder episodeView(View episodeView);

    public abstract LongPressedEpisode build();
  }
}
