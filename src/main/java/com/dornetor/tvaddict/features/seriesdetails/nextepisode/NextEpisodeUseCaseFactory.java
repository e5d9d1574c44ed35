package com.dornetor.tvaddict.features.seriesdetails.nextepisode;

import com.dornetor.tvaddict.data.image.ImageProvider;
import com.dornetor.tvaddict.data.repository.userseries.UserSeriesDataSource;
import com.dornetor.tvaddict.di.modules.SearchRepository;

import f.a.p;

import e.c.b_2;

import g.a.a_2;

/**
 * Builds NextEpisodeUseCase from six providers; get() makes a new instance on every call.
 */
public final class NextEpisodeUseCaseFactory implements b_2<NextEpisodeUseCase> {
  private final a_2<SearchRepository> seriesRepositoryProvider;

  private final a_2<UserSeriesDataSource> detailsRepositoryProvider;

  private final a_2<ImageProvider> imageProviderProvider;

  private final a_2<NextEpisodeDependencies> dependenciesProvider;

  private final a_2<p> workSchedulerProvider;

  private final a_2<p> mainSchedulerProvider;

  /**
   * Stores the providers only; none is resolved until get() runs.
   */
  public NextEpisodeUseCaseFactory(a_2<SearchRepository> seriesRepositoryProvider,
      a_2<UserSeriesDataSource> detailsRepositoryProvider,
      a_2<ImageProvider> imageProviderProvider,
      a_2<NextEpisodeDependencies> dependenciesProvider,
      a_2<p> workSchedulerProvider,
      a_2<p> mainSchedulerProvider) {
    this.seriesRepositoryProvider = seriesRepositoryProvider;
    this.detailsRepositoryProvider = detailsRepositoryProvider;
    this.imageProviderProvider = imageProviderProvider;
    this.dependenciesProvider = dependenciesProvider;
    this.workSchedulerProvider = workSchedulerProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
  }

  /**
   * Equivalent to calling the public constructor with the same six providers.
   */
  public static NextEpisodeUseCaseFactory create(
      a_2<SearchRepository> seriesRepositoryProvider,
      a_2<UserSeriesDataSource> detailsRepositoryProvider,
      a_2<ImageProvider> imageProviderProvider,
      a_2<NextEpisodeDependencies> dependenciesProvider,
      a_2<p> workSchedulerProvider,
      a_2<p> mainSchedulerProvider) {
    return new NextEpisodeUseCaseFactory(seriesRepositoryProvider, detailsRepositoryProvider,
        imageProviderProvider, dependenciesProvider, workSchedulerProvider, mainSchedulerProvider);
  }

  /**
   * Arguments reach the constructor by position. workSchedulerProvider and mainSchedulerProvider
   * supply the same type, so their placement alone decides which constructor parameter each one
   * fills.
   */
  public static NextEpisodeUseCase newInstance(
      a_2<SearchRepository> seriesRepositoryProvider,
      a_2<UserSeriesDataSource> detailsRepositoryProvider,
      a_2<ImageProvider> imageProviderProvider,
      a_2<NextEpisodeDependencies> dependenciesProvider,
      a_2<p> workSchedulerProvider,
      a_2<p> mainSchedulerProvider) {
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
