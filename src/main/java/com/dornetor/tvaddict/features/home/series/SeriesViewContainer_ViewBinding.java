/*
 * Assigns the grid, loading image, bottom navigation and add button fields of a
 * SeriesViewContainer and routes add-button clicks to onAddSeriesButtonClick.
 * ButterKnife.bind(this, ...) in the container's a() finds this class by the name
 * SeriesViewContainer_ViewBinding, so this name must stay paired with the container's name.
 */
package com.dornetor.tvaddict.features.home.series;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.dornetor.tvaddictfree2.R;

public class SeriesViewContainer_ViewBinding implements Unbinder {
  public SeriesViewContainer_ViewBinding(final SeriesViewContainer target, View source) {
    View view;
    // Each lookup throws when the id is missing or the view has another type, so these ids must
    // exist in the layout the container inflates.
    target.seriesRecyclerView = Utils.findRequiredViewAsType(source, R.id.actvity_home_series_recycler_view, "field 'seriesRecyclerView'", RecyclerView.class);
    target.loadingImageView = Utils.findRequiredViewAsType(source, R.id.activity_home_series_loading_image_view, "field 'loadingImageView'", ImageView.class);
    target.seriesBottomNavigationView = Utils.findRequiredViewAsType(source, R.id.seriesBottomNavigationView, "field 'seriesBottomNavigationView'", BottomNavigationView.class);
    view = Utils.findRequiredView(source, R.id.addSeriesFloatingActionButton, "field 'addSeriesFloatingActionButton' and method 'onAddSeriesButtonClick'");
    target.addSeriesFloatingActionButton = Utils.castView(view, R.id.addSeriesFloatingActionButton, "field 'addSeriesFloatingActionButton'", FloatingActionButton.class);
    // DebouncingOnClickListener ignores further clicks until the reset it posts after a click has
    // run, which filters out near-simultaneous repeat taps on the add button.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onAddSeriesButtonClick();
      }
    });
  }

  /**
   * Releases nothing: no caller keeps the Unbinder, and the container keeps its views while it lives.
   */
  @Override
  public void unbind() {
  }
}
