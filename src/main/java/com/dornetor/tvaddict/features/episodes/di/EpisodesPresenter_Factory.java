/*
 * Dagger factory for EpisodesPresenter: it holds the module and five providers, and each get reads
 * all five and calls the module's provideEpisodesPresenter. The static helpers build a presenter
 * either from providers or from ready values. A null result from the module throws
 * NullPointerException with the given message. EpisodesComponent wraps create's result in
 * DoubleCheck, so get runs once per component.
 */
package com.dornetor.tvaddict.features.episodes.di;

import com.dornetor.tvaddict.features.episodes.domain.EpisodeListLoader;
import com.dornetor.tvaddict.features.episodes.domain.EpisodeTitleLoader;
import com.dornetor.tvaddict.features.episodes.domain.EpisodeIndexLookup;
import com.dornetor.tvaddict.features.episodes.EpisodesPresenter;
import com.dornetor.tvaddict.logging.Logger;
import com.dornetor.tvaddict.ads.AdSource;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EpisodesPresenter_Factory implements Factory<EpisodesPresenter> {
    private final EpisodesActivityModule presenterModule;

    private final Provider<AdSource> contextProvider;

    private final Provider<Logger> deviceProvider;

    private final Provider<EpisodeListLoader> episodeProvider;

    private final Provider<EpisodeTitleLoader> episodeDetailsProvider;

    private final Provider<EpisodeIndexLookup> viewProvider;

    /**
     * Stores references only; no provider is called until get.
     */
    public EpisodesPresenter_Factory(EpisodesActivityModule presenterModule, Provider<AdSource> contextProvider, Provider<Logger> deviceProvider, Provider<EpisodeListLoader> episodeProvider, Provider<EpisodeTitleLoader> episodeDetailsProvider, Provider<EpisodeIndexLookup> viewProvider) {
        this.presenterModule = presenterModule;
        this.contextProvider = contextProvider;
        this.deviceProvider = deviceProvider;
        this.episodeProvider = episodeProvider;
        this.episodeDetailsProvider = episodeDetailsProvider;
        this.viewProvider = viewProvider;
    }

    public static EpisodesPresenter_Factory create(EpisodesActivityModule presenterModule, Provider<AdSource> contextProvider, Provider<Logger> deviceProvider, Provider<EpisodeListLoader> episodeProvider, Provider<EpisodeTitleLoader> episodeDetailsProvider, Provider<EpisodeIndexLookup> viewProvider) {
        return new EpisodesPresenter_Factory(presenterModule, contextProvider, deviceProvider, episodeProvider, episodeDetailsProvider, viewProvider);
    }

    /**
     * Calls each provider's get in argument order: ad source, logger, list loader, title loader,
     * index lookup. A provider that throws stops construction.
     */
    public static EpisodesPresenter provideInstance(EpisodesActivityModule presenterModule, Provider<AdSource> contextProvider, Provider<Logger> deviceProvider, Provider<EpisodeListLoader> episodeProvider, Provider<EpisodeTitleLoader> episodeDetailsProvider, Provider<EpisodeIndexLookup> viewProvider) {
        return proxyProvideEpisodesPresenter(presenterModule, contextProvider.get(), deviceProvider.get(), episodeProvider.get(), episodeDetailsProvider.get(), viewProvider.get());
    }

    public static EpisodesPresenter proxyProvideEpisodesPresenter(EpisodesActivityModule instance, AdSource adSource, Logger analyticsTracker, EpisodeListLoader episodeViewModel, EpisodeTitleLoader episodeAdapter, EpisodeIndexLookup adapter) {
        return Preconditions.checkNotNull(instance.provideEpisodesPresenter(adSource, analyticsTracker, episodeViewModel, episodeAdapter, adapter), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public EpisodesPresenter get() {
        return provideInstance(presenterModule, contextProvider, deviceProvider, episodeProvider, episodeDetailsProvider, viewProvider);
    }
}
