/*
 * Static setters that write MarkAsWatchedReceiver's package-private fields.
 * DaggerMarkAsWatchedComponent calls both during injection, and each assigns the given value as
 * is.
 */
package com.dornetor.tvaddict.service.seriesnotifications;

import com.dornetor.tvaddict.di3.RemoteDataSource;
import com.dornetor.tvaddict.logging.Logger;


public final class ReceiverMembersInjector {

  public static void injectEpisodeRepository(
      MarkAsWatchedReceiver instance, RemoteDataSource episodeRepository) {
    instance.episodeRepository = episodeRepository;
  }

  public static void injectLogger(MarkAsWatchedReceiver instance, Logger logger) {
    instance.logger = logger;
  }
}
