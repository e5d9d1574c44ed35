/*
 * Retrofit declarations for series images. One returns the per-type image counts, and the other
 * lists images filtered by whatever query map the caller builds.
 */
package com.dornetor.tvaddict.api.image;

import io.reactivex.Observable;

import com.dornetor.tvaddict.tvdbv2.image.Images;
import com.dornetor.tvaddict.tvdbv2.images.ImagesSummary;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

public interface ImageApi {

    @GET("/series/{id}/images")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<ImagesSummary> getImages(@Header("Authorization") String token, @Path("id") String id);

    /**
     * Each map entry becomes a query parameter, e.g. keyType=poster.
     */
    @GET("/series/{id}/images/query")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<Images> queryImages(@Header("Authorization") String token, @Path("id") String id, @QueryMap Map<String, String> query);
}
