/*
 * Dagger module that builds the episodes screen's presenter from an ad source, a logger and three
 * episode loaders. EpisodesPresenter_Factory calls provideEpisodesPresenter with values taken from
 * its providers. EpisodesComponent wraps that factory in DoubleCheck, so one presenter serves each
 * component.
 */
package com.dornetor.tvaddict.features.episodes.di;

import com.dornetor.tvaddict.features.episodes.domain.EpisodeListLoader;
import com.dornetor.tvaddict.features.episodes.domain.EpisodeTitleLoader;
import com.dornetor.tvaddict.features.episodes.domain.EpisodeIndexLookup;
import com.dornetor.tvaddict.features.episodes.EpisodesPresenter;
import com.dornetor.tvaddict.ads.AdSource;
import com.dornetor.tvaddict.logging.Logger;

import dagger.Module;
import dagger.Provides;

@Module
public class EpisodesActivityModule {

    @Provides
    EpisodesPresenter provideEpisodesPresenter(AdSource adSource,
                                               Logger analyticsTracker,
                                               EpisodeListLoader episodeViewModel,
                                               EpisodeTitleLoader episodeAdapter,
                                               EpisodeIndexLookup adapter) {
        return new EpisodesPresenter(adSource, analyticsTracker, episodeViewModel, episodeAdapter, adapter);
    }


}
