package com.dornetor.tvaddict.api.actor;

import com.dornetor.tvaddict.tvdbv2.actors.ActorItem;

import f.a.k_2;

import java.util.List;

public interface ActorRepository {
    /**
     * The actors of one series, taken from the response data.
     */
    k_2<List<ActorItem>> getActors(long seriesId);
}
