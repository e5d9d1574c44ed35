/*
 * Answers a Single with whether the snapshot holds a series: true when it deserializes to a
 * non-null SeriesInformation, false when it yields null.
 */
package com.dornetor.tvaddict.di3;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.dornetor.tvaddict.database.remoteDatabase.firebase.model.SeriesInformation;

import io.reactivex.SingleEmitter;

class SeriesExistsListener implements ValueEventListener {

    final SingleEmitter emitter;

    SeriesExistsListener(FirebaseUserRepository firebaseUserRepository, SingleEmitter emitter) {
        this.emitter = emitter;
    }

    @Override
    public void onDataChange(DataSnapshot dataSnapshot) {
        // A NullPointerException while reading fails the Single instead of answering false.
        try {
            SeriesInformation information = dataSnapshot.getValue(SeriesInformation.class);
            emitter.onSuccess(information != null);
        } catch (NullPointerException npe){
            emitter.onError(npe);
        }
    }

    /**
     * Cancellation fails the Single with databaseError.c() rather than answering false.
     */
    @Override
    public void onCancelled(DatabaseError databaseError) {
        emitter.onError(databaseError.c());
    }
}
