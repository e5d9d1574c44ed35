/*
 * Turns the value of the onboarding entry into Boolean emissions for hasPendingWrites and reports
 * read failures as stream errors.
 */
package com.dornetor.tvaddict.di3;

import com.google.firebase.database.b_2;
import com.google.firebase.database.c_2;
import com.google.firebase.database.o;

import io.reactivex.ObservableEmitter;

class OnboardingValueListener implements o {
    final FirebaseUserRepository repository;
    final ObservableEmitter emitter;

    OnboardingValueListener(FirebaseUserRepository repository, ObservableEmitter emitter) {
        this.repository = repository;
        this.emitter = emitter;
    }

    @Override
    public void a(b_2 snapshot) {
        try {
            // A null value fails at toString and a non-Boolean one at the cast; both throws are
            // caught and sent to onError, which ends the stream.
            Object value = snapshot.e();
            repository.logger.debug(repository, "Onboarding ---- " + value.toString());
            emitter.onNext((boolean) value);
        } catch (Throwable e) {
            emitter.onError(e);
        }
    }

    @Override
    public void onCancelled(c_2 error) {
        // The exception from error.c() ends the stream.
        emitter.onError(error.c());
    }
}
