package com.dornetor.tvaddict.di2;

import d.b.a.b.b_2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConfigProviderFactory implements Factory<b_2> {
    /**
     * The factory holds no state, so one shared instance serves every create() call.
     */
    private static final ConfigProviderFactory instance = new ConfigProviderFactory();

    public static ConfigProviderFactory create() {
        return instance;
    }

    public static b_2 getConfig() {
        return provideConfig();
    }

    /**
     * A null from AppModule.provideCache() fails here with a NullPointerException.
     */
    public static b_2 provideConfig() {
        return Preconditions.checkNotNull(AppModule.provideCache(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public b_2 get() {
        return getConfig();
    }
}
