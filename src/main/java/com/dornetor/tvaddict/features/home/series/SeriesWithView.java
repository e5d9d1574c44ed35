/*
 * Abstract value pairing a UiSeries with the clicked View. builder() always returns the
 * AutoValueSeriesWithView builder, whose setters reject null and whose build needs both properties
 * set.
 */
package com.dornetor.tvaddict.features.home.series;

import android.view.View;

import androidx.annotation.NonNull;

import com.dornetor.tvaddict.features.home.series.injection.UiSeries;

abstract class SeriesWithView {

  public static Builder builder() {
    return new AutoValueSeriesWithView.Builder();
  }

  @NonNull
  public abstract View getClickedView();

  @NonNull
  public abstract UiSeries getUiSeries();

  public abstract static class Builder {

    public abstract Builder setClickedView(
        @NonNull View clickedView);

    public abstract Builder setUiSeries(UiSeries uiSeries);

    public abstract SeriesWithView build();

  }

}
