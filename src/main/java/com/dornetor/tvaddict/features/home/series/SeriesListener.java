/*
 * Callbacks for a series being clicked or saved; the click and one save variant also pass the view
 * involved.
 */
package com.dornetor.tvaddict.features.home.series;

import android.view.View;

import com.dornetor.tvaddict.features.home.series.injection.UiSeries;

public interface SeriesListener {

  void onSeriesClicked(UiSeries uiSeries, View clickedView);

  void onSeriesSaved(UiSeries uiSeries);

  void onSeriesSavedFromView(UiSeries uiSeries, View clickedView);

}
