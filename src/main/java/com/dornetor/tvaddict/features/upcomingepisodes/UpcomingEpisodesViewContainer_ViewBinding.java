package com.dornetor.tvaddict.features.upcomingepisodes;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.b.c_2;

import com.google.android.gms.ads.AdView;
import com.dornetor.tvaddict.common.widgets.TvAddictLoadingImageView;
import com.dornetor.tvaddictfree2.R;

/**
 * Each id must exist in viewcontainer_upcoming_episodes with the given view type. The fields are
 * assigned directly here, so they cannot be private.
 */
public class UpcomingEpisodesViewContainer_ViewBinding implements Unbinder {
  public UpcomingEpisodesViewContainer_ViewBinding(UpcomingEpisodesViewContainer target,
      View source) {
    target.upcomingEpisodesRecyclerView = c_2.b(source, R.id.upcomingEpisodesRecyclerView, "field 'upcomingEpisodesRecyclerView'", RecyclerView.class);
    target.upcomingEpisodesAdView = c_2.b(source, R.id.upcomingEpisodesAdView, "field 'upcomingEpisodesAdView'", AdView.class);
    target.loadingImage = c_2.b(source, R.id.loadingImage, "field 'loadingImage'", TvAddictLoadingImageView.class);
  }
}
