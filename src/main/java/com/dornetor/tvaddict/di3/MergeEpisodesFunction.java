package com.dornetor.tvaddict.di3;

import io.reactivex.functions.Function;

import java.util.List;
import java.util.Map;

/**
 * Hands the captured list and the incoming map to putEpisodes. It returns the same map
 * instance, not a copy.
 */
public final class MergeEpisodesFunction implements Function {

    private final List list;

    public MergeEpisodesFunction(List list) {
        this.list = list;
    }

    @Override
    public final Object apply(Object obj) throws Exception {
        List list = this.list;
        // Input that is not a Map throws ClassCastException.
        Map map = (Map) obj;
        FirebaseUserRepository.putEpisodes(list, map);
        return map;
    }
}
