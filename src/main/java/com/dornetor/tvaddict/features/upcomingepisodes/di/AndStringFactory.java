package com.dornetor.tvaddict.features.upcomingepisodes.di;

import android.content.res.Resources;

public final class AndStringFactory implements e.c.b_2<String> {
   private final g.a.a_2<Resources> resourcesProvider;

   public AndStringFactory(g.a.a_2<Resources> resourcesProvider) {
      this.resourcesProvider = resourcesProvider;
   }

   public static AndStringFactory create(g.a.a_2<Resources> resourcesProvider) {
      return new AndStringFactory(resourcesProvider);
   }

   public static String newInstance(g.a.a_2<Resources> resourcesProvider) {
      return getAndString(resourcesProvider.get());
   }

   /**
    * Reads the string again from the given Resources on every call. The result goes to e.c.c_2.a
    * with a non-null message before it is returned.
    */
   public static String getAndString(Resources resources) {
      String andString = UpcomingEpisodesUtils.getAndString(resources);
      e.c.c_2.a(andString, "Cannot return null from a non-@Nullable @Provides method");
      return andString;
   }

   @Override
   public String get() {
      return newInstance(this.resourcesProvider);
   }
}
