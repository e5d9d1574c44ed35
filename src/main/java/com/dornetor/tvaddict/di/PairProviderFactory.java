/*
 * Dagger factory that builds a SeriesAdder from a user data repository and a scheduler provider.
 * Both providers are stored untouched and resolved only inside newInstance, once each per get, so
 * every get returns a new adder.
 */
package com.dornetor.tvaddict.di;

import app.scheduler.SchedulerProvider;

import com.dornetor.tvaddict.series.sync.UserDataRepository;

public final class PairProviderFactory implements dagger.internal.Factory<SeriesAdder> {
    private final javax.inject.Provider<UserDataRepository> userRepository;

    private final javax.inject.Provider<SchedulerProvider> schedulersProvider;

    public PairProviderFactory(javax.inject.Provider<UserDataRepository> userRepository, javax.inject.Provider<SchedulerProvider> schedulersProvider) {
        this.userRepository = userRepository;
        this.schedulersProvider = schedulersProvider;
    }

    public static PairProviderFactory create(javax.inject.Provider<UserDataRepository> userRepository, javax.inject.Provider<SchedulerProvider> schedulersProvider) {
        return new PairProviderFactory(userRepository, schedulersProvider);
    }

    public static SeriesAdder newInstance(javax.inject.Provider<UserDataRepository> userRepository, javax.inject.Provider<SchedulerProvider> schedulersProvider) {
        // The user repository provider is asked before the scheduler provider, matching the
        // SeriesAdder constructor order.
        return new SeriesAdder(userRepository.get(), schedulersProvider.get());
    }

    @Override
    public SeriesAdder get() {
        return newInstance(userRepository, schedulersProvider);
    }
}
