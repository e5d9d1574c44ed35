/*
 * Supplies the "-" placeholder string through the Factory interface. The shared INSTANCE serves
 * get(), which goes through provideDashPlaceholder and proxyProvideDashPlaceholder to
 * EpisodeStrings.getDashPlaceholder().
 */
package com.dornetor.tvaddict.features.episodes.domain;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DashPlaceholderStringFactory implements Factory<String> {
  @Override
  public String get() {
    return provideDashPlaceholder();
  }

  private static final DashPlaceholderStringFactory INSTANCE = new DashPlaceholderStringFactory();

  public static DashPlaceholderStringFactory getInstance() {
    return INSTANCE;
  }

  public static String provideDashPlaceholder() {
    return proxyProvideDashPlaceholder();
  }

  public static String proxyProvideDashPlaceholder() {
    // checkNotNull throws with this message if the helper ever returns null, so nobody downstream
    // receives a null String.
    return Preconditions.checkNotNull(EpisodeStrings.getDashPlaceholder(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
