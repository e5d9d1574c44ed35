package com.dornetor.tvaddict.features.home.towatch;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.b.b_2;
import butterknife.b.c_2;

import com.dornetor.tvaddictfree2.R;

public class ToWatchViewContainer_ViewBinding implements Unbinder {
  public ToWatchViewContainer_ViewBinding(final ToWatchViewContainer target, View source) {
    target.toWatchRecyclerView = c_2.b(source, R.id.toWatchRecyclerView, "field 'toWatchRecyclerView'", RecyclerView.class);
    target.episodesRecyclerView = c_2.b(source, R.id.episodesRecyclerView, "field 'episodesRecyclerView'", RecyclerView.class);
    target.showOptionsBottomSheet = c_2.b(source, R.id.showOptionsBottomSheet, "field 'showOptionsBottomSheet'", ViewGroup.class);
    target.seriesTitle = c_2.b(source, R.id.seriesTitle, "field 'seriesTitle'", TextView.class);
    // loadingImage is bound as a plain View because setLoaded only toggles its visibility.
    target.loadingImage = c_2.a(source, R.id.loadingImage, "field 'loadingImage'");

    View view;
    // The dim background is both stored and clickable. A tap calls onBottomSheetBackgroundClick,
    // which runs E().g() just as F() does while the sheet is not hidden.
    view = c_2.a(source, R.id.bottomSheetBackgroundView, "field 'bottomSheetBackgroundView' and method 'onBottomSheetBackgroundClick'");
    target.bottomSheetBackgroundView = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View p0) {
        target.onBottomSheetBackgroundClick();
      }
    });
  }
}
