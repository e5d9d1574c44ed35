package com.dornetor.tvaddict.series.provider.episodesummary;

import com.google.gson.f_2;
import com.google.gson.s;
import com.google.gson.u.c_2;

public abstract class SeriesEpisodesSummaryResponse {
    public SeriesEpisodesSummaryResponse() {}

    /**
     * Returns a new generated adapter for this type on each call.
     */
    public static s<SeriesEpisodesSummaryResponse> typeAdapter(f_2 gson) {
        return new AutoValue_SeriesEpisodesSummaryResponse.GsonTypeAdapter(gson);
    }

    @c_2("data") public abstract SeriesEpisodesSummary getData();
}
