package com.dornetor.tvaddict.api.actor;

import com.dornetor.tvaddict.api.auth.TokenProvider;
import com.dornetor.tvaddict.tvdbv2.JwtToken;
import com.dornetor.tvaddict.tvdbv2.actors.ActorItem;
import com.dornetor.tvaddict.tvdbv2.actors.ActorsResponse;

import f.a.k_2;

import java.util.List;

public class ActorRepositoryImpl implements ActorRepository {
    private ActorApi api;
    private TokenProvider tokenProvider;

    public ActorRepositoryImpl(ActorApi api, TokenProvider tokenProvider) {
        this.api = api;
        this.tokenProvider = tokenProvider;
    }

    @Override
    public k_2<List<ActorItem>> getActors(long seriesId) {
        return tokenProvider.getToken()
                .g(JwtToken::bearerHeader)
                .b(authHeader -> {
                    return api.getActors(authHeader, String.valueOf(seriesId));
                })
                .g(ActorsResponse::getData);
    }

}
