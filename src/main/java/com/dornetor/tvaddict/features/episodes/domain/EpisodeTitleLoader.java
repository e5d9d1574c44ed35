package com.dornetor.tvaddict.features.episodes.domain;

import com.dornetor.tvaddict.di.modules.SearchRepository;
import com.dornetor.tvaddict.data.source.seasons.Season;

import f.a.x.g_2;
import f.a.x.i_2;

import java.util.List;

/**
 * Finds one season of a series and turns it into its display title.
 */
public class EpisodeTitleLoader {
  private final SearchRepository episodeRepository;
  private final EpisodeTitleFormatter titleFormatter;

  private final f.a.p ioScheduler;
  private final f.a.p mainScheduler;

  EpisodeTitleLoader(
      SearchRepository episodeRepository,
      EpisodeTitleFormatter titleFormatter,
      f.a.p ioScheduler,
      f.a.p mainScheduler) {
    this.episodeRepository = episodeRepository;
    this.titleFormatter = titleFormatter;
    this.ioScheduler = ioScheduler;
    this.mainScheduler = mainScheduler;
  }

  // Title of the season with the given number, or an empty string when there is none.
  public f.a.q<String> loadEpisodeTitle(int seriesId, int seasonNumber) {
    return episodeRepository
        .getSeasons(seriesId)
        .a(
            (g_2<List<Season>, f.a.u<Season>>)
                seasons -> {
                  // Only the season number is compared. A special season with a matching number is
                  // still picked and then formatted as the special title.
                  return f.a.k_2.a(seasons)
                      .a((i_2<Season>) season -> season.getNumber() == seasonNumber)
                      .c();
                })
        .d(titleFormatter::format)
        .a(f.a.q.b(""))
        .b(ioScheduler)
        .a(mainScheduler);
  }
}
