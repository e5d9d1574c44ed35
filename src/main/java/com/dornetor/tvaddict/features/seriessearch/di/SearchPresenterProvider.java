/*
 * Builds a SearchPresenter for dependency injection by delegating to SearchModule.createPresenter.
 * The constructor or create captures the module and five dependency providers. Each get call
 * resolves every provider in the order logger, repository, notification enabler, adder,
 * notifications remover, and passes the resulting instances to the module. The returned presenter
 * is checked for null, so a module method that returns null fails here with a NullPointerException
 * instead of passing null into the graph. This class caches nothing, so each get call yields
 * whatever the module creates for that call.
 */
package com.dornetor.tvaddict.features.seriessearch.di;

import com.dornetor.tvaddict.di.SeriesAdder;
import com.dornetor.tvaddict.di.SeriesNotificationEnabler;
import com.dornetor.tvaddict.di.SeriesNotificationsRemover;
import com.dornetor.tvaddict.features.seriessearch.SearchPresenter;
import com.dornetor.tvaddict.features.seriessearch.search.SeriesSearchRepository;
import com.dornetor.tvaddict.logging.Logger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SearchPresenterProvider implements Factory<SearchPresenter> {
    private final SearchModule module;
    private final Provider<Logger> loggerProvider;
    private final Provider<SeriesSearchRepository> repositoryProvider;
    private final Provider<SeriesNotificationEnabler> seriesNotificationEnablerProvider;
    private final Provider<SeriesAdder> seriesAdderProvider;
    private final Provider<SeriesNotificationsRemover> seriesNotificationsRemoverProvider;

    public SearchPresenterProvider(SearchModule module, Provider<Logger> loggerProvider, Provider<SeriesSearchRepository> repositoryProvider, Provider<SeriesNotificationEnabler> seriesNotificationEnablerProvider, Provider<SeriesAdder> seriesAdderProvider, Provider<SeriesNotificationsRemover> seriesNotificationsRemoverProvider) {
        this.module = module;
        this.loggerProvider = loggerProvider;
        this.repositoryProvider = repositoryProvider;
        this.seriesNotificationEnablerProvider = seriesNotificationEnablerProvider;
        this.seriesAdderProvider = seriesAdderProvider;
        this.seriesNotificationsRemoverProvider = seriesNotificationsRemoverProvider;
    }

    /**
     * Resolves the providers on every call, so whether dependencies are shared between presenters
     * depends only on how those providers are scoped.
     */
    @Override public SearchPresenter get() {
        return providePresenter(module, loggerProvider, repositoryProvider, seriesNotificationEnablerProvider, seriesAdderProvider, seriesNotificationsRemoverProvider);
    }

    public static SearchPresenterProvider create(SearchModule module, Provider<Logger> loggerProvider, Provider<SeriesSearchRepository> repositoryProvider, Provider<SeriesNotificationEnabler> seriesNotificationEnablerProvider, Provider<SeriesAdder> seriesAdderProvider, Provider<SeriesNotificationsRemover> seriesNotificationsRemoverProvider) {
        return new SearchPresenterProvider(module, loggerProvider, repositoryProvider, seriesNotificationEnablerProvider, seriesAdderProvider, seriesNotificationsRemoverProvider);
    }

    /**
     * Calls get on each provider before the module runs, so a provider that throws stops creation
     * before createPresenter is reached.
     */
    public static SearchPresenter providePresenter(SearchModule instance, Provider<Logger> loggerProvider, Provider<SeriesSearchRepository> repositoryProvider, Provider<SeriesNotificationEnabler> seriesNotificationEnablerProvider, Provider<SeriesAdder> seriesAdderProvider, Provider<SeriesNotificationsRemover> seriesNotificationsRemoverProvider) {
        return proxyProvidePresenter(instance, loggerProvider.get(), repositoryProvider.get(), seriesNotificationEnablerProvider.get(), seriesAdderProvider.get(), seriesNotificationsRemoverProvider.get());
    }

    /**
     * Accepts already-resolved dependencies. Preconditions.checkNotNull throws
     * NullPointerException with the given message when createPresenter returns null.
     */
    public static SearchPresenter proxyProvidePresenter(SearchModule instance, Logger logger, SeriesSearchRepository repository, SeriesNotificationEnabler seriesNotificationEnabler, SeriesAdder seriesAdder, SeriesNotificationsRemover seriesNotificationsRemover) {
        return Preconditions.checkNotNull(instance.createPresenter(logger, repository, seriesNotificationEnabler, seriesAdder, seriesNotificationsRemover), "Cannot return null from a non-@Nullable @Provides method");
    }
}
