/*
 * Assembles an UpcomingEpisodesUseCase from six providers: the user data repository, a clock, an
 * unwatched-episode map updater, an UpcomingEpisodeMapper, a scheduler provider and the episode
 * limit. Each get call asks every provider once and builds a new use case. The arguments go to the
 * constructor by position, so the order of the fields and parameters here must match that
 * constructor's order.
 */
package com.dornetor.tvaddict.features.upcomingepisodes.di;

import com.dornetor.tvaddict.series.sync.UserDataRepository;
import com.dornetor.tvaddict.features.home.towatch.injection.Clock;

public final class UpcomingEpisodesPresenterFactory implements dagger.internal.Factory<UpcomingEpisodesUseCase> {
   private final javax.inject.Provider<UserDataRepository> episodeRepositoryProvider;
   /**
    * Supplies the Clock, which is the second constructor argument.
    */
   private final javax.inject.Provider<Clock> towatchRepositoryProvider;
   /**
    * Supplies the UnwatchedEpisodeMapUpdater, which is the third argument.
    */
   private final javax.inject.Provider<UnwatchedEpisodeMapUpdater> upcomingStateProvider;
   /**
    * Supplies the UpcomingEpisodeMapper, which is the fourth argument.
    */
   private final javax.inject.Provider<UpcomingEpisodeMapper> dataSourceProvider;
   /**
    * Supplies the SchedulerProvider, which is the fifth argument.
    */
   private final javax.inject.Provider<app.scheduler.SchedulerProvider> analyticsProvider;
   private final javax.inject.Provider<Integer> limitProvider;

   public UpcomingEpisodesPresenterFactory(javax.inject.Provider<UserDataRepository> episodeRepositoryProvider, javax.inject.Provider<Clock> towatchRepositoryProvider, javax.inject.Provider<UnwatchedEpisodeMapUpdater> upcomingStateProvider, javax.inject.Provider<UpcomingEpisodeMapper> dataSourceProvider, javax.inject.Provider<app.scheduler.SchedulerProvider> analyticsProvider, javax.inject.Provider<Integer> limitProvider) {
      this.episodeRepositoryProvider = episodeRepositoryProvider;
      this.towatchRepositoryProvider = towatchRepositoryProvider;
      this.upcomingStateProvider = upcomingStateProvider;
      this.dataSourceProvider = dataSourceProvider;
      this.analyticsProvider = analyticsProvider;
      this.limitProvider = limitProvider;
   }

   public static UpcomingEpisodesPresenterFactory create(javax.inject.Provider<UserDataRepository> episodeRepositoryProvider, javax.inject.Provider<Clock> towatchRepositoryProvider, javax.inject.Provider<UnwatchedEpisodeMapUpdater> upcomingStateProvider, javax.inject.Provider<UpcomingEpisodeMapper> dataSourceProvider, javax.inject.Provider<app.scheduler.SchedulerProvider> analyticsProvider, javax.inject.Provider<Integer> limitProvider) {
      return new UpcomingEpisodesPresenterFactory(episodeRepositoryProvider, towatchRepositoryProvider, upcomingStateProvider, dataSourceProvider, analyticsProvider, limitProvider);
   }

   public static UpcomingEpisodesUseCase newInstance(javax.inject.Provider<UserDataRepository> episodeRepositoryProvider, javax.inject.Provider<Clock> towatchRepositoryProvider, javax.inject.Provider<UnwatchedEpisodeMapUpdater> upcomingStateProvider, javax.inject.Provider<UpcomingEpisodeMapper> dataSourceProvider, javax.inject.Provider<app.scheduler.SchedulerProvider> analyticsProvider, javax.inject.Provider<Integer> limitProvider) {
      // intValue unboxes the limit, so a provider that returns null throws NullPointerException
      // here before the constructor runs. With the limit from LimitFactory, the use case receives
      // the int 250.
      return new UpcomingEpisodesUseCase(episodeRepositoryProvider.get(), towatchRepositoryProvider.get(), upcomingStateProvider.get(), dataSourceProvider.get(), analyticsProvider.get(), limitProvider.get().intValue());
   }

   @Override
   public UpcomingEpisodesUseCase get() {
      return newInstance(this.episodeRepositoryProvider, this.towatchRepositoryProvider, this.upcomingStateProvider, this.dataSourceProvider, this.analyticsProvider, this.limitProvider);
   }
}
