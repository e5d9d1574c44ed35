/*
 * Supplies the separator string from UpcomingEpisodesUtils, a single space, through one shared,
 * stateless factory instance.
 */
package com.dornetor.tvaddict.features.upcomingepisodes.di;

public final class SeparatorStringFactory implements dagger.internal.Factory<String> {
   private static final SeparatorStringFactory INSTANCE = new SeparatorStringFactory();

   public static SeparatorStringFactory create() {
      return INSTANCE;
   }

   public static String newInstance() {
      return getSeparator();
   }

   public static String getSeparator() {
      String separator = UpcomingEpisodesUtils.getSeparator();
      // checkNotNull throws with this message if the helper returns null, so a null is not handed
      // on to an injection point.
      dagger.internal.Preconditions.checkNotNull(separator, "Cannot return null from a non-@Nullable @Provides method");
      return separator;
   }

   @Override
   public String get() {
      return newInstance();
   }
}
