/*
 * Abstract read-only view pairing a list count with a show. The static factory supplies its Gson
 * adapter.
 */
package com.dornetor.tvaddict.i.trakt;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

public abstract class ShowsResponse {
    @SerializedName("list_count") public abstract int getListCount();

    @SerializedName("show") public abstract Show getShow();

    /**
     * Returns a new adapter bound to the given Gson; when reading, it produces ShowsResponseImpl
     * instances.
     */
    public static TypeAdapter<ShowsResponse> typeAdapter(Gson gson) {
        return new ShowsResponseImpl.ShowsResponseTypeAdapter(gson);
    }
}
