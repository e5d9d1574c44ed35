/*
 * Builds a new UpcomingEpisodeMapper on each get from a MillisToTimeLeftMapper and a
 * TimestampParser, each taken from its own provider.
 */
package com.dornetor.tvaddict.features.upcomingepisodes.di;

import com.dornetor.tvaddict.data.remote.TimestampParser;

public final class UpcomingDataSourceFactory implements dagger.internal.Factory<UpcomingEpisodeMapper> {
   /**
    * Supplies the MillisToTimeLeftMapper, which is passed first to the mapper's constructor.
    */
   private final javax.inject.Provider<MillisToTimeLeftMapper> labelsProvider;
   /**
    * Supplies the TimestampParser, which is passed second.
    */
   private final javax.inject.Provider<TimestampParser> repositoryProvider;

   public UpcomingDataSourceFactory(javax.inject.Provider<MillisToTimeLeftMapper> labelsProvider, javax.inject.Provider<TimestampParser> repositoryProvider) {
      this.labelsProvider = labelsProvider;
      this.repositoryProvider = repositoryProvider;
   }

   public static UpcomingDataSourceFactory create(javax.inject.Provider<MillisToTimeLeftMapper> labelsProvider, javax.inject.Provider<TimestampParser> repositoryProvider) {
      return new UpcomingDataSourceFactory(labelsProvider, repositoryProvider);
   }

   public static UpcomingEpisodeMapper newInstance(javax.inject.Provider<MillisToTimeLeftMapper> labelsProvider, javax.inject.Provider<TimestampParser> repositoryProvider) {
      // Both providers are asked on every call, so their own bindings decide whether the
      // dependencies are fresh or shared.
      return new UpcomingEpisodeMapper(labelsProvider.get(), repositoryProvider.get());
   }

   @Override
   public UpcomingEpisodeMapper get() {
      return newInstance(this.labelsProvider, this.repositoryProvider);
   }
}
