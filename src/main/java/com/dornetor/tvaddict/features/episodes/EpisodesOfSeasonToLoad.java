/*
 * Value type naming which season of which series to load and which episode to show; builder()
 * returns a fresh builder whose build() throws if any property was left unset.
 */
package com.dornetor.tvaddict.features.episodes;

public abstract class EpisodesOfSeasonToLoad {

    public abstract int seriesId();

    public abstract int seasonNum();

    public abstract int episodeToShow();

    public static Builder builder() {
        return new AutoValue_EpisodesOfSeasonToLoad.AutoValue_EpisodesOfSeasonToLoad_Builder();
    }

    public abstract static class Builder {

        public abstract Builder setSeriesId(int seriesId);

        public abstract Builder setSeasonNum(int seasonNum);

        public abstract Builder setEpisodeToShow(int episodeToShow);

        public abstract EpisodesOfSeasonToLoad build();

    }

}
