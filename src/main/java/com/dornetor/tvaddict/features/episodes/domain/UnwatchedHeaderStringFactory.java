/*
 * Supplies the unwatched-header text from Android resources for injection. get() goes through
 * provideUnwatchedHeaderString, which resolves Resources and passes them to
 * EpisodeStrings.getUnwatchedHeaderString.
 */
package com.dornetor.tvaddict.features.episodes.domain;

import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UnwatchedHeaderStringFactory implements Factory<String> {
  private final Provider<Resources> resourcesProvider;

  public UnwatchedHeaderStringFactory(Provider<Resources> resourcesProvider) {
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public String get() {
    // Resolves Resources and reads the string resource again on every request; nothing is cached
    // here.
    return provideUnwatchedHeaderString(resourcesProvider);
  }

  public static UnwatchedHeaderStringFactory create(Provider<Resources> resourcesProvider) {
    return new UnwatchedHeaderStringFactory(resourcesProvider);
  }

  public static String provideUnwatchedHeaderString(Provider<Resources> resourcesProvider) {
    return proxyProvideUnwatchedHeaderString(resourcesProvider.get());
  }

  public static String proxyProvideUnwatchedHeaderString(Resources resources) {
    // checkNotNull makes a null lookup throw with this message, so nobody downstream receives a
    // null String.
    return Preconditions.checkNotNull(EpisodeStrings.getUnwatchedHeaderString(resources), "Cannot return null from a non-@Nullable @Provides method");
  }
}
