package com.dornetor.tvaddict.di3;

import com.google.firebase.database.b_2;
import com.google.firebase.database.c_2;
import com.google.firebase.database.o;
import com.dornetor.tvaddict.database.remoteDatabase.firebase.model.SeriesInformation;

import f.a.l_2;

/**
 * A null mapping is reported as Exception("No series found"). The repository argument is accepted
 * but not kept.
 */
class SeriesInfoValueListener implements o {
    final l_2 emitter;

    SeriesInfoValueListener(FirebaseUserRepository repository, l_2 emitter) {
        this.emitter = emitter;
    }

    @Override
    public void a(b_2 snapshot) {
        final SeriesInformation value = snapshot.a(SeriesInformation.class);
        if (value == null) {
            emitter.a(new Exception("No series found"));
        } else {
            emitter.onNext(value);
        }
    }

    @Override
    public void onCancelled(c_2 error) {
        emitter.a(error.c());
    }
}
