/*
 * Static setters that put the presenter, image loader, remote data source, logger and ad loader
 * into the matching protected fields of an EpisodesActivity; each is a plain assignment with no
 * null check.
 */
package com.dornetor.tvaddict.features.episodes;

import com.dornetor.tvaddict.ads.AdLoader;
import com.dornetor.tvaddict.api.imageloader.ImageLoader;
import com.dornetor.tvaddict.di3.RemoteDataSource;
import com.dornetor.tvaddict.logging.Logger;


public final class EpisodesActivity_MembersInjector {

  /**
   * onCreate passes this presenter into the view container, so it has to be set before that point.
   */
  public static void injectPresenter(EpisodesActivity instance, EpisodesPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectImageLoader(EpisodesActivity instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectEpisodeRepository(EpisodesActivity instance, RemoteDataSource episodeRepository) {
    instance.episodeRepository = episodeRepository;
  }

  public static void injectAnalytics(EpisodesActivity instance, Logger analytics) {
    instance.analytics = analytics;
  }

  public static void injectEpisodeService(EpisodesActivity instance, AdLoader episodeService) {
    instance.episodeService = episodeService;
  }
}
