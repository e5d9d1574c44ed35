/*
 * Wires a SeriesViewHolder to its item layout by assigning the image, name text and options button
 * fields and attaching click handlers for the options button and the card. ButterKnife.bind(this,
 * v) in the holder's constructor finds this class by the name
 * SeriesAdapter$SeriesViewHolder_ViewBinding, so the class name must match the holder's binary
 * name.
 */
package com.dornetor.tvaddict.features.home.series;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dornetor.tvaddictfree2.R;

public class SeriesAdapter$SeriesViewHolder_ViewBinding implements Unbinder {
  public SeriesAdapter$SeriesViewHolder_ViewBinding(final SeriesAdapter.SeriesViewHolder target,
      View source) {
    View view;
    // Each lookup throws if the id is missing or the view has another type; the quoted text names
    // the field in that error.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.showItemImageView, "field 'imageView'", ImageView.class);
    target.seriesNameTextView = Utils.findRequiredViewAsType(source, R.id.series_item_series_name_text_view, "field 'seriesNameTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.seriesOptionsImageButton, "field 'seriesOptionsImageButton' and method 'onSeriesOptionsClick'");
    target.seriesOptionsImageButton = Utils.castView(view, R.id.seriesOptionsImageButton, "field 'seriesOptionsImageButton'", ImageButton.class);
    // DebouncingOnClickListener ignores further clicks until the reset it posts after a click has
    // run, which filters out near-simultaneous repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onSeriesOptionsClick(clickedView);
      }
    });
    // The view variable is reused here; card_view gets no field, only a click handler that emits
    // the bound series.
    view = Utils.findRequiredView(source, R.id.card_view, "method 'onSeriesClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onSeriesClick();
      }
    });
  }

  /**
   * Releases nothing: no caller keeps the Unbinder, and the holder keeps its views while it lives.
   */
  @Override
  public void unbind() {
  }
}
