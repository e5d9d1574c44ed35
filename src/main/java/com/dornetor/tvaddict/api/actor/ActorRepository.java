/*
 * Contract for loading the actor list of one series by its numeric id.
 */
package com.dornetor.tvaddict.api.actor;

import com.dornetor.tvaddict.tvdbv2.actors.ActorItem;

import io.reactivex.Observable;

import java.util.List;

public interface ActorRepository {
    Observable<List<ActorItem>> getActors(long seriesId);
}
