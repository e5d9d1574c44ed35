package com.dornetor.tvaddict.series.provider.episodesummary;

import com.dornetor.tvaddict.tvdbv2.series.Series;

import f.a.k_2;

import retrofit2.p.e_2;
import retrofit2.p.h_2;
import retrofit2.p.i_2;
import retrofit2.p.p;

public interface SeriesEpisodesApi {

    /**
     * The caller supplies the full Authorization header value on every call. The "id" name on
     * seriesId must match {id} in the path.
     */
    @e_2("/series/{id}/episodes/summary")
    @i_2({
            "Content-Type: application/json",
            "Accept: application/json"
    })
    k_2<SeriesEpisodesSummaryResponse> getEpisodesSummary(@h_2("Authorization") String authorization, @p("id") String seriesId);

    @e_2("/series/{id}")
    @i_2({
            "Content-Type: application/json",
            "Accept: application/json"
    })
    k_2<Series> getSeries(@h_2("Authorization") String authorization, @p("id") String seriesId);
}
