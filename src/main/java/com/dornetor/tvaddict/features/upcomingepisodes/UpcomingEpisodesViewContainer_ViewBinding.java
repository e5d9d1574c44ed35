/*
 * Copies the screen's list, banner and loading views from the inflated layout into the container's
 * fields.
 */
package com.dornetor.tvaddict.features.upcomingepisodes;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;
import com.dornetor.tvaddict.common.widgets.TvAddictLoadingImageView;
import com.dornetor.tvaddictfree2.R;

public class UpcomingEpisodesViewContainer_ViewBinding implements Unbinder {
  public UpcomingEpisodesViewContainer_ViewBinding(UpcomingEpisodesViewContainer target,
      View source) {
    // Each lookup throws when the id is missing or the view has a different type, so the layout
    // must declare all three views with matching classes.
    target.upcomingEpisodesRecyclerView = Utils.findRequiredViewAsType(source, R.id.upcomingEpisodesRecyclerView, "field 'upcomingEpisodesRecyclerView'", RecyclerView.class);
    target.upcomingEpisodesAdView = Utils.findRequiredViewAsType(source, R.id.upcomingEpisodesAdView, "field 'upcomingEpisodesAdView'", AdView.class);
    target.loadingImage = Utils.findRequiredViewAsType(source, R.id.loadingImage, "field 'loadingImage'", TvAddictLoadingImageView.class);
  }

  /** Nothing keeps the returned Unbinder: the views go with their screen. */
  @Override
  public void unbind() {
  }
}
