/*
 * Retrofit declarations for episode requests. Each takes the full Authorization header value and
 * returns a Single, so each call yields one response or one error.
 */
package com.dornetor.tvaddict.api.episode;

import com.dornetor.tvaddict.tvdbv2.episode.EpisodeResponse;
import com.dornetor.tvaddict.tvdbv2.episode.EpisodesResponse;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface EpisodeApi {

    @GET("/episodes/{id}")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Single<EpisodeResponse> getEpisode(@Header("Authorization") String token, @Path("id") long id);

    /**
     * Paged listing of a series' episodes, with the page number in the query string, e.g. page 2
     * gives "?page=2".
     */
    @GET("/series/{id}/episodes")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Single<EpisodesResponse> getSeriesEpisodes(@Header("Authorization") String token,
                                                @Path("id") String id,
                                                @Query("page") int page);

    /**
     * Same paging, narrowed to one aired season, with both numbers in the query, e.g. page 1 and
     * season 3 give "page=1&airedSeason=3".
     */
    @GET("/series/{id}/episodes/query")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Single<EpisodesResponse> queryEpisodes(@Header("Authorization") String token,
                                                @Path("id") String seriesId,
                                                @Query("page") int page,
                                                @Query("airedSeason") int season);
}
