/*
 * Creates a new UnwatchedEpisodeMapUpdater on each get call through one shared, stateless factory
 * instance.
 */
package com.dornetor.tvaddict.features.upcomingepisodes.di;

public final class UpcomingStateFactory implements dagger.internal.Factory<UnwatchedEpisodeMapUpdater> {
   private static final UpcomingStateFactory INSTANCE = new UpcomingStateFactory();

   public static UpcomingStateFactory create() {
      return INSTANCE;
   }

   public static UnwatchedEpisodeMapUpdater newInstance() {
      return new UnwatchedEpisodeMapUpdater();
   }

   @Override
   public UnwatchedEpisodeMapUpdater get() {
      return newInstance();
   }
}
