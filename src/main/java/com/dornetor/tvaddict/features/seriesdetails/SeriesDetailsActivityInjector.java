/*
 * Assigns dependencies straight into fields of a SeriesDetailsActivity, one static method per
 * field. The methods share no state and need no call order; calling one twice leaves the last
 * value in place.
 */
package com.dornetor.tvaddict.features.seriesdetails;

import com.dornetor.tvaddict.ads.AdLoader;
import com.dornetor.tvaddict.api.imageloader.ImageLoader;
import com.dornetor.tvaddict.core.presentation.SnackbarFactory;
import com.dornetor.tvaddict.logging.Logger;


public final class SeriesDetailsActivityInjector {
  public static void injectPresenter(SeriesDetailsActivity activity, SeriesDetailsPresenter presenter) {
    activity.presenter = presenter;
  }

  public static void injectImageLoader(SeriesDetailsActivity activity, ImageLoader imageLoader) {
    activity.imageLoader = imageLoader;
  }

  public static void injectTracker(SeriesDetailsActivity activity, Logger errorReporter) {
    activity.errorReporter = errorReporter;
  }

  /**
   * Writes the AdLoader into adRequestSource; nothing is checked, so a null argument leaves that
   * field null.
   */
  public static void injectNavigator(SeriesDetailsActivity activity, AdLoader adRequestSource) {
    activity.adRequestSource = adRequestSource;
  }

  public static void injectSettings(SeriesDetailsActivity activity, SnackbarFactory snackbarProvider) {
    activity.snackbarProvider = snackbarProvider;
  }
}
