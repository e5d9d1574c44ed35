/*
 * Streams, per value callback, a fresh map from episode id to EpisodeInformation holding only
 * children marked watched, with later duplicates of an id replacing earlier ones.
 */
package com.dornetor.tvaddict.di3;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.dornetor.tvaddict.database.remoteDatabase.firebase.model.EpisodeInformation;

import io.reactivex.ObservableEmitter;

import java.util.HashMap;
import java.util.Map;

class WatchedEpisodesStreamListener implements ValueEventListener {

    final ObservableEmitter emitter;

    WatchedEpisodesStreamListener(FirebaseUserRepository firebaseUserRepository, ObservableEmitter emitter) {
        this.emitter = emitter;
    }

    @Override
    public void onDataChange(DataSnapshot dataSnapshot) {
        try {
            Map<Integer, EpisodeInformation> map = new HashMap<>();
            for (DataSnapshot snapshot : dataSnapshot.b()) {
                EpisodeInformation episodeInfo = snapshot.getValue(EpisodeInformation.class);
                if (episodeInfo.isWatched()) map.put(episodeInfo.getId(), episodeInfo);
            }
            emitter.onNext(map);
        } catch (Throwable throwable) {
            // Any read failure, including a null episode reaching isWatched, ends the stream;
            // tryOnError skips the global handler if it is already disposed.
            emitter.tryOnError(throwable);
        }
    }

    @Override
    public void onCancelled(DatabaseError databaseError) {
        // Cancellation completes the stream normally, so subscribers see no error.
        emitter.onComplete();
    }
}
