/*
 * Retrofit interface for two GET endpoints; each call takes the Authorization header value from
 * the caller and substitutes the series id into the path, returning an Observable of the parsed
 * JSON body.
 */
package com.dornetor.tvaddict.series.provider.episodesummary;

import com.dornetor.tvaddict.tvdbv2.series.Series;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Path;

public interface SeriesEpisodesApi {

    @GET("/series/{id}/episodes/summary")
    @Headers({
            "Content-Type: application/json",
            "Accept: application/json"
    })
    Observable<SeriesEpisodesSummaryResponse> getEpisodesSummary(@Header("Authorization") String authorization, @Path("id") String seriesId);

    /**
     * Returns the series record itself, parsed as Series.
     */
    @GET("/series/{id}")
    @Headers({
            "Content-Type: application/json",
            "Accept: application/json"
    })
    Observable<Series> getSeries(@Header("Authorization") String authorization, @Path("id") String seriesId);
}
