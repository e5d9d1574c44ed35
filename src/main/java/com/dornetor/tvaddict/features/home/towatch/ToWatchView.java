/*
 * Calls the to-watch presenter makes on its screen: set up and clear the views; show the tile
 * list, one episode, a series' episodes, an ad or the empty state; switch loading; and refresh
 * episodes.
 */
package com.dornetor.tvaddict.features.home.towatch;

import com.dornetor.tvaddict.ads.AdInformation;
import com.dornetor.tvaddict.features.home.towatch.injection.UnwatchedEpisode;
import com.dornetor.tvaddict.features.home.towatch.injection.UnwatchedEpisodes;

import j.a.b_2;

import java.util.List;

interface ToWatchView extends b_2 {

  void setupViews();

  void showEpisode(UnwatchedEpisode episode);

  void showSeriesEpisodes(UnwatchedEpisodes unwatchedEpisodes);

  void showAd(AdInformation adInformation);

  void showUnwatchedEpisodes(List<UnwatchedEpisode> episodes);

  void clearViews();

  /**
   * The presenter passes false when a list load starts, and true once that load emits, fails or
   * completes.
   */
  void setLoading(boolean isLoaded);

  void refreshEpisodes();

  void showEmptyState();
}
