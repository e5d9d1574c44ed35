package com.dornetor.tvaddict.di3;

import com.google.firebase.database.b_2;
import com.google.firebase.database.c_2;
import com.google.firebase.database.o;
import com.dornetor.tvaddict.database.remoteDatabase.firebase.model.SeriesInformation;

import f.a.l_2;

class SeriesAddValueListener implements o {
    final l_2 emitter;
    final com.google.firebase.database.d_2 seriesRef;
    final SeriesInformation information;

    SeriesAddValueListener(FirebaseUserRepository repository, l_2 emitter, com.google.firebase.database.d_2 reference, SeriesInformation information) {
        this.emitter = emitter;
        seriesRef = reference;
        this.information = information;
    }

    @Override
    public void a(b_2 snapshot) {
        // Check then write: a non-null value is reported as "series exists". Otherwise information
        // is passed to seriesRef.a and true is emitted without waiting for that write's result.
        final boolean entryExists = snapshot.e() != null;
        if (entryExists) {
            emitter.a(new Exception("series exists"));
        } else {
            seriesRef.a(information);
            emitter.onNext(true);
        }
    }

    @Override
    public void onCancelled(c_2 error) {
        emitter.a(new Exception(error.b()));
    }
}
