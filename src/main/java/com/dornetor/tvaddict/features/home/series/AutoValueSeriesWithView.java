/*
 * Immutable value pairing a UiSeries with the View that was clicked, and it can only be created
 * through its nested Builder, which SeriesWithView.builder returns. Each Builder setter rejects
 * null at once with a NullPointerException. build then reports every property still unset in one
 * IllegalStateException before the private constructor stores both references. equals, hashCode
 * and toString all work over the same two properties.
 */
package com.dornetor.tvaddict.features.home.series;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornetor.tvaddict.features.home.series.injection.UiSeries;

final class AutoValueSeriesWithView extends SeriesWithView {

  private final UiSeries uiSeries;
  private final View clickedView;

  @NonNull
  @Override
  public View getClickedView() {
    return clickedView;
  }

  @NonNull
  @Override
  public UiSeries getUiSeries() {
    return uiSeries;
  }

  @Override
  public boolean equals(@Nullable Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any SeriesWithView, not only this class, and reads the other side through its
    // getters. build has already checked that this side's fields are non-null.
    if (o instanceof SeriesWithView) {
      SeriesWithView that = (SeriesWithView) o;
      return (this.uiSeries.equals(that.getUiSeries()))
          && (this.clickedView.equals(that.getClickedView()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Mixes both hashes in the same order equals compares them: h = ((1 * 1000003) ^ uiSeries
    // hash) * 1000003 ^ clickedView hash. Int overflow wraps, so equal pairs always hash alike.
    int h = 1;
    h *= 1000003;
    h ^= uiSeries.hashCode();
    h *= 1000003;
    h ^= clickedView.hashCode();
    return h;
  }

  @Override
  public String toString() {
    return "SeriesWithView{"
        + "uiSeries=" + uiSeries + ", "
        + "clickedView=" + clickedView
        + "}";
  }

  private AutoValueSeriesWithView(
      UiSeries uiSeries,
      View clickedView) {
    this.uiSeries = uiSeries;
    this.clickedView = clickedView;
  }

  static final class Builder extends SeriesWithView.Builder {
    private UiSeries uiSeries;
    private View clickedView;
    Builder() {
    }
    @Override
    public SeriesWithView.Builder setUiSeries(UiSeries uiSeries) {
      if (uiSeries == null) {
        throw new NullPointerException("Null uiSeries");
      }
      this.uiSeries = uiSeries;
      return this;
    }
    @Override
    public SeriesWithView.Builder setClickedView(View clickedView) {
      if (clickedView == null) {
        throw new NullPointerException("Null clickedView");
      }
      this.clickedView = clickedView;
      return this;
    }
    @Override
    public SeriesWithView build() {
      // Collects every unset name before failing, so with neither setter called the message reads:
      // Missing required properties: uiSeries clickedView.
      String missing = "";
      if (this.uiSeries == null) {
        missing += " uiSeries";
      }
      if (this.clickedView == null) {
        missing += " clickedView";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValueSeriesWithView(
          this.uiSeries,
          this.clickedView);
    }
  }

}
