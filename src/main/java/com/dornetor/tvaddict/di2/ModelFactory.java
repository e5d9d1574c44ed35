/*
 * Exposes an AlarmEpisodeNotificationSetter as an EpisodeNotificationSetter; unlike the
 * module-backed factories it holds no module, only the setter's provider, and it uses AppModule's
 * static method.
 */
package com.dornetor.tvaddict.di2;

import com.dornetor.tvaddict.features.episodenotifications.AlarmEpisodeNotificationSetter;
import com.dornetor.tvaddict.features.episodenotifications.EpisodeNotificationSetter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ModelFactory implements Factory<EpisodeNotificationSetter> {
  /**
   * Resolved on each get(), so whether callers share a setter depends on this provider.
   */
  private final Provider<AlarmEpisodeNotificationSetter> setterProvider;

  public ModelFactory(Provider<AlarmEpisodeNotificationSetter> setterProvider) {
    this.setterProvider = setterProvider;
  }

  @Override
  public EpisodeNotificationSetter get() {
    return proxyProvideEpisodeNotificationSetter(setterProvider);
  }

  public static ModelFactory create(Provider<AlarmEpisodeNotificationSetter> setterProvider) {
    return new ModelFactory(setterProvider);
  }

  public static EpisodeNotificationSetter proxyProvideEpisodeNotificationSetter(
      Provider<AlarmEpisodeNotificationSetter> setterProvider) {
    return provideEpisodeNotificationSetter(setterProvider.get());
  }

  public static EpisodeNotificationSetter provideEpisodeNotificationSetter(
      AlarmEpisodeNotificationSetter setter) {
    // The module method receives the setter, but its return value is ignored: the object handed
    // out is the setter itself, after a non-null check.
    AppModule.provideEpisodeNotificationSetter(setter);
    return Preconditions.checkNotNull(setter, "Cannot return null from a non-@Nullable @Provides method");
  }
}
