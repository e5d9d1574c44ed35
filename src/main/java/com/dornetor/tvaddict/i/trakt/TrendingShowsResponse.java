/*
 * Abstract read-only view pairing a watcher count with a show. The static factory supplies its
 * Gson adapter.
 */
package com.dornetor.tvaddict.i.trakt;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

public abstract class TrendingShowsResponse {
    @SerializedName("watchers") public abstract int getWatchers();

    @SerializedName("show") public abstract Show getShow();

    /**
     * Returns a new adapter bound to the given Gson; when reading, it produces
     * TrendingShowsResponseImpl instances.
     */
    public static TypeAdapter<TrendingShowsResponse> typeAdapter(Gson gson) {
        return new TrendingShowsResponseImpl.TrendingShowsResponseTypeAdapter(
                gson);
    }
}
