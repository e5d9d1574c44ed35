/*
 * Builds the UserMigrator binding from five inputs. get() resolves a RemoteDataSource, an
 * EpisodeStore, a SettingsStore, an EventLogger and a Logger from their providers and passes them
 * in that order to module.provideUserMigrator, whose null result is rejected with an exception.
 * The constructor and create() only keep the providers, so resolution waits for each get() call.
 * getService works from providers and provideService from values already resolved, so code outside
 * the factory can reuse the same path.
 */
package com.dornetor.tvaddict.di2;

import com.dornetor.tvaddict.h.analytics.EventLogger;
import com.dornetor.tvaddict.h.migration.UserMigrator;
import com.dornetor.tvaddict.logging.Logger;
import com.dornetor.tvaddict.logging.util.SettingsStore;
import com.dornetor.tvaddict.sync.localdb.EpisodeStore;
import com.dornetor.tvaddict.di3.RemoteDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ServiceProviderFactory implements Factory<UserMigrator> {
    private final AppModule module;
    private final Provider<RemoteDataSource> databaseProvider;
    private final Provider<EpisodeStore> cacheProvider;
    private final Provider<SettingsStore> settingsProvider;
    /**
     * Supplies the EventLogger, which provideService passes on as the tracker argument.
     */
    private final Provider<EventLogger> networkProvider;
    /**
     * Supplies the Logger, passed last as the repository argument.
     */
    private final Provider<Logger> repositoryProvider;

    public ServiceProviderFactory(AppModule module,
                                  Provider<RemoteDataSource> databaseProvider, Provider<EpisodeStore> cacheProvider,
                                  Provider<SettingsStore> settingsProvider, Provider<EventLogger> networkProvider,
                                  Provider<Logger> repositoryProvider) {
        this.module = module;
        this.databaseProvider = databaseProvider;
        this.cacheProvider = cacheProvider;
        this.settingsProvider = settingsProvider;
        this.networkProvider = networkProvider;
        this.repositoryProvider = repositoryProvider;
    }

    public static ServiceProviderFactory create(AppModule module,
                                                Provider<RemoteDataSource> databaseProvider, Provider<EpisodeStore> cacheProvider,
                                                Provider<SettingsStore> settingsProvider, Provider<EventLogger> networkProvider,
                                                Provider<Logger> repositoryProvider) {
        return new ServiceProviderFactory(module, databaseProvider, cacheProvider,
                settingsProvider, networkProvider, repositoryProvider);
    }

    public static UserMigrator getService(AppModule module,
                                    Provider<RemoteDataSource> databaseProvider, Provider<EpisodeStore> cacheProvider,
                                    Provider<SettingsStore> settingsProvider, Provider<EventLogger> networkProvider,
                                    Provider<Logger> repositoryProvider) {
        // Every provider is called once per invocation, so whether the inputs are shared or new
        // each time is decided by the providers, not by this factory.
        return provideService(module, databaseProvider.get(), cacheProvider.get(),
                settingsProvider.get(), networkProvider.get(),  repositoryProvider.get());
    }

    public static UserMigrator provideService(AppModule module, RemoteDataSource database,
                                        EpisodeStore cache, SettingsStore settings, EventLogger tracker,
                                        Logger repository) {
        // Argument order must match provideUserMigrator's parameters; the database comes first and
        // the Logger last.
        return Preconditions.checkNotNull(module.provideUserMigrator(database, cache, settings, tracker, repository),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public UserMigrator get() {
        return getService(module, databaseProvider, cacheProvider, settingsProvider,
                networkProvider, repositoryProvider);
    }
}
