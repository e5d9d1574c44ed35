/*
 * Callbacks the presenter drives. Loading state, details, errors, banner ad info and the
 * next-episode date flow in, and openEpisodes, openPosters and openActors start other screens.
 */
package com.dornetor.tvaddict.features.seriesdetails;

import com.dornetor.tvaddict.data.repository.userseries.model.UserSeries;
import com.dornetor.tvaddict.features.seriesdetails.nextepisode.NextEpisode;
import com.dornetor.tvaddict.ads.AdInformation;

import j.a.b_2;

interface SeriesDetailsView extends b_2 {

  void publishSeries(AdInformation adInformation);

  void setLoading(boolean loading);

  void hideAdView();

  void showSeriesDetails(UserSeries details);

  void showError(Throwable throwable);

  void retry();

  void openEpisodes(NextEpisode it);

  void showNextEpisodeDate(String date);

  void openPosters();

  void openActors();
}
