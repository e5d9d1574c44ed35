package com.dornetor.tvaddict.features.home.series.injection;

import androidx.annotation.NonNull;

import com.dornetor.tvaddict.data.repository.userseries.UserSeriesDataSource;

import dagger.internal.Preconditions;

public final class SeriesFeatureProvider
    {

  /**
   * Delegates to SeriesFeatureFactory, so both paths build providers the same way. The result goes
   * through Preconditions.checkNotNull with a null-return message before it is returned.
   */
  public static UiSeriesListProvider provideSeriesFeature(
      @NonNull UserSeriesDataSource seriesLocalDataSource,
      @NonNull SeriesModule module, @NonNull DefaultSeriesScope scope,
      @NonNull app.scheduler.SchedulerProvider schedulerProvider) {
    UiSeriesListProvider feature = SeriesFeatureFactory
        .createSeriesFeature(seriesLocalDataSource, module, scope, schedulerProvider);
    Preconditions.checkNotNull(
        feature, "Cannot return null from a non-@Nullable @Provides method");
    return feature;
  }

}
