/*
 * Builds EpisodeTitleLoader for injection from providers for the search repository, the title
 * formatter and the two schedulers. create() stores them, and get() delegates to the static
 * provide(), which resolves each provider and calls the package-private loader constructor.
 */
package com.dornetor.tvaddict.features.episodes.domain;

import com.dornetor.tvaddict.di.modules.SearchRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class EpisodeTitleLoaderFactory implements Factory<EpisodeTitleLoader> {
  private final Provider<SearchRepository> episodeRepositoryProvider;

  private final Provider<EpisodeTitleFormatter> titleFormatterProvider;

  private final Provider<io.reactivex.Scheduler> ioSchedulerProvider;

  private final Provider<io.reactivex.Scheduler> mainSchedulerProvider;

  /**
   * Unlike the other loader factories, the repository and formatter come before the schedulers
   * here, matching this loader's constructor.
   */
  public EpisodeTitleLoaderFactory(Provider<SearchRepository> episodeRepositoryProvider, Provider<EpisodeTitleFormatter> titleFormatterProvider, Provider<io.reactivex.Scheduler> ioSchedulerProvider, Provider<io.reactivex.Scheduler> mainSchedulerProvider) {
    this.episodeRepositoryProvider = episodeRepositoryProvider;
    this.titleFormatterProvider = titleFormatterProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
  }

  @Override
  public EpisodeTitleLoader get() {
    // Builds a new loader on every request, asking each provider for its value again.
    return provide(episodeRepositoryProvider, titleFormatterProvider, ioSchedulerProvider, mainSchedulerProvider);
  }

  /**
   * Stores the providers only; nothing is resolved until get() runs.
   */
  public static EpisodeTitleLoaderFactory create(Provider<SearchRepository> episodeRepositoryProvider, Provider<EpisodeTitleFormatter> titleFormatterProvider, Provider<io.reactivex.Scheduler> ioSchedulerProvider, Provider<io.reactivex.Scheduler> mainSchedulerProvider) {
    return new EpisodeTitleLoaderFactory(episodeRepositoryProvider, titleFormatterProvider, ioSchedulerProvider, mainSchedulerProvider);
  }

  /**
   * The order must match the constructor: repository, formatter, I/O scheduler, then main
   * scheduler. Swapping the two schedulers compiles but inverts where the work runs.
   */
  public static EpisodeTitleLoader provide(Provider<SearchRepository> episodeRepositoryProvider, Provider<EpisodeTitleFormatter> titleFormatterProvider, Provider<io.reactivex.Scheduler> ioSchedulerProvider, Provider<io.reactivex.Scheduler> mainSchedulerProvider) {
    return new EpisodeTitleLoader(
        episodeRepositoryProvider.get(), titleFormatterProvider.get(), ioSchedulerProvider.get(), mainSchedulerProvider.get());
  }
}
