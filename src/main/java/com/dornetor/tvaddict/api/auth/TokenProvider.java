package com.dornetor.tvaddict.api.auth;

import com.dornetor.tvaddict.tvdbv2.JwtToken;

import io.reactivex.Observable;

public interface TokenProvider {
    /**
     * Each call can start a login or a refresh in TokenServiceImpl, and gives one token.
     */
    Observable<JwtToken> getToken();
}
