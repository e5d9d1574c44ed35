package com.dornetor.tvaddict.features.upcomingepisodes.di;

import android.content.res.Resources;

/**
 * Each get() builds a new StringDurationInTimeProvider around whatever Resources the provider
 * returns at that moment.
 */
public final class UpcomingResourcesFactory implements e.c.b_2<StringDurationInTimeProvider> {
   private final g.a.a_2<Resources> resourcesProvider;

   public UpcomingResourcesFactory(g.a.a_2<Resources> resourcesProvider) {
      this.resourcesProvider = resourcesProvider;
   }

   public static UpcomingResourcesFactory create(g.a.a_2<Resources> resourcesProvider) {
      return new UpcomingResourcesFactory(resourcesProvider);
   }

   public static StringDurationInTimeProvider newInstance(g.a.a_2<Resources> resourcesProvider) {
      return new StringDurationInTimeProvider(resourcesProvider.get());
   }

   @Override
   public StringDurationInTimeProvider get() {
      return newInstance(this.resourcesProvider);
   }
}
