/*
 * Wraps the injected Android Resources in a new StringDurationInTimeProvider on every get call.
 */
package com.dornetor.tvaddict.features.upcomingepisodes.di;

import android.content.res.Resources;

public final class UpcomingResourcesFactory implements dagger.internal.Factory<StringDurationInTimeProvider> {
   private final javax.inject.Provider<Resources> resourcesProvider;

   public UpcomingResourcesFactory(javax.inject.Provider<Resources> resourcesProvider) {
      this.resourcesProvider = resourcesProvider;
   }

   public static UpcomingResourcesFactory create(javax.inject.Provider<Resources> resourcesProvider) {
      return new UpcomingResourcesFactory(resourcesProvider);
   }

   public static StringDurationInTimeProvider newInstance(javax.inject.Provider<Resources> resourcesProvider) {
      // Resources is read from its provider on each call, so that provider decides whether the
      // instances are shared.
      return new StringDurationInTimeProvider(resourcesProvider.get());
   }

   @Override
   public StringDurationInTimeProvider get() {
      return newInstance(this.resourcesProvider);
   }
}
