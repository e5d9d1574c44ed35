/*
 * Finds the pager, its title strip, the toolbar, the ad view and the loading indicator by id and
 * assigns them to the container's package-visible fields.
 */
package com.dornetor.tvaddict.features.episodes;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.PagerTitleStrip;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;
import com.dornetor.tvaddictfree2.R;

public class EpisodesViewContainer_ViewBinding implements Unbinder {

    public EpisodesViewContainer_ViewBinding(EpisodesViewContainer target, View source) {
        // Each lookup fails at once if its id is missing from source, so a mismatch between layout
        // and fields shows up as soon as showContent binds.
        target.episodesViewPager = Utils.findRequiredViewAsType(source, R.id.episodesViewPager, "field 'episodesViewPager'", ViewPager.class);
        target.episodesPagerTitleStrip = Utils.findRequiredViewAsType(source, R.id.episodesPagerTitleStrip, "field 'episodesPagerTitleStrip'", PagerTitleStrip.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.episodeDetailsAdView = Utils.findRequiredViewAsType(source, R.id.episodeDetailsAdView, "field 'episodeDetailsAdView'", AdView.class);
        // The loading indicator is kept as a plain View, since the container only toggles its
        // visibility; every other lookup also checks the view's type.
        target.loadingImage = Utils.findRequiredView(source, R.id.loadingImage, "field 'loadingImage'");
    }

  /** Nothing keeps the returned Unbinder: the views go with their screen. */
  @Override
  public void unbind() {
  }
}
