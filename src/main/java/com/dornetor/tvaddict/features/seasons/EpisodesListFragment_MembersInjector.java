/*
 * Static setters that write each injected dependency straight into the matching package-private
 * field of an EpisodesListFragment.
 */
package com.dornetor.tvaddict.features.seasons;

import com.dornetor.tvaddict.di3.RemoteDataSource;
import com.dornetor.tvaddict.di.EpisodeInformationLoader;
import com.dornetor.tvaddict.features.seasons.data.SeasonEpisodesLoader;
import com.dornetor.tvaddict.logging.Logger;


public final class EpisodesListFragment_MembersInjector {

  /**
   * Stores the argument as given, null included; nothing checks it.
   */
  public static void injectSeasonRepository(
      EpisodesListFragment instance, RemoteDataSource seasonRepository) {
    instance.seasonRepository = seasonRepository;
  }

  public static void injectEpisodeUseCase(
      EpisodesListFragment instance, SeasonEpisodesLoader episodeUseCase) {
    instance.episodeUseCase = episodeUseCase;
  }

  /**
   * Fills the watchedEpisodesManager field, which onWatchedChanged uses.
   */
  public static void injectWatchedManager(
      EpisodesListFragment instance, EpisodeInformationLoader watchedEpisodesManager) {
    instance.watchedEpisodesManager = watchedEpisodesManager;
  }

  /**
   * This logger receives both the episode-load errors and the watched-call errors of the fragment.
   */
  public static void injectErrorHandler(EpisodesListFragment instance, Logger errorHandler) {
    instance.errorHandler = errorHandler;
  }
}
