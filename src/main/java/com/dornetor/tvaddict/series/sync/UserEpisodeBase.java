/*
 * Defines the public read-only view of an episode record and the contract for its builder.
 * newBuilder returns UserEpisode.Builder, so callers build episodes through this abstract type
 * without seeing the concrete class. All twelve setters return the builder for chaining, and the
 * concrete build requires every one of them to have been called.
 */
package com.dornetor.tvaddict.series.sync;

public abstract class UserEpisodeBase {
    public abstract int getAbsoluteNumber();

    public abstract int getAiredEpisodeNumber();

    public abstract int getAiredSeason();

    public abstract float getDvdEpisodeNumber();

    public abstract int getDvdSeason();

    public abstract String getEpisodeName();

    public abstract String getFirstAired();

    public abstract int getId();

    public abstract boolean isWatched();

    public abstract int getLastUpdated();

    public abstract String getOverview();

    public abstract long getWatchedTime();

    /**
     * Returns a new, empty builder on each call, so no state is shared between builders.
     */
    public static Builder newBuilder() {
        return new UserEpisode.Builder();
    }

    public abstract static class Builder {

        public abstract Builder setDvdEpisodeNumber(float dvdEpisodeNumber);

        public abstract Builder setAbsoluteNumber(int absoluteNumber);

        public abstract Builder setWatchedTime(long watchedTime);

        public abstract Builder setEpisodeName(String episodeName);

        public abstract Builder setWatched(boolean isWatched);

        /**
         * In UserEpisode.Builder this throws IllegalStateException unless all twelve properties
         * were set.
         */
        public abstract UserEpisodeBase build();

        public abstract Builder setAiredEpisodeNumber(int airedEpisodeNumber);

        public abstract Builder setFirstAired(String firstAired);

        public abstract Builder setAiredSeason(int airedSeason);

        public abstract Builder setOverview(String overview);

        public abstract Builder setDvdSeason(int dvdSeason);

        public abstract Builder setId(int id);

        public abstract Builder setLastUpdated(int lastUpdated);

    }
}
