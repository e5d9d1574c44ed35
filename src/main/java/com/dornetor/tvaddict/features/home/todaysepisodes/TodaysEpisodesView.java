/*
 * Screen operations TodaysEpisodesPresenter calls: setup, requesting or hiding an ad, loading
 * indicator, episode list, empty-state text, opening one episode and showing an error.
 */
package com.dornetor.tvaddict.features.home.todaysepisodes;

import com.dornetor.tvaddict.ads.AdInformation;
import com.dornetor.tvaddict.features.home.todaysepisodes.factory.TodaysEpisode;

import j.a.b_2;

import java.util.List;

interface TodaysEpisodesView extends b_2 {

  void setupViews();

  void hideAd();

  void setNoEpisodesVisible(boolean visible);

  void showEpisodes(List<TodaysEpisode> episodes);

  void showEpisode(TodaysEpisode episode);

  void setLoading(boolean loading);

  void requestAd(AdInformation adInformation);

  void showError(String errorMessage);
}
