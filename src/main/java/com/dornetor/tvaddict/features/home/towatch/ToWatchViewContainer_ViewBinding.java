/*
 * Butter Knife view binding for the to-watch container. It finds the two recycler views, the
 * bottom sheet, the sheet title, the loading image and the background view, and stores them on the
 * container. Taps on the background view are debounced and sent to onBottomSheetBackgroundClick.
 */
package com.dornetor.tvaddict.features.home.towatch;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dornetor.tvaddictfree2.R;

public class ToWatchViewContainer_ViewBinding implements Unbinder {
  public ToWatchViewContainer_ViewBinding(final ToWatchViewContainer target, View source) {
    // Each required lookup throws if its id is absent from source, so the layout must contain
    // every id used here.
    target.toWatchRecyclerView = Utils.findRequiredViewAsType(source, R.id.toWatchRecyclerView, "field 'toWatchRecyclerView'", RecyclerView.class);
    target.episodesRecyclerView = Utils.findRequiredViewAsType(source, R.id.episodesRecyclerView, "field 'episodesRecyclerView'", RecyclerView.class);
    target.showOptionsBottomSheet = Utils.findRequiredViewAsType(source, R.id.showOptionsBottomSheet, "field 'showOptionsBottomSheet'", ViewGroup.class);
    target.seriesTitle = Utils.findRequiredViewAsType(source, R.id.seriesTitle, "field 'seriesTitle'", TextView.class);
    // Stored as a plain View, so no type check is made for it.
    target.loadingImage = Utils.findRequiredView(source, R.id.loadingImage, "field 'loadingImage'");

    View view;
    // One lookup serves both the stored field and the click listener.
    view = Utils.findRequiredView(source, R.id.bottomSheetBackgroundView, "field 'bottomSheetBackgroundView' and method 'onBottomSheetBackgroundClick'");
    target.bottomSheetBackgroundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBottomSheetBackgroundClick();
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
