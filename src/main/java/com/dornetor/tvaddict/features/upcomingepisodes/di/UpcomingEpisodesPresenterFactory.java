package com.dornetor.tvaddict.features.upcomingepisodes.di;

import com.dornetor.tvaddict.series.sync.UserDataRepository;
import com.dornetor.tvaddict.features.home.towatch.injection.Clock;

/**
 * Builds a new UpcomingEpisodesUseCase on every get(); nothing is cached here. Field names do not
 * match their types, so go by the type arguments when wiring.
 */
public final class UpcomingEpisodesPresenterFactory implements e.c.b_2<UpcomingEpisodesUseCase> {
   private final g.a.a_2<UserDataRepository> episodeRepositoryProvider;
   private final g.a.a_2<Clock> towatchRepositoryProvider;
   private final g.a.a_2<UnwatchedEpisodeMapUpdater> upcomingStateProvider;
   private final g.a.a_2<UpcomingEpisodeMapper> dataSourceProvider;
   private final g.a.a_2<d.b.a.d.a_2> analyticsProvider;
   private final g.a.a_2<Integer> limitProvider;

   public UpcomingEpisodesPresenterFactory(g.a.a_2<UserDataRepository> episodeRepositoryProvider, g.a.a_2<Clock> towatchRepositoryProvider, g.a.a_2<UnwatchedEpisodeMapUpdater> upcomingStateProvider, g.a.a_2<UpcomingEpisodeMapper> dataSourceProvider, g.a.a_2<d.b.a.d.a_2> analyticsProvider, g.a.a_2<Integer> limitProvider) {
      this.episodeRepositoryProvider = episodeRepositoryProvider;
      this.towatchRepositoryProvider = towatchRepositoryProvider;
      this.upcomingStateProvider = upcomingStateProvider;
      this.dataSourceProvider = dataSourceProvider;
      this.analyticsProvider = analyticsProvider;
      this.limitProvider = limitProvider;
   }

   /**
    * Only stores the providers; none of their get() methods runs until get() is called on the
    * returned factory.
    */
   public static UpcomingEpisodesPresenterFactory create(g.a.a_2<UserDataRepository> episodeRepositoryProvider, g.a.a_2<Clock> towatchRepositoryProvider, g.a.a_2<UnwatchedEpisodeMapUpdater> upcomingStateProvider, g.a.a_2<UpcomingEpisodeMapper> dataSourceProvider, g.a.a_2<d.b.a.d.a_2> analyticsProvider, g.a.a_2<Integer> limitProvider) {
      return new UpcomingEpisodesPresenterFactory(episodeRepositoryProvider, towatchRepositoryProvider, upcomingStateProvider, dataSourceProvider, analyticsProvider, limitProvider);
   }

   /**
    * Arguments reach the constructor by position in this order, and each provider's get() runs
    * once per build. A null Integer from limitProvider throws NullPointerException at intValue().
    */
   public static UpcomingEpisodesUseCase newInstance(g.a.a_2<UserDataRepository> episodeRepositoryProvider, g.a.a_2<Clock> towatchRepositoryProvider, g.a.a_2<UnwatchedEpisodeMapUpdater> upcomingStateProvider, g.a.a_2<UpcomingEpisodeMapper> dataSourceProvider, g.a.a_2<d.b.a.d.a_2> analyticsProvider, g.a.a_2<Integer> limitProvider) {
      return new UpcomingEpisodesUseCase(episodeRepositoryProvider.get(), towatchRepositoryProvider.get(), upcomingStateProvider.get(), dataSourceProvider.get(), analyticsProvider.get(), limitProvider.get().intValue());
   }

   @Override
   public UpcomingEpisodesUseCase get() {
      return newInstance(this.episodeRepositoryProvider, this.towatchRepositoryProvider, this.upcomingStateProvider, this.dataSourceProvider, this.analyticsProvider, this.limitProvider);
   }
}
