package com.dornetor.tvaddict.features.seriesdetails.nextepisode;

import com.dornetor.tvaddict.data.remote.Episode;
import com.dornetor.tvaddict.data.remote.EpisodeApi;
import com.dornetor.tvaddict.data.remote.TimestampParser;
import com.dornetor.tvaddict.di.modules.Download;
import com.dornetor.tvaddict.di.modules.SearchRepository;
import com.dornetor.tvaddict.logging.Logger;

import f.a.k_2;
import f.a.p;
import f.a.u;
import f.a.x.f_2;
import f.a.x.g_2;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * All fields are set once through the package-private constructor, which NextEpisodeFetcherFactory
 * calls.
 */
public class NextEpisodeFetcher {
  private final TimestampParser timeCalculator;
  private final SearchRepository seriesRepository;
  private final EpisodeApi episodeRepository;
  private final Logger errorHandler;
  private final p workScheduler;
  private final p mainScheduler;
  private final p ioScheduler;

  NextEpisodeFetcher(TimestampParser timeCalculator, SearchRepository seriesRepository,
      EpisodeApi episodeRepository, Logger errorHandler, p workScheduler,
      p mainScheduler, p ioScheduler) {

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
  public k_2<NextEpisode> fetchNextEpisode(int seriesId) {

    // Read once per call, so every episode query made by this call shares the same cutoff instant.
    Calendar aCal = GregorianCalendar.getInstance();
    aCal.setTimeZone(TimeZone.getTimeZone("UTC"));

    // series.sizeBytes() is both the id for the episode query and, in toNextEpisode, the stored
    // seriesId.
    return seriesRepository.getSeries(seriesId, "")
        .f(series -> episodeRepository
            .getEpisodesSince(series.sizeBytes(), aCal.getTimeInMillis())
            .a((f_2<Throwable>) e -> errorHandler.error(this, e))
            .b(ioScheduler)
            .a((g_2<List<Episode>, u<Episode>>) list -> k_2.a(list)
                .b(workScheduler)
                .a((f_2<Throwable>) e -> errorHandler.error(this, e))
                .c())
            .a((f_2<Throwable>) e -> errorHandler.error(this, e))
            .d(era -> toNextEpisode(era, series)))
        .a(mainScheduler);
  }

  /**
   * The pattern gives a two-digit day, a short month name and a four-digit year, using the device
   * locale and default zone. A null argument throws NullPointerException on unboxing.
   */
  private String formatDate(Long nextEpisode) {
    SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy", Locale.getDefault());
    Calendar cal = GregorianCalendar.getInstance();
    cal.setTimeInMillis(nextEpisode);
    return sdf.format(cal.getTime());
  }

  /**
   * All five builder fields are set, so build() never reports missing ones. A null
   * series.message() throws in setSeriesName.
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
