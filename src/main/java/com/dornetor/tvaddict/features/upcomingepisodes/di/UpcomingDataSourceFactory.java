package com.dornetor.tvaddict.features.upcomingepisodes.di;

import com.dornetor.tvaddict.data.remote.TimestampParser;

/**
 * Each get() builds a new UpcomingEpisodeMapper from the current values of both providers.
 */
public final class UpcomingDataSourceFactory implements e.c.b_2<UpcomingEpisodeMapper> {
   private final g.a.a_2<MillisToTimeLeftMapper> labelsProvider;
   private final g.a.a_2<TimestampParser> repositoryProvider;

   public UpcomingDataSourceFactory(g.a.a_2<MillisToTimeLeftMapper> labelsProvider, g.a.a_2<TimestampParser> repositoryProvider) {
      this.labelsProvider = labelsProvider;
      this.repositoryProvider = repositoryProvider;
   }

   public static UpcomingDataSourceFactory create(g.a.a_2<MillisToTimeLeftMapper> labelsProvider, g.a.a_2<TimestampParser> repositoryProvider) {
      return new UpcomingDataSourceFactory(labelsProvider, repositoryProvider);
   }

   /**
    * The mapper comes first, then the parser; repositoryProvider supplies a TimestampParser
    * despite its name.
    */
   public static UpcomingEpisodeMapper newInstance(g.a.a_2<MillisToTimeLeftMapper> labelsProvider, g.a.a_2<TimestampParser> repositoryProvider) {
      return new UpcomingEpisodeMapper(labelsProvider.get(), repositoryProvider.get());
   }

   @Override
   public UpcomingEpisodeMapper get() {
      return newInstance(this.labelsProvider, this.repositoryProvider);
   }
}
