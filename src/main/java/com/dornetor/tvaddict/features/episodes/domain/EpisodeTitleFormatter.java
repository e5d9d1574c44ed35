/*
 * Turns a Season into its display title, choosing between a fixed special-season title and a
 * numbered format.
 */
package com.dornetor.tvaddict.features.episodes.domain;

import com.dornetor.tvaddict.di.modules.Season;

import java.util.Locale;

public class EpisodeTitleFormatter {

  private final String specialTitle;
  private final String episodeTitleFormat;

  public EpisodeTitleFormatter(String specialTitle, String episodeTitleFormat) {
    this.specialTitle = specialTitle;
    this.episodeTitleFormat = episodeTitleFormat;
  }

  String format(Season season) {
    // A special season ignores its number. Otherwise the format receives seasonNumber, so a format
    // such as "Season %d" with season 2 gives "Season 2" in the default locale.
    return season.isSpecialSeason()
        ? specialTitle
        : String.format(Locale.getDefault(), episodeTitleFormat, season.seasonNumber());
  }
}
