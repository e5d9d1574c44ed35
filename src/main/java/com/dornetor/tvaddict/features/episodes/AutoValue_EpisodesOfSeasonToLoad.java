/*
 * Holds a series id, season number and episode-to-show triple that cannot change, with equality by
 * value, a matching hash and a readable toString. Only the nested builder's build method calls the
 * private constructor, and it does so only when all three ints were set, so every instance carries
 * all three values.
 */
package com.dornetor.tvaddict.features.episodes;

final class AutoValue_EpisodesOfSeasonToLoad extends EpisodesOfSeasonToLoad {

    private final int seriesId;
    private final int seasonNum;
    private final int episodeToShow;

    @Override
    public int seriesId() {
        return seriesId;
    }

    @Override
    public int seasonNum() {
        return seasonNum;
    }

    @Override
    public int episodeToShow() {
        return episodeToShow;
    }

    @Override
    public String toString() {
        return "EpisodesOfSeasonToLoad{"
                + "seriesId=" + seriesId + ", "
                + "seasonNum=" + seasonNum + ", "
                + "episodeToShow=" + episodeToShow
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Accepts any EpisodesOfSeasonToLoad and compares through its accessors, so two objects
        // with the same three ints are equal whatever their concrete class.
        if (o instanceof EpisodesOfSeasonToLoad) {
            EpisodesOfSeasonToLoad that = (EpisodesOfSeasonToLoad) o;
            return (this.seriesId == that.seriesId())
                    && (this.seasonNum == that.seasonNum())
                    && (this.episodeToShow == that.episodeToShow());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Multiplies by 1000003 and XORs in each field in turn, so field order matters: seriesId 1
        // with seasonNum 2 usually hashes differently from the swapped pair. Overflow simply
        // wraps, as int arithmetic does.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= this.seriesId;
        h$ *= 1000003;
        h$ ^= this.seasonNum;
        h$ *= 1000003;
        h$ ^= this.episodeToShow;
        return h$;
    }

    private AutoValue_EpisodesOfSeasonToLoad(
        int seriesId,
        int seasonNum,
        int episodeToShow) {
        this.seriesId = seriesId;
        this.seasonNum = seasonNum;
        this.episodeToShow = episodeToShow;
    }

    static final class AutoValue_EpisodesOfSeasonToLoad_Builder extends Builder {
        /**
         * Boxed so that null can mark a property that was never set; calling a setter below
         * replaces the null.
         */
        private Integer seriesId;
        private Integer seasonNum;
        private Integer episodeToShow;

        AutoValue_EpisodesOfSeasonToLoad_Builder() {
        }

        @Override
        public Builder setSeriesId(int seriesId) {
            this.seriesId = seriesId;
            return this;
        }

        @Override
        public Builder setSeasonNum(int seasonNum) {
            this.seasonNum = seasonNum;
            return this;
        }

        @Override
        public Builder setEpisodeToShow(int episodeToShow) {
            this.episodeToShow = episodeToShow;
            return this;
        }

        @Override
        public EpisodesOfSeasonToLoad build() {
            // Gathers the name of every unset property before failing, so one exception reports
            // all gaps: setting only seriesId gives the message "Missing required properties:
            // seasonNum episodeToShow".
            String missing = "";
            if (seriesId == null) {
                missing += " seriesId";
            }
            if (seasonNum == null) {
                missing += " seasonNum";
            }
            if (episodeToShow == null) {
                missing += " episodeToShow";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new AutoValue_EpisodesOfSeasonToLoad(
                    seriesId,
                    seasonNum,
                    episodeToShow);
        }
    }

}
