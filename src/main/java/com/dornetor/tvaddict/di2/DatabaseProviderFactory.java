/*
 * Assembles the RemoteDataSource binding. get() resolves a Logger, a TvdbApi and a Context from
 * the three stored providers and hands them, in that order, to module.provideRemoteDataSource,
 * throwing if it returns null. The constructor and create() only store the providers, so nothing
 * is resolved until get() or getDatabase() runs. provideDatabase serves callers that already hold
 * the three values.
 */
package com.dornetor.tvaddict.di2;

import android.content.Context;

import com.dornetor.tvaddict.logging.Logger;
import com.dornetor.tvaddict.di3.RemoteDataSource;
import com.dornetor.tvaddict.tvdbv2.TvdbApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseProviderFactory implements Factory<RemoteDataSource> {
    private final AppModule module;
    /**
     * Supplies the Logger that becomes the first argument, the one provideDatabase calls
     * localDataSource.
     */
    private final Provider<Logger> dataSourceProvider;
    private final Provider<TvdbApi> remoteProvider;
    private final Provider<Context> contextProvider;

    public DatabaseProviderFactory(AppModule module,
                                   Provider<Logger> dataSourceProvider,
                                   Provider<TvdbApi> remoteProvider,
                                   Provider<Context> contextProvider) {
        this.module = module;
        this.dataSourceProvider = dataSourceProvider;
        this.remoteProvider = remoteProvider;
        this.contextProvider = contextProvider;
    }

    public static DatabaseProviderFactory create(AppModule module,
                                                 Provider<Logger> dataSourceProvider,
                                                 Provider<TvdbApi> remoteProvider,
                                                 Provider<Context> contextProvider) {
        return new DatabaseProviderFactory(module, dataSourceProvider, remoteProvider, contextProvider);
    }

    public static RemoteDataSource getDatabase(AppModule module,
                                               Provider<Logger> dataSourceProvider,
                                               Provider<TvdbApi> remoteProvider,
                                               Provider<Context> contextProvider) {
        // Each provider is asked once per call, in parameter order; if any provider throws, the
        // module method is never reached.
        return provideDatabase(module, dataSourceProvider.get(), remoteProvider.get(), contextProvider.get());
    }

    public static RemoteDataSource provideDatabase(AppModule module, Logger localDataSource,
                                                   TvdbApi api,
                                            Context context) {
        return Preconditions.checkNotNull(module.provideRemoteDataSource(localDataSource, api, context),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public RemoteDataSource get() {
        return getDatabase(module, dataSourceProvider, remoteProvider, contextProvider);
    }
}
