package com.dornetor.tvaddict.api.auth;

import com.dornetor.tvaddict.tvdbv2.JwtToken;

import f.a.k_2;

public interface TokenProvider {
    /**
     * Each call can start a login or a refresh in TokenServiceImpl.
     */
    k_2<JwtToken> getToken();
}
