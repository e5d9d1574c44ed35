package com.dornetor.tvaddict.di3;

import com.google.firebase.database.b_2;
import com.google.firebase.database.c_2;
import com.google.firebase.database.o;

import f.a.l_2;

class OnboardingValueListener implements o {
    final FirebaseUserRepository repository;
    final l_2 emitter;

    OnboardingValueListener(FirebaseUserRepository repository, l_2 emitter) {
        this.repository = repository;
        this.emitter = emitter;
    }

    @Override
    public void a(b_2 snapshot) {
        try {
            Object value = snapshot.e();
            repository.logger.debug(repository, "Onboarding ---- " + value.toString());
            emitter.onNext((boolean) value);
        } catch (Throwable e) {
            emitter.a(e);
        }
    }

    @Override
    public void onCancelled(c_2 error) {
        emitter.a(error.c());
    }
}
