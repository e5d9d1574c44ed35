/*
 * Exposes an EpisodeWatchedFilter as a Predicate<Episode>: the filter is taken from its provider,
 * passed to AppModule's static provideEpisodeObservable, and then returned itself.
 */
package com.dornetor.tvaddict.di2;

import com.dornetor.tvaddict.di.EpisodeWatchedFilter;
import com.dornetor.tvaddict.data.remote.Episode;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.reactivex.functions.Predicate;
import javax.inject.Provider;

public final class SubjectFactory implements Factory<Predicate<Episode>> {
  private final Provider<EpisodeWatchedFilter> filterProvider;

  public SubjectFactory(Provider<EpisodeWatchedFilter> filterProvider) {
    this.filterProvider = filterProvider;
  }

  @Override
  public Predicate<Episode> get() {
    // Each call resolves the provider again; no predicate is kept.
    return proxyProvideSubject(filterProvider);
  }

  public static SubjectFactory create(Provider<EpisodeWatchedFilter> filterProvider) {
    return new SubjectFactory(filterProvider);
  }

  public static Predicate<Episode> proxyProvideSubject(Provider<EpisodeWatchedFilter> filterProvider) {
    return provideSubject(filterProvider.get());
  }

  public static Predicate<Episode> provideSubject(EpisodeWatchedFilter filter) {
    // The module call's return value is discarded; the filter argument, checked non-null, is what
    // callers receive.
    AppModule.provideEpisodeObservable(filter);
    return Preconditions.checkNotNull(filter, "Cannot return null from a non-@Nullable @Provides method");
  }
}
