package com.dornetor.tvaddict.features.home.towatch;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.b.b_2;
import butterknife.b.c_2;

import com.dornetor.tvaddictfree2.R;

public class ToWatchRecyclerAdapter$ToWatchAdapterViewHolder_ViewBinding implements Unbinder {
  public ToWatchRecyclerAdapter$ToWatchAdapterViewHolder_ViewBinding(
          final ToWatchRecyclerAdapter.ToWatchAdapterViewHolder target, View source) {
    target.seriesNameTextView = c_2.b(source, R.id.seriesNameTextView, "field 'seriesNameTextView'", TextView.class);
    target.imageView = c_2.b(source, R.id.seriesItemImageView, "field 'imageView'", ImageView.class);

    View view;
    // The click target is the whole toWatchCardView, not the image or name views bound above.
    view = c_2.a(source, R.id.toWatchCardView, "method 'onSeriesClicked'");
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View p0) {
        target.onSeriesClicked();
      }
    });
  }
}
