/*
 * Builds a UiSeriesListProvider by passing a local user-series source, a module, a scope and a
 * scheduler provider straight to its constructor. It is package-private, so only code in this
 * package can call it.
 */
package com.dornetor.tvaddict.features.home.series.injection;

import androidx.annotation.NonNull;

import com.dornetor.tvaddict.data.repository.userseries.UserSeriesDataSource;

public class SeriesFeatureFactory {

  static UiSeriesListProvider createSeriesFeature(@NonNull UserSeriesDataSource seriesLocalDataSource,
      @NonNull SeriesModule module,
      @NonNull DefaultSeriesScope scope,
      @NonNull app.scheduler.SchedulerProvider schedulerProvider) {
    return new UiSeriesListProvider(seriesLocalDataSource, module, scope,
        schedulerProvider);
  }

}
