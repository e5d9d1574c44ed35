/*
 * Builds a PostersPresenter by reading a Logger and an ImageRepository from their providers and
 * passing them to PostersModule.providePresenter. It keeps no instance, so each get builds a new
 * presenter; PostersComponentImpl wraps it in DoubleCheck to reuse one.
 */
package com.dornetor.tvaddict.features.posters.di;

import com.dornetor.tvaddict.api.image.ImageRepository;
import com.dornetor.tvaddict.features.posters.PostersPresenter;
import com.dornetor.tvaddict.logging.Logger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresenterFactory implements Factory<PostersPresenter> {
  private final PostersModule postersModule;

  private final Provider<Logger> loggerProvider;

  private final Provider<ImageRepository> repositoryProvider;

  public PresenterFactory(PostersModule postersModule, Provider<Logger> loggerProvider, Provider<ImageRepository> repositoryProvider) {
    this.postersModule = postersModule;
    this.loggerProvider = loggerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public PostersPresenter get() {
    // Reads both providers on each call, so their lookups repeat every time this runs.
    return provideFromProviders(postersModule, loggerProvider, repositoryProvider);
  }

  public static PresenterFactory create(PostersModule postersModule,
      Provider<Logger> loggerProvider, Provider<ImageRepository> repositoryProvider) {
    return new PresenterFactory(postersModule, loggerProvider, repositoryProvider);
  }

  public static PostersPresenter provideFromProviders(PostersModule postersModule,
      Provider<Logger> loggerProvider, Provider<ImageRepository> seriesServiceProvider) {
    // The logger provider is read before the repository provider.
    return provideInstance(postersModule, loggerProvider.get(), seriesServiceProvider.get());
  }

  public static PostersPresenter provideInstance(PostersModule postersModule, Logger logger,
      ImageRepository seriesService) {
    // A null from providePresenter throws NullPointerException with this message rather than
    // returning null.
    return Preconditions.checkNotNull(postersModule.providePresenter(logger, seriesService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
