/*
 * Retrofit declaration of the series search endpoint; the caller supplies the whole Authorization
 * header value, and name becomes the name query parameter.
 */
package com.dornetor.tvaddict.api.search;

import com.dornetor.tvaddict.tvdbv2.search.SeriesSearchResponse;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Query;

public interface SeriesSearchService {

    @Headers({"Content-Type: application/json","Accept: application/json"})
    @GET("/search/series")
    Observable<SeriesSearchResponse> searchSeries(@Header("Authorization") String bearer, @Query("name") String name);

}
