/*
 * Supplies the fixed episode limit from UpcomingEpisodesUtils as a boxed Integer through one
 * shared, stateless factory instance; each get yields 250.
 */
package com.dornetor.tvaddict.features.upcomingepisodes.di;

public final class LimitFactory implements dagger.internal.Factory<Integer> {
   private static final LimitFactory INSTANCE = new LimitFactory();

   public static LimitFactory create() {
      return INSTANCE;
   }

   public static Integer newInstance() {
      return getLimit();
   }

   public static int getLimit() {
      return UpcomingEpisodesUtils.getLimit();
   }

   @Override
   public Integer get() {
      return newInstance();
   }
}
