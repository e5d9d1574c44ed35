package com.dornetor.tvaddict.di3;

import io.reactivex.functions.Function;

import java.util.List;
import java.util.Map;

/**
 * Hands the captured list and the incoming map to putWatchedTimes. It returns that same map
 * instance.
 */
public final class MergeWatchedEpisodesFunction implements Function {

    private final List list;

    public MergeWatchedEpisodesFunction(List list) {
        this.list = list;
    }

    @Override
    public final Object apply(Object obj) throws Exception {
        List list = this.list;
        // A non-Map input throws ClassCastException.
        Map map = (Map) obj;
        FirebaseUserRepository.putWatchedTimes(list, map);
        return map;
    }
}
