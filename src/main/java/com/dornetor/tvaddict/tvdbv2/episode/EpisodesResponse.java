/*
 * Abstract reply for a list of episodes: the episodes under "data", validation errors under
 * "errors" and paging positions under "links"; typeAdapter supplies its Gson adapter, built from
 * the given Gson.
 */
package com.dornetor.tvaddict.tvdbv2.episode;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public abstract class EpisodesResponse {

    public static TypeAdapter<EpisodesResponse> typeAdapter(Gson gson) {
        return new EpisodesValue.EpisodesTypeAdapter(gson);
    }

    @SerializedName("data")
    public abstract List<Episode> getData();

    @SerializedName("errors")
    public abstract ValidationErrors getErrors();

    @SerializedName("links")
    public abstract Links getLinks();
}
