/*
 * Supplies a new SeasonsDataSource on each get() call by resolving the three providers at that
 * moment and passing them to its constructor in the order title, resourceProvider, eventTracker.
 */
package com.dornetor.tvaddict.features.seasons.data;

import com.dornetor.tvaddict.data.repository.userseries.UserSeriesDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Produces a SeasonsDataSource built from a title string, a UserSeriesDataSource and a
 * app.scheduler.SchedulerProvider.
 */
public final class SeasonScreenArgsFactory implements Factory<SeasonsDataSource> {
  private final Provider<String> title;

  private final Provider<UserSeriesDataSource> resourceProvider;

  private final Provider<app.scheduler.SchedulerProvider> eventTracker;

  public SeasonScreenArgsFactory(
      Provider<String> title,
      Provider<UserSeriesDataSource> resourceProvider,
      Provider<app.scheduler.SchedulerProvider> eventTracker) {
    this.title = title;
    this.resourceProvider = resourceProvider;
    this.eventTracker = eventTracker;
  }

  @Override
  public SeasonsDataSource get() {
    return provideSeasonScreenArgs(title, resourceProvider, eventTracker);
  }

  public static SeasonScreenArgsFactory create(
      Provider<String> title,
      Provider<UserSeriesDataSource> resourceProvider,
      Provider<app.scheduler.SchedulerProvider> eventTracker) {
    return new SeasonScreenArgsFactory(title, resourceProvider, eventTracker);
  }

  public static SeasonsDataSource provideSeasonScreenArgs(
      Provider<String> title,
      Provider<UserSeriesDataSource> resourceProvider,
      Provider<app.scheduler.SchedulerProvider> eventTracker) {
    // Each provider is resolved once per call, so a Provider<String> that yields different titles
    // over time gives each data source the title that was current when it was built.
    return new SeasonsDataSource(title.get(), resourceProvider.get(), eventTracker.get());
  }
}
