/*
 * Gathers upcoming episodes for every series the user follows and turns them into one
 * EpisodeNotificationResult. loadEpisodes takes the first list from the user-series source and
 * asks the episode API for each series' episodes between now and daysAhead days later. It filters
 * them with episodeFilter, maps each to an EpisodeNotificationInfo through the mapper and wraps
 * each series' list with mapResult. mergeResults and combineResults fold the per-series results
 * into one list, whose flag is true only if no series failed. A failing series contributes an
 * empty result rather than failing the whole load.
 */
package com.dornetor.tvaddict.features.episodenotifications;

import com.annimon.stream.Stream;

import com.dornetor.tvaddict.logging.Logger;
import com.dornetor.tvaddict.data.remote.Episode;
import com.dornetor.tvaddict.data.remote.EpisodeApi;
import com.dornetor.tvaddict.data.remote.TimestampParser;
import com.dornetor.tvaddict.series.sync.UserDataRepository;
import com.dornetor.tvaddict.data.repository.userseries.UserSeriesDataSource;
import com.dornetor.tvaddict.data.repository.userseries.model.UserSeries;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import java.util.Calendar;
import java.util.Collections;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.TimeZone;

public class EpisodeNotificationLoader {
  private final EpisodeApi airingRepository;

  private final UserSeriesDataSource repository;

  private final EpisodeNotificationMapper dataSource;

  /**
   * Applied to each episode before mapping; episodes for which it returns false produce no
   * notification.
   */
  private final Predicate<Episode> episodeFilter;

  private final Logger logger;
  /**
   * Width of the look-ahead window in days, added to the current UTC time to get the end of the
   * range.
   */
  private final int daysAhead;
  private final Scheduler ioScheduler;
  private final Scheduler observeScheduler;
  private final Scheduler mainScheduler;

  EpisodeNotificationLoader(int daysAhead,
      UserDataRepository userDataRepository, UserSeriesDataSource repository, Logger logger,
      EpisodeApi airingRepository,
      EpisodeNotificationMapper dataSource,
      TimestampParser timestampParser,
      Predicate<Episode> episodeFilter,
      Scheduler ioScheduler,
      Scheduler observerScheduler,
      Scheduler mainScheduler) {
    this.daysAhead = daysAhead;
    this.repository = repository;
    this.logger = logger;
    this.airingRepository = airingRepository;
    this.dataSource = dataSource;
    this.episodeFilter = episodeFilter;
    this.ioScheduler = ioScheduler;
    this.observeScheduler = observerScheduler;
    this.mainScheduler = mainScheduler;
  }

  public Single<EpisodeNotificationResult> loadEpisodes() {
    // Setting the UTC zone does not move the instant a calendar holds, so startTime is simply the
    // current epoch time in milliseconds.
    final Calendar startCal = GregorianCalendar.getInstance();
    startCal.setTimeZone(TimeZone.getTimeZone("UTC"));

    final Calendar endCal = GregorianCalendar.getInstance();
    endCal.setTimeZone(TimeZone.getTimeZone("UTC"));
    // Adding days in UTC means every day is exactly 24 hours. For example, with daysAhead 7 the
    // end lies 7 × 86,400,000 = 604,800,000 ms after the moment endCal was created.
    endCal.add(Calendar.DAY_OF_YEAR, daysAhead);

    final long startTime = startCal.getTimeInMillis();
    final long endTime = endCal.getTimeInMillis();

    // Only the first emission of getAllSeries is used. firstElement().toSingle() fails with
    // NoSuchElementException if that source completes without emitting, and that error, like any
    // other from the source, is logged and passed to the subscriber. The outer subscribeOn starts
    // the chain on mainScheduler, and observeOn delivers the merged result on observeScheduler.
    return repository.getAllSeries()
        .firstElement()
        .toSingle()
        .doOnSuccess(series -> {
          logger.debug(this, "Emitting series : " + series.size());
        })
        .doOnError((Consumer<Throwable>) e -> {
          logger.error(this, e);
        })
        .flatMap((Function<List<UserSeries>, SingleSource<List<EpisodeNotificationResult>>>) series -> Observable.fromIterable(
            series)
            .flatMapSingle(series1 -> {
              // Each series becomes its own Single. flatMapSingle subscribes to all of them
              // concurrently, so toList gathers results in completion order, not in series order.
              final Single<EpisodeNotificationResult> episodes =
                  airingRepository.getEpisodesBetween(series1.getId(), startTime, endTime)
                      .doOnError((Consumer<Throwable>) e -> logger.error(this, e))
                      .subscribeOn(mainScheduler)
                      .doOnSuccess(episodeNotifications -> {
                        logger.debug(this,
                            "Emitting series episodes: " + series1.getSeriesName() + ", " + "Empty? "
                                + episodeNotifications.isEmpty());
                      })
                      .flatMap((Function<List<Episode>, SingleSource<EpisodeNotificationResult>>) episodeNotifications -> Observable.fromIterable(
                          episodeNotifications)
                          .subscribeOn(ioScheduler)
                          .filter(episodeFilter)
                          .<EpisodeNotificationInfo>map(
                              episode -> dataSource.buildNotification(episode,
                                  series1.getAirsTime(), series1.getId(), series1.getSeriesName()))
                          .toList()
                          .doOnError((Consumer<Throwable>) e -> logger.error(this, e))
                          .map(this::mapResult));

              // Fallback for this series only. onErrorReturnItem replaces an API or mapping error
              // with an empty list flagged false, so the other series still load but the merged
              // flag ends up false.
              final EpisodeNotificationResult empty =
                  EpisodeNotificationResult.builder()
                      .setEpisodeNotificationList(Collections.emptyList())
                      .setEpisodesNotEmpty(false)
                      .build();
              return episodes.onErrorReturnItem(empty);
            })
            .toList())
        .map(this::mergeResults)
        .subscribeOn(mainScheduler)
        .observeOn(observeScheduler);
  }

  private EpisodeNotificationResult mergeResults(
      List<EpisodeNotificationResult> episodeNotificationResults) {
    // reduce combines the results pairwise from left to right. With no series at all there is
    // nothing to reduce, and orElse supplies an empty list flagged true.
    final EpisodeNotificationResult result = Stream.of(episodeNotificationResults)
        .flatMap((com.annimon.stream.function.Function<EpisodeNotificationResult, Stream<EpisodeNotificationResult>>) Stream::of)
        .reduce(this::combineResults)
        .orElse(EpisodeNotificationResult.builder()
            .setEpisodeNotificationList(Collections.<EpisodeNotificationInfo>emptyList())
            .setEpisodesNotEmpty(true)
            .build());

    return result;
  }

  /**
   * Every series that loads without error is flagged true here, even when its filtered list is
   * empty, so the flag reflects success rather than content.
   */
  private EpisodeNotificationResult mapResult(
      final List<EpisodeNotificationInfo> episodeNotifications) {
    logger.debug(this, "Mapping to result: " + !episodeNotifications.isEmpty());
    return EpisodeNotificationResult.builder()
        .setEpisodeNotificationList(episodeNotifications)
        .setEpisodesNotEmpty(true)
        .build();

  }

  /**
   * Puts result1's items before result2's and ANDs the two flags. For example, results with 2 and
   * 3 items, flagged true and false, merge into 5 items flagged false.
   */
  private EpisodeNotificationResult combineResults(final EpisodeNotificationResult result1,
      final EpisodeNotificationResult result2) {
    final EpisodeNotificationResult finalResult = EpisodeNotificationResult.builder()
        .setEpisodeNotificationList(
            Stream.concat(Stream.of(result1.getEpisodeNotificationList()),
                Stream.of(result2.getEpisodeNotificationList()))
                .toList())
        .setEpisodesNotEmpty(result1.isEpisodesNotEmpty() && result2.isEpisodesNotEmpty())
        .build();

    return finalResult;
  }
}
