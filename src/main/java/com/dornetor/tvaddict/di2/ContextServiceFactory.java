/*
 * Builds the AppPreferences binding from a stored AppModule and a Context provider. get() pulls a
 * Context from the provider at call time, passes it to module.provideNetworkMonitor and throws if
 * the result is null. The static helpers let callers skip the factory object, taking either the
 * Provider or a Context already in hand.
 */
package com.dornetor.tvaddict.di2;

import android.content.Context;

import com.dornetor.tvaddict.logging.prefs.AppPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ContextServiceFactory implements Factory<AppPreferences> {
    private final AppModule module;
    private final Provider<Context> contextProvider;

    public ContextServiceFactory(AppModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public static ContextServiceFactory create(AppModule module, Provider<Context> contextProvider) {
        return new ContextServiceFactory(module, contextProvider);
    }

    public static AppPreferences provideServiceFromProvider(AppModule module, Provider<Context> contextProvider) {
        // The Context is fetched on every call, so each result uses whatever the provider returns
        // at that moment.
        return provideService(module, contextProvider.get());
    }

    public static AppPreferences provideService(AppModule module, Context context) {
        return Preconditions.checkNotNull(module.provideNetworkMonitor(context),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public AppPreferences get() {
        return provideServiceFromProvider(module, contextProvider);
    }
}
