/*
 * Decodes each snapshot into SeriesInformation for observeSeries and turns a missing entry or a
 * cancelled read into an error.
 */
package com.dornetor.tvaddict.di3;

import com.google.firebase.database.b_2;
import com.google.firebase.database.c_2;
import com.google.firebase.database.o;
import com.dornetor.tvaddict.database.remoteDatabase.firebase.model.SeriesInformation;

import io.reactivex.ObservableEmitter;

class SeriesInfoValueListener implements o {
    final ObservableEmitter emitter;

    SeriesInfoValueListener(FirebaseUserRepository repository, ObservableEmitter emitter) {
        this.emitter = emitter;
    }

    @Override
    public void a(b_2 snapshot) {
        final SeriesInformation value = snapshot.a(SeriesInformation.class);
        // A null result ends the stream with "No series found", so for observeSeries a series with
        // no stored entry stops all further updates until it is subscribed to again.
        if (value == null) {
            emitter.onError(new Exception("No series found"));
        } else {
            emitter.onNext(value);
        }
    }

    @Override
    public void onCancelled(c_2 error) {
        emitter.onError(error.c());
    }
}
