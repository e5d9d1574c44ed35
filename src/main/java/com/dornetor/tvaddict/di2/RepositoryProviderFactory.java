/*
 * Supplies the LoggingSwitch binding by calling provideSettingsStore() on the stored AppModule
 * each time get() runs, and throws if that returns null. There are no providers to resolve, so the
 * module reference is the only state.
 */
package com.dornetor.tvaddict.di2;

import com.dornetor.tvaddict.logging.LoggingSwitch;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RepositoryProviderFactory implements Factory<LoggingSwitch> {
    private final AppModule module;

    public RepositoryProviderFactory(AppModule module) {
        this.module = module;
    }

    public static RepositoryProviderFactory create(AppModule module) {
        return new RepositoryProviderFactory(module);
    }

    public static LoggingSwitch getRepository(AppModule module) {
        return provideRepository(module);
    }

    public static LoggingSwitch provideRepository(AppModule module) {
        return Preconditions.checkNotNull(module.provideSettingsStore(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public LoggingSwitch get() {
        return getRepository(module);
    }
}
