/*
 * Abstract reply for one episode: the episode under "data" and any validation errors under
 * "errors"; typeAdapter supplies its Gson adapter.
 */
package com.dornetor.tvaddict.tvdbv2.episode;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

public abstract class EpisodeResponse {

    public static TypeAdapter<EpisodeResponse> typeAdapter(Gson gson) {
        return new EpisodeResponseValue.EpisodeResponseTypeAdapter(gson);
    }

    @SerializedName("data")
    public abstract Episode getData();

    @SerializedName("errors")
    public abstract ValidationErrors getErrors();
}
