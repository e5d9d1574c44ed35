/*
 * Adds a series only when its entry is absent: the listener checks the snapshot for an existing
 * value, then either writes the series information or fails the caller's stream.
 */
package com.dornetor.tvaddict.di3;

import com.google.firebase.database.b_2;
import com.google.firebase.database.c_2;
import com.google.firebase.database.o;
import com.dornetor.tvaddict.database.remoteDatabase.firebase.model.SeriesInformation;

import io.reactivex.ObservableEmitter;

class SeriesAddValueListener implements o {
    final ObservableEmitter emitter;
    final com.google.firebase.database.d_2 seriesRef;
    final SeriesInformation information;

    SeriesAddValueListener(FirebaseUserRepository repository, ObservableEmitter emitter, com.google.firebase.database.d_2 reference, SeriesInformation information) {
        this.emitter = emitter;
        seriesRef = reference;
        this.information = information;
    }

    @Override
    public void a(b_2 snapshot) {
        // Any non-null e() counts as existing, so a repeated add fails with "series exists" and
        // leaves the stored entry untouched; otherwise the information is written through a and
        // true is emitted without waiting for the write.
        final boolean entryExists = snapshot.e() != null;
        if (entryExists) {
            emitter.onError(new Exception("series exists"));
        } else {
            seriesRef.a(information);
            emitter.onNext(true);
        }
    }

    @Override
    public void onCancelled(c_2 error) {
        // Only error.b() is kept, wrapped in a plain Exception.
        emitter.onError(new Exception(error.b()));
    }
}
