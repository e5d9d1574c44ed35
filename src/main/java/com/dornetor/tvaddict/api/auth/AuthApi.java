/*
 * Retrofit declarations for the two token calls, each yielding a JwtToken. Login posts a Headers
 * body as JSON, which TokenServiceImpl builds from the API key. Refresh sends an existing token's
 * Authorization header.
 */
package com.dornetor.tvaddict.api.auth;

import com.dornetor.tvaddict.tvdbv2.Headers;
import com.dornetor.tvaddict.tvdbv2.JwtToken;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface AuthApi {
    @retrofit2.http.Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("/login")
    Observable<JwtToken> login(@Body Headers headers);

    @GET("/refresh")
    @retrofit2.http.Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<JwtToken> refresh(@Header("Authorization") String token);
}
