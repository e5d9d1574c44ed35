/*
 * Public abstract face of the long-clicked-episode value: get a Builder from builder(), set both
 * the episode and its view, then call build(), which fails if either is missing.
 */
package com.dornetor.tvaddict.features.seasons.events;

import android.view.View;

import com.dornetor.tvaddict.features.seasons.data.UiSeasonEpisode;

public abstract class LongClickedEpisodeValue {

    public abstract UiSeasonEpisode getEpisode();

    public abstract View getEpisodeView();

    public static Builder builder() {
        return new LongClickedEpisode.Builder();
    }

    public abstract static class Builder {

        public abstract Builder setEpisode(UiSeasonEpisode value);

        public abstract Builder setEpisodeView(View value);

        public abstract LongClickedEpisodeValue build();

    }

}
