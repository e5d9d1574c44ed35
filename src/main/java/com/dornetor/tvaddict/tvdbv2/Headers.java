/*
 * Holds the single value Gson writes as the login body; the final field has no getter, so only
 * serialisation reads it.
 */
package com.dornetor.tvaddict.tvdbv2;

import com.google.gson.annotations.SerializedName;

/**
 * Body of the series database's POST /login: the API key, sent once to obtain a JwtToken
 * (AuthApi.login). Serialised by Gson's reflection: {"apikey": "..."}.
 */
public class Headers {
    @SerializedName("apikey")
    private final String apiKey;

    public Headers(String apiKey) {
        this.apiKey = apiKey;
    }
}
