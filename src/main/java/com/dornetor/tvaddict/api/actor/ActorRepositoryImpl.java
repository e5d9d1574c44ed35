/*
 * Loads a series' actors by chaining one token from the provider into the actor request. The token
 * becomes a bearer header, the request runs with it, and only the response's data list reaches the
 * caller.
 */
package com.dornetor.tvaddict.api.actor;

import com.dornetor.tvaddict.api.auth.TokenProvider;
import com.dornetor.tvaddict.tvdbv2.JwtToken;
import com.dornetor.tvaddict.tvdbv2.actors.ActorItem;
import com.dornetor.tvaddict.tvdbv2.actors.ActorsResponse;

import io.reactivex.Observable;

import java.util.List;

public class ActorRepositoryImpl implements ActorRepository {
    private ActorApi api;
    private TokenProvider tokenProvider;

    public ActorRepositoryImpl(ActorApi api, TokenProvider tokenProvider) {
        this.api = api;
        this.tokenProvider = tokenProvider;
    }

    @Override
    public Observable<List<ActorItem>> getActors(long seriesId) {
        return tokenProvider.getToken()
                .map(JwtToken::bearerHeader)
                .flatMap(authHeader -> {
                    // The numeric id is sent as text, e.g. 81189 becomes the path
                    // /series/81189/actors.
                    return api.getActors(authHeader, String.valueOf(seriesId));
                })
                .map(ActorsResponse::data);
    }

}
