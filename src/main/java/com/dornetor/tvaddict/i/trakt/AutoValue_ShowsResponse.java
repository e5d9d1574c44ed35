/*
 * Immutable pairing of a list count with a show, with field-wise equals, hashCode and toString.
 * Equality accepts any ShowsResponse and compares through its getters. The nested show is compared
 * and hashed with its own equals and hashCode.
 */
package com.dornetor.tvaddict.i.trakt;

import com.google.gson.annotations.SerializedName;

abstract class AutoValue_ShowsResponse extends ShowsResponse {
    private final int listCount;
    private final Show show;

    AutoValue_ShowsResponse(final int listCount, final Show show) {
        this.listCount = listCount;
        this.show = show;
    }

    @SerializedName("list_count")
    @Override
    public int getListCount() {
        return listCount;
    }

    @SerializedName("show")
    @Override
    public Show getShow() {
        return show;
    }

    @Override
    public String toString() {
        return "ShowsResponse{"
                + "listCount="
                + listCount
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
        // Any ShowsResponse with the same list count and an equal show, or both shows null, is
        // equal.
        if (o instanceof ShowsResponse) {
            ShowsResponse that = (ShowsResponse) o;
            return (this.listCount == that.getListCount()) && ((this.show == null)
                    ? (that.getShow() == null)
                    : this.show.equals(that.getShow()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Folds the list count and then the show's hash, using 0 when the show is null.
        int h = 1;
        h *= 1000003;
        h ^= listCount;
        h *= 1000003;
        h ^= (show == null) ? 0 : this.show.hashCode();
        return h;
    }
}
