/*
 * Supplies the not-available text from Android resources for injection. get() goes through
 * provideNotAvailableString, which resolves Resources and passes them to
 * EpisodeStrings.getNotAvailableString.
 */
package com.dornetor.tvaddict.features.episodes.domain;

import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NotAvailableStringFactory implements Factory<String> {
  private final Provider<Resources> resourcesProvider;

  public NotAvailableStringFactory(Provider<Resources> resourcesProvider) {
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public String get() {
    // Resolves Resources and reads the string resource again on every request; nothing is cached
    // here.
    return provideNotAvailableString(resourcesProvider);
  }

  public static NotAvailableStringFactory create(Provider<Resources> resourcesProvider) {
    return new NotAvailableStringFactory(resourcesProvider);
  }

  public static String provideNotAvailableString(Provider<Resources> resourcesProvider) {
    return proxyProvideNotAvailableString(resourcesProvider.get());
  }

  public static String proxyProvideNotAvailableString(Resources resources) {
    // Wraps the lookup in checkNotNull, so a null result throws with this message instead of being
    // injected.
    return Preconditions.checkNotNull(EpisodeStrings.getNotAvailableString(resources), "Cannot return null from a non-@Nullable @Provides method");
  }
}
