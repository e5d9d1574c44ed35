package com.dornetor.tvaddict.features.home.series.injection;

import androidx.annotation.NonNull;

import com.dornetor.tvaddict.data.repository.userseries.UserSeriesDataSource;

import e.c.b_2;
import e.c.c_2;

public final class SeriesFeatureProvider
    implements b_2<UiSeriesListProvider> {

  /**
   * Delegates to SeriesFeatureFactory, so both paths build providers the same way. The result goes
   * through c_2.a with a null-return message before it is returned.
   */
  public static UiSeriesListProvider provideSeriesFeature(
      @NonNull UserSeriesDataSource seriesLocalDataSource,
      @NonNull SeriesModule module, @NonNull DefaultSeriesScope scope,
      @NonNull d.b.a.d.a_2 schedulerProvider) {
    UiSeriesListProvider feature = SeriesFeatureFactory
        .createSeriesFeature(seriesLocalDataSource, module, scope, schedulerProvider);
    c_2.a(
        feature, "Cannot return null from a non-@Nullable @Provides method");
    return feature;
  }

}
