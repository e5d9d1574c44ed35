/*
 * Static setters that store each dependency in the matching package-visible field of an
 * EpisodeDetailsFragment; each is a plain assignment with no check, so a null argument is stored
 * as is.
 */
package com.dornetor.tvaddict.features.episodes;

import com.dornetor.tvaddict.api.imageloader.ImageLoader;
import com.dornetor.tvaddict.di.EpisodeInformationLoader;
import com.dornetor.tvaddict.features.episodes.domain.EpisodeDetailsLoader;
import com.dornetor.tvaddict.logging.Logger;


public final class EpisodeDetailsFragment_MembersInjector {

  public static void injectImageLoader(EpisodeDetailsFragment instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAnalytics(EpisodeDetailsFragment instance, Logger analytics) {
    instance.analytics = analytics;
  }

  public static void injectPresenter(EpisodeDetailsFragment instance, EpisodeDetailsLoader presenter) {
    instance.presenter = presenter;
  }

  public static void injectNavigator(EpisodeDetailsFragment instance, EpisodeInformationLoader navigator) {
    instance.navigator = navigator;
  }
}
