/*
 * Butter Knife view binding for a series tile holder: it stores the name text and banner image
 * views on the holder and sends debounced card taps to onSeriesClicked.
 */
package com.dornetor.tvaddict.features.home.towatch;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dornetor.tvaddictfree2.R;

public class ToWatchRecyclerAdapter$ToWatchAdapterViewHolder_ViewBinding implements Unbinder {
  public ToWatchRecyclerAdapter$ToWatchAdapterViewHolder_ViewBinding(
          final ToWatchRecyclerAdapter.ToWatchAdapterViewHolder target, View source) {
    target.seriesNameTextView = Utils.findRequiredViewAsType(source, R.id.seriesNameTextView, "field 'seriesNameTextView'", TextView.class);
    // The layout id seriesItemImageView fills the holder field imageView; the quoted name is used
    // only in the error thrown if it is missing.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.seriesItemImageView, "field 'imageView'", ImageView.class);

    View view;
    // The card view is found only to attach the listener and is not kept on the holder.
    view = Utils.findRequiredView(source, R.id.toWatchCardView, "method 'onSeriesClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSeriesClicked();
      }
    });
  }

  /**
   * Releases nothing, so the fields stay set.
   */
  @Override
  public void unbind() {
  }
}
