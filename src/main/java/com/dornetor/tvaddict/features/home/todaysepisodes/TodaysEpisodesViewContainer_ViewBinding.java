/*
 * Looks up the list, empty-state text, loading view and ad view by id in the screen's layout and
 * assigns them to the container's fields. Each lookup is required and fails at once if its id is
 * missing.
 */
package com.dornetor.tvaddict.features.home.todaysepisodes;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;
import com.dornetor.tvaddictfree2.R;

public class TodaysEpisodesViewContainer_ViewBinding implements Unbinder {
  public TodaysEpisodesViewContainer_ViewBinding(TodaysEpisodesViewContainer target, View source) {
    target.todaysEpsRecyclerView = Utils.findRequiredViewAsType(source, R.id.todaysEpsRecyclerView, "field 'todaysEpsRecyclerView'", RecyclerView.class);
    target.noEpisodesTextView = Utils.findRequiredViewAsType(source, R.id.noEpisodesTextView, "field 'noEpisodesTextView'", TextView.class);
    // Looked up as a plain View, since the container only changes its visibility.
    target.loadingImageView = Utils.findRequiredView(source, R.id.loadingImageView, "field 'loadingImageView'");
    target.todaysEpisodesAdView = Utils.findRequiredViewAsType(source, R.id.todaysEpisodesAdView, "field 'todaysEpisodesAdView'", AdView.class);
  }

  /** Nothing keeps the returned Unbinder: the views go with their screen. */
  @Override
  public void unbind() {
  }
}
