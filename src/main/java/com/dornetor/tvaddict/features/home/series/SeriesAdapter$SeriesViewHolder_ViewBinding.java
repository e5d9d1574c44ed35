package com.dornetor.tvaddict.features.home.series;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.b.b_2;
import butterknife.b.c_2;

import com.dornetor.tvaddictfree2.R;

/**
 * Fills the holder's view fields and wires both click handlers. All three IDs must exist in the
 * item layout given as source.
 */
public class SeriesAdapter$SeriesViewHolder_ViewBinding implements Unbinder {
  public SeriesAdapter$SeriesViewHolder_ViewBinding(final SeriesAdapter.SeriesViewHolder target,
      View source) {
    View view;
    target.imageView = c_2.b(source, R.id.showItemImageView, "field 'imageView'", ImageView.class);
    target.seriesNameTextView = c_2.b(source, R.id.series_item_series_name_text_view, "field 'seriesNameTextView'", TextView.class);
    view = c_2.a(source, R.id.seriesOptionsImageButton, "field 'seriesOptionsImageButton' and method 'onSeriesOptionsClick'");
    target.seriesOptionsImageButton = c_2.a(view, R.id.seriesOptionsImageButton, "field 'seriesOptionsImageButton'", ImageButton.class);
    // The options button's handler receives the clicked view. The card_view handler below receives
    // no argument.
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View clickedView) {
        target.onSeriesOptionsClick(clickedView);
      }
    });
    // Only a listener is attached to card_view. No field keeps this view.
    view = c_2.a(source, R.id.card_view, "method 'onSeriesClick'");
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View clickedView) {
        target.onSeriesClick();
      }
    });
  }
}
