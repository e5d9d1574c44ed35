/*
 * Completes a one-value stream: on the first value callback it emits a SeriesListMapper built from
 * the stored key, the name and dataSnapshot.a(), then calls onComplete.
 */
package com.dornetor.tvaddict.di3;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import io.reactivex.ObservableEmitter;

class SeriesNameListener implements ValueEventListener {

    final ObservableEmitter emitter;
    final String key;
    final String name;

    SeriesNameListener(FirebaseUserRepository firebaseUserRepository, ObservableEmitter emitter, String seriesId, String seriesName) {
        this.emitter = emitter;
        this.key = seriesId;
        this.name = seriesName;
    }

    @Override
    public void onDataChange(DataSnapshot dataSnapshot) {
        emitter.onNext(new SeriesListMapper(key, name, dataSnapshot.a()));
        emitter.onComplete();
    }

    @Override
    public void onCancelled(DatabaseError databaseError) {
        // Cancellation fails the stream with a plain Exception built from databaseError.b().
        emitter.onError(new Exception(databaseError.b()));
    }
}
