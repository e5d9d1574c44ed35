/*
 * Supplies the special-episode text from Android resources for injection. get() goes through
 * provideSpecialEpisodeString, which resolves Resources and passes them to
 * EpisodeStrings.getSpecialEpisodeString.
 */
package com.dornetor.tvaddict.features.episodes.domain;

import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SpecialEpisodeStringFactory implements Factory<String> {
  private final Provider<Resources> resourcesProvider;

  public SpecialEpisodeStringFactory(Provider<Resources> resourcesProvider) {
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public String get() {
    // Resolves Resources and reads the string resource again on every request; nothing is cached
    // here.
    return provideSpecialEpisodeString(resourcesProvider);
  }

  public static SpecialEpisodeStringFactory create(Provider<Resources> resourcesProvider) {
    return new SpecialEpisodeStringFactory(resourcesProvider);
  }

  public static String provideSpecialEpisodeString(Provider<Resources> resourcesProvider) {
    return proxyProvideSpecialEpisodeString(resourcesProvider.get());
  }

  public static String proxyProvideSpecialEpisodeString(Resources resources) {
    // checkNotNull makes a null lookup throw with this message, so nobody downstream receives a
    // null String.
    return Preconditions.checkNotNull(EpisodeStrings.getSpecialEpisodeString(resources), "Cannot return null from a non-@Nullable @Provides method");
  }
}
