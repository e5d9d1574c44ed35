/*
 * Answers a Single with a map from episode id to EpisodeInformation, keeping only children marked
 * watched; any failure while reading, or a cancelled query, fails the Single.
 */
package com.dornetor.tvaddict.di3;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.dornetor.tvaddict.database.remoteDatabase.firebase.model.EpisodeInformation;

import io.reactivex.SingleEmitter;

import java.util.HashMap;
import java.util.Map;

class WatchedEpisodesSingleListener implements ValueEventListener {

    final SingleEmitter emitter;

    WatchedEpisodesSingleListener(FirebaseUserRepository firebaseUserRepository, SingleEmitter emitter) {
        this.emitter = emitter;
    }

    @Override
    public void onDataChange(DataSnapshot dataSnapshot) {
        try {
            Map<Integer, EpisodeInformation> map = new HashMap<>();
            for (DataSnapshot snapshot : dataSnapshot.b()) {
                EpisodeInformation episodeInfo = snapshot.getValue(EpisodeInformation.class);
                // Entries sharing an id overwrite earlier ones, so for watched children with ids
                // 5, 5 and 7 the map holds two keys. A null episode makes isWatched throw, which
                // the catch turns into onError.
                if (episodeInfo.isWatched()) map.put(episodeInfo.getId(), episodeInfo);
            }
            emitter.onSuccess(map);
        } catch (Throwable throwable) {
            emitter.onError(throwable);
        }
    }

    @Override
    public void onCancelled(DatabaseError databaseError) {
        emitter.onError(databaseError.c());
    }
}
