/*
 * Static setters that store each injected dependency directly in the matching protected field of a
 * SeasonsActivity; same-package access lets them reach those fields.
 */
package com.dornetor.tvaddict.features.seasons;

import com.dornetor.tvaddict.ads.AdLoader;
import com.dornetor.tvaddict.api.imageloader.ImageLoader;
import com.dornetor.tvaddict.logging.Logger;


public final class SeasonsActivity_MembersInjector {

  public static void injectPresenter(
      SeasonsActivity instance, SeasonsPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectErrorHandler(
      SeasonsActivity instance, Logger errorHandler) {
    instance.errorHandler = errorHandler;
  }

  /**
   * The AdLoader lands in the field named preferences, which onCreate hands to the view container.
   */
  public static void injectPreferences(
      SeasonsActivity instance, AdLoader preferences) {
    instance.preferences = preferences;
  }

  public static void injectImageLoader(
      SeasonsActivity instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
