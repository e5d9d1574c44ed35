/*
 * Finds the next episode of a series by downloading the series, asking the episode API for
 * episodes since the moment of the call, keeping the first one and turning it into a NextEpisode
 * with a formatted air date. The episode request runs on the io scheduler, list handling on the
 * work scheduler, and results arrive on the main scheduler; errors are logged and still passed
 * downstream.
 */
package com.dornetor.tvaddict.features.seriesdetails.nextepisode;

import com.dornetor.tvaddict.data.remote.Episode;
import com.dornetor.tvaddict.data.remote.EpisodeApi;
import com.dornetor.tvaddict.data.remote.TimestampParser;
import com.dornetor.tvaddict.di.modules.Download;
import com.dornetor.tvaddict.di.modules.SearchRepository;
import com.dornetor.tvaddict.logging.Logger;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.SingleSource;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class NextEpisodeFetcher {
  private final TimestampParser timeCalculator;
  private final SearchRepository seriesRepository;
  private final EpisodeApi episodeRepository;
  private final Logger errorHandler;
  private final Scheduler workScheduler;
  private final Scheduler mainScheduler;
  private final Scheduler ioScheduler;

  NextEpisodeFetcher(TimestampParser timeCalculator, SearchRepository seriesRepository,
      EpisodeApi episodeRepository, Logger errorHandler, Scheduler workScheduler,
      Scheduler mainScheduler, Scheduler ioScheduler) {

    this.timeCalculator = timeCalculator;
    this.seriesRepository = seriesRepository;
    this.episodeRepository = episodeRepository;
    this.errorHandler = errorHandler;
    this.workScheduler = workScheduler;
    this.mainScheduler = mainScheduler;
    this.ioScheduler = ioScheduler;
  }

  /**
   * Loads the series, then its episodes airing from now (UTC) on, each mapped to a
   * {@link NextEpisode}; errors are logged along the way.
   */
  public Observable<NextEpisode> fetchNextEpisode(int seriesId) {

    // The current instant is captured once here, when fetchNextEpisode is called, not when the
    // returned Observable is subscribed, so a late or repeated subscription still uses this
    // earlier cut-off.
    Calendar aCal = GregorianCalendar.getInstance();
    aCal.setTimeZone(TimeZone.getTimeZone("UTC"));

    // series.sizeBytes() is passed as the series id both here and in toNextEpisode; an empty
    // episode list makes firstOrError fail with NoSuchElementException, which is logged and ends
    // the stream with an error.
    return seriesRepository.downloadSeries(seriesId, "")
        .flatMapSingle(series -> episodeRepository
            .getEpisodesSince(series.sizeBytes(), aCal.getTimeInMillis())
            .doOnError((Consumer<Throwable>) e -> errorHandler.error(this, e))
            .subscribeOn(ioScheduler)
            .flatMap((Function<List<Episode>, SingleSource<Episode>>) list -> Observable.fromIterable(list)
                .subscribeOn(workScheduler)
                .doOnError((Consumer<Throwable>) e -> errorHandler.error(this, e))
                .firstOrError())
            .doOnError((Consumer<Throwable>) e -> errorHandler.error(this, e))
            .map(era -> toNextEpisode(era, series)))
        .observeOn(mainScheduler);
  }

  /**
   * Renders the millis in the device's default time zone and locale; for 0, a UTC English device
   * gives 01-Jan-1970 while a zone behind UTC gives 31-Dec-1969. A null Long throws on unboxing.
   */
  private String formatDate(Long nextEpisode) {
    SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy", Locale.getDefault());
    Calendar cal = GregorianCalendar.getInstance();
    cal.setTimeInMillis(nextEpisode);
    return sdf.format(cal.getTime());
  }

  /**
   * Sets all five builder fields so build() cannot report missing ones, but a null
   * series.message() makes setSeriesName throw NullPointerException.
   */
  private NextEpisode toNextEpisode(Episode episode, Download series) {
    NextEpisode.Builder builder = NextEpisode.builder();
    builder.setId(episode.id());
    builder.setNextEpisodeDate(formatDate(timeCalculator.toEpochMillis(episode.firstAired(),
        series.title())));
    builder.setSeasonNum(episode.airedSeason());
    builder.setSeriesId(series.sizeBytes());
    builder.setSeriesName(series.message());
    return builder.build();
  }
}
