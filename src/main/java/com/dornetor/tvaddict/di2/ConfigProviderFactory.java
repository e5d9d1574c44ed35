/*
 * Supplies the ClientApiContract binding by calling the static AppModule.provideCache() and
 * throwing with the given message if it returns null. The shared instance from create(),
 * getConfig() and get() all reach that same call, and the factory holds no result of its own, so
 * each get() asks AppModule again.
 */
package com.dornetor.tvaddict.di2;

import com.example.app.client.ClientApiContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConfigProviderFactory implements Factory<ClientApiContract> {
    private static final ConfigProviderFactory instance = new ConfigProviderFactory();

    public static ConfigProviderFactory create() {
        return instance;
    }

    public static ClientApiContract getConfig() {
        return provideConfig();
    }

    public static ClientApiContract provideConfig() {
        return Preconditions.checkNotNull(AppModule.provideCache(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public ClientApiContract get() {
        return getConfig();
    }
}
