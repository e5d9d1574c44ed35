package com.dornetor.tvaddict.features.upcomingepisodes.di;

import android.content.res.Resources;

public final class AndStringFactory implements dagger.internal.Factory<String> {
   private final javax.inject.Provider<Resources> resourcesProvider;

   public AndStringFactory(javax.inject.Provider<Resources> resourcesProvider) {
      this.resourcesProvider = resourcesProvider;
   }

   public static AndStringFactory create(javax.inject.Provider<Resources> resourcesProvider) {
      return new AndStringFactory(resourcesProvider);
   }

   public static String newInstance(javax.inject.Provider<Resources> resourcesProvider) {
      return getAndString(resourcesProvider.get());
   }

   /**
    * Reads the string again from the given Resources on every call. The result goes to Preconditions.checkNotNull
    * with a non-null message before it is returned.
    */
   public static String getAndString(Resources resources) {
      String andString = UpcomingEpisodesUtils.getAndString(resources);
      dagger.internal.Preconditions.checkNotNull(andString, "Cannot return null from a non-@Nullable @Provides method");
      return andString;
   }

   @Override
   public String get() {
      return newInstance(this.resourcesProvider);
   }
}
