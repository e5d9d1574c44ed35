/*
 * Supplies the episode-list SeriesDataSource by resolving a SchedulerProvider and a Logger and
 * passing both to the static EpisodeModule.provideEpisodeListRepository. Unlike the other
 * module-based factories here, it holds no EpisodeModule instance.
 */
package com.dornetor.tvaddict.data.remote;

import com.dornetor.tvaddict.logging.Logger;
import com.dornetor.tvaddict.data.repository.cache.SeriesDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import java.util.List;
import javax.inject.Provider;

public final class ListResultFactory implements Factory<SeriesDataSource<List<Episode>>> {
  /**
   * dataSource holds the SchedulerProvider provider and settings holds the Logger provider, in
   * that constructor order.
   */
  private final Provider<app.scheduler.SchedulerProvider> dataSource;

  private final Provider<Logger> settings;

  public ListResultFactory(Provider<app.scheduler.SchedulerProvider> dataSource, Provider<Logger> settings) {
    this.dataSource = dataSource;
    this.settings = settings;
  }

  @Override
  public SeriesDataSource<List<Episode>> get() {
    return provideFromProviders(dataSource, settings);
  }

  public static ListResultFactory create(Provider<app.scheduler.SchedulerProvider> dataSource,
      Provider<Logger> settings) {
    return new ListResultFactory(dataSource, settings);
  }

  public static SeriesDataSource<List<Episode>> provideFromProviders(Provider<app.scheduler.SchedulerProvider> dataSource,
      Provider<Logger> settings) {
    return provideList(dataSource.get(), settings.get());
  }

  public static SeriesDataSource<List<Episode>> provideList(app.scheduler.SchedulerProvider dataSource,
      Logger settings) {
    // If the module method returns null, checkNotNull throws a NullPointerException with this
    // message instead of letting null reach the repository.
    return Preconditions.checkNotNull(EpisodeModule.provideEpisodeListRepository(dataSource, settings), "Cannot return null from a non-@Nullable @Provides method");
  }
}
