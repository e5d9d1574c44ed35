/*
 * Feeds each value callback's UserSettings into an RxJava stream, ending it with an error when
 * reading throws NullPointerException or the query is cancelled.
 */
package com.dornetor.tvaddict.di3;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.dornetor.tvaddict.database.remoteDatabase.firebase.model.UserSettings;

import io.reactivex.ObservableEmitter;

class UserSettingsListener implements ValueEventListener {

    final ObservableEmitter emitter;

    UserSettingsListener(FirebaseUserRepository firebaseUserRepository, ObservableEmitter emitter) {
        this.emitter = emitter;
    }

    @Override
    public void onDataChange(DataSnapshot dataSnapshot) {
        try {
            UserSettings userSettings = dataSnapshot.getValue(UserSettings.class);
            emitter.onNext(userSettings);
        } catch (NullPointerException npe){
            // tryOnError drops the error when the stream is already disposed or terminated,
            // instead of handing it to the global RxJava error handler.
            emitter.tryOnError(npe);
        }
    }

    @Override
    public void onCancelled(DatabaseError databaseError) {
        emitter.tryOnError(databaseError.c());
    }
}
