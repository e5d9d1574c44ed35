/*
 * Operations SeriesPresenter calls on its screen: loading indicator on and off, one series, or a
 * list.
 */
package com.dornetor.tvaddict.features.home.series;

import com.dornetor.tvaddict.features.home.series.injection.UiSeries;

import j.a.b_2;

import java.util.List;

interface SeriesView extends b_2 {

  void showLoading();

  void showSeries(UiSeries uiSeries);

  void showSeriesList(List<UiSeries> series);

  void hideLoading();

}
