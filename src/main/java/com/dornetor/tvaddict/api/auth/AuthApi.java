package com.dornetor.tvaddict.api.auth;

import com.dornetor.tvaddict.tvdbv2.Headers;
import com.dornetor.tvaddict.tvdbv2.JwtToken;

import f.a.k_2;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * Login sends the API key wrapped in Headers as the body; refresh sends the current token in
 * Authorization.
 */
public interface AuthApi {
    @com.dornetor.tvaddict.tvdbv2.Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("/login")
    k_2<JwtToken> login(@Body Headers headers);

    @GET("/refresh")
    @com.dornetor.tvaddict.tvdbv2.Headers({"Content-Type: application/json", "Accept: application/json"})
    k_2<JwtToken> refresh(@Header("Authorization") String token);
}
