/*
 * Retrofit declaration of the series-actors request: the caller passes the whole Authorization
 * header value and the series id as text, and gets the parsed response.
 */
package com.dornetor.tvaddict.api.actor;

import com.dornetor.tvaddict.tvdbv2.actors.ActorsResponse;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Path;

public interface ActorApi {

    @GET("/series/{id}/actors")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<ActorsResponse> getActors(@Header("Authorization") String token, @Path("id") String id);

}
