/*
 * Immutable pairing of a watcher count with a show, with field-wise equals, hashCode and toString.
 * Equality accepts any TrendingShowsResponse and compares through its getters. The nested show is
 * compared and hashed with its own methods.
 */
package com.dornetor.tvaddict.i.trakt;

import com.google.gson.annotations.SerializedName;

abstract class AutoValue_TrendingShowsResponse extends TrendingShowsResponse {
    private final int watchers;
    private final Show show;

    AutoValue_TrendingShowsResponse(final int watchers, final Show show) {
        this.watchers = watchers;
        this.show = show;
    }

    @SerializedName("watchers")
    @Override
    public int getWatchers() {
        return watchers;
    }

    @SerializedName("show")
    @Override
    public Show getShow() {
        return show;
    }

    @Override
    public String toString() {
        return "TrendingShowsResponse{"
                + "watchers="
                + watchers
                + ", "
                + "show="
                + show
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any TrendingShowsResponse with the same watcher count and an equal show, or both shows
        // null, is equal.
        if (o instanceof TrendingShowsResponse) {
            TrendingShowsResponse that = (TrendingShowsResponse) o;
            return (this.watchers == that.getWatchers()) && ((this.show == null)
                    ? (that.getShow() == null)
                    : this.show.equals(that.getShow()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Folds the watcher count and then the show's hash, using 0 when the show is null.
        int h = 1;
        h *= 1000003;
        h ^= watchers;
        h *= 1000003;
        h ^= (show == null) ? 0 : this.show.hashCode();
        return h;
    }
}
