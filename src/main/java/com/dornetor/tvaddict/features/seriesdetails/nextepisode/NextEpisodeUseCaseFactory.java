/*
 * Dagger-style factory for NextEpisodeUseCase that keeps six providers and resolves them all
 * whenever a use case is requested.
 */
package com.dornetor.tvaddict.features.seriesdetails.nextepisode;

import com.dornetor.tvaddict.data.image.ImageProvider;
import com.dornetor.tvaddict.data.repository.userseries.UserSeriesDataSource;
import com.dornetor.tvaddict.di.modules.SearchRepository;

import io.reactivex.Scheduler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NextEpisodeUseCaseFactory implements Factory<NextEpisodeUseCase> {
  /**
   * Fields follow the use case constructor's order: series repository, details repository, image
   * provider, dependencies, then work and main schedulers.
   */
  private final Provider<SearchRepository> seriesRepositoryProvider;

  private final Provider<UserSeriesDataSource> detailsRepositoryProvider;

  private final Provider<ImageProvider> imageProviderProvider;

  private final Provider<NextEpisodeDependencies> dependenciesProvider;

  /**
   * Both Scheduler providers have the same type, so passing them in reverse order compiles yet
   * swaps the background and main threads.
   */
  private final Provider<Scheduler> workSchedulerProvider;

  private final Provider<Scheduler> mainSchedulerProvider;

  /**
   * Only stores the providers; nothing is resolved until get() or newInstance is called.
   */
  public NextEpisodeUseCaseFactory(Provider<SearchRepository> seriesRepositoryProvider,
      Provider<UserSeriesDataSource> detailsRepositoryProvider,
      Provider<ImageProvider> imageProviderProvider,
      Provider<NextEpisodeDependencies> dependenciesProvider,
      Provider<Scheduler> workSchedulerProvider,
      Provider<Scheduler> mainSchedulerProvider) {
    this.seriesRepositoryProvider = seriesRepositoryProvider;
    this.detailsRepositoryProvider = detailsRepositoryProvider;
    this.imageProviderProvider = imageProviderProvider;
    this.dependenciesProvider = dependenciesProvider;
    this.workSchedulerProvider = workSchedulerProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
  }

  /**
   * Static wrapper around the constructor with identical argument order.
   */
  public static NextEpisodeUseCaseFactory create(
      Provider<SearchRepository> seriesRepositoryProvider,
      Provider<UserSeriesDataSource> detailsRepositoryProvider,
      Provider<ImageProvider> imageProviderProvider,
      Provider<NextEpisodeDependencies> dependenciesProvider,
      Provider<Scheduler> workSchedulerProvider,
      Provider<Scheduler> mainSchedulerProvider) {
    return new NextEpisodeUseCaseFactory(seriesRepositoryProvider, detailsRepositoryProvider,
        imageProviderProvider, dependenciesProvider, workSchedulerProvider, mainSchedulerProvider);
  }

  /**
   * Calls get() on each of the six providers once per new use case, so any provider failure
   * surfaces here rather than at factory creation.
   */
  public static NextEpisodeUseCase newInstance(
      Provider<SearchRepository> seriesRepositoryProvider,
      Provider<UserSeriesDataSource> detailsRepositoryProvider,
      Provider<ImageProvider> imageProviderProvider,
      Provider<NextEpisodeDependencies> dependenciesProvider,
      Provider<Scheduler> workSchedulerProvider,
      Provider<Scheduler> mainSchedulerProvider) {
    return new NextEpisodeUseCase(seriesRepositoryProvider.get(), detailsRepositoryProvider.get(),
        imageProviderProvider.get(), dependenciesProvider.get(), workSchedulerProvider.get(),
        mainSchedulerProvider.get());
  }

  @Override
  public NextEpisodeUseCase get() {
    return newInstance(seriesRepositoryProvider, detailsRepositoryProvider, imageProviderProvider,
        dependenciesProvider, workSchedulerProvider, mainSchedulerProvider);
  }
}
