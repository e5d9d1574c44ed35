/*
 * Static setters that copy each injected dependency straight into SearchActivity's matching field,
 * overwriting any earlier value without a null check.
 */
package com.dornetor.tvaddict.features.seriessearch;

import com.dornetor.tvaddict.api.imageloader.ImageLoader;
import com.dornetor.tvaddict.logging.Logger;


public final class SearchActivityMembersInjector {
  public static void injectErrorReporter(
      SearchActivity instance, Logger errorReporter) {
    instance.errorReporter = errorReporter;
  }

  public static void injectImageLoader(
      SearchActivity instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectPresenter(
      SearchActivity instance, SearchPresenter presenter) {
    instance.presenter = presenter;
  }
}
