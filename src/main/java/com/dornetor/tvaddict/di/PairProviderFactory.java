package com.dornetor.tvaddict.di;

import app.scheduler.SchedulerProvider;

import com.dornetor.tvaddict.series.sync.UserDataRepository;

/**
 * Builds a SeriesAdder from a UserDataRepository and a SchedulerProvider. Each get() creates a new
 * one.
 */
public final class PairProviderFactory implements e.c.b_2<SeriesAdder> {
    private final g.a.a_2<UserDataRepository> userRepository;

    private final g.a.a_2<SchedulerProvider> schedulersProvider;

    public PairProviderFactory(g.a.a_2<UserDataRepository> userRepository, g.a.a_2<SchedulerProvider> schedulersProvider) {
        this.userRepository = userRepository;
        this.schedulersProvider = schedulersProvider;
    }

    public static PairProviderFactory create(g.a.a_2<UserDataRepository> userRepository, g.a.a_2<SchedulerProvider> schedulersProvider) {
        return new PairProviderFactory(userRepository, schedulersProvider);
    }

    /**
     * Reads each supplier once per call, the repository first.
     */
    public static SeriesAdder newInstance(g.a.a_2<UserDataRepository> userRepository, g.a.a_2<SchedulerProvider> schedulersProvider) {
        return new SeriesAdder(userRepository.get(), schedulersProvider.get());
    }

    @Override
    public SeriesAdder get() {
        return newInstance(userRepository, schedulersProvider);
    }
}
