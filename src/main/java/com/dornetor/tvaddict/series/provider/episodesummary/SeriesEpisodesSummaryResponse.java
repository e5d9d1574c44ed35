/*
 * Abstract wrapper around a single SeriesEpisodesSummary under "data"; typeAdapter returns a new
 * generated Gson adapter bound to the given Gson on every call.
 */
package com.dornetor.tvaddict.series.provider.episodesummary;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

public abstract class SeriesEpisodesSummaryResponse {
    public SeriesEpisodesSummaryResponse() {}

    public static TypeAdapter<SeriesEpisodesSummaryResponse> typeAdapter(Gson gson) {
        return new AutoValue_SeriesEpisodesSummaryResponse.GsonTypeAdapter(gson);
    }

    @SerializedName("data") public abstract SeriesEpisodesSummary getData();
}
