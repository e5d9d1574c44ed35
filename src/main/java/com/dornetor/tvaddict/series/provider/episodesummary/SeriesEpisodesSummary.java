/*
 * Abstract view of an episode summary with four getters that may return null; typeAdapter exposes
 * the generated Gson adapter so a Gson instance can be configured with it.
 */
package com.dornetor.tvaddict.series.provider.episodesummary;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public abstract class SeriesEpisodesSummary {
    public SeriesEpisodesSummary() {}

    /**
     * Each call creates a new adapter bound to the given Gson, which resolves its field adapters
     * immediately.
     */
    public static TypeAdapter<SeriesEpisodesSummary> typeAdapter(Gson gson) {
        return new AutoValue_SeriesEpisodesSummary.GsonTypeAdapter(gson);
    }

    @SerializedName("dvdEpisodes") public abstract String getDvdEpisodes();
    @SerializedName("dvdSeasons") public abstract List<String> getDvdSeasons();
    @SerializedName("airedSeasons") public abstract List<String> getAiredSeasons();
    @SerializedName("airedEpisodes") public abstract String getAiredEpisodes();
}
