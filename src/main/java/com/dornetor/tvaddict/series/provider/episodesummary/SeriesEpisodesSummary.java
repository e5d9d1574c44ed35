package com.dornetor.tvaddict.series.provider.episodesummary;

import com.google.gson.f_2;
import com.google.gson.s;
import com.google.gson.u.c_2;

import java.util.List;

public abstract class SeriesEpisodesSummary {
    public SeriesEpisodesSummary() {}

    /**
     * Creates a new generated adapter on each call; the getter names below are the keys it reads
     * and writes.
     */
    public static s<SeriesEpisodesSummary> typeAdapter(f_2 gson) {
        return new AutoValue_SeriesEpisodesSummary.GsonTypeAdapter(gson);
    }

    @c_2("dvdEpisodes") public abstract String getDvdEpisodes();
    @c_2("dvdSeasons") public abstract List<String> getDvdSeasons();
    @c_2("airedSeasons") public abstract List<String> getAiredSeasons();
    @c_2("airedEpisodes") public abstract String getAiredEpisodes();
}
