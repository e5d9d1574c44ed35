/*
 * When initView binds the container, finds the seasons screen's five views by id in the source and
 * stores them in its package-private fields, each checked against its expected type.
 */
package com.dornetor.tvaddict.features.seasons;

import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;
import com.google.android.material.tabs.TabLayout;
import com.dornetor.tvaddict.core.presentation.widget.LottieLoadingAnimation;
import com.dornetor.tvaddictfree2.R;

public class SeasonsViewContainer_ViewBinding implements Unbinder {
  public SeasonsViewContainer_ViewBinding(SeasonsViewContainer target, View source) {
    // Each lookup throws if the id is absent or the view has another class, so a layout change
    // that drops or retypes a view fails at bind time.
    target.seasonsTabLayout = Utils.findRequiredViewAsType(source, R.id.seasonsTabLayout, "field 'seasonsTabLayout'", TabLayout.class);
    target.seasonsViewPager = Utils.findRequiredViewAsType(source, R.id.seasonsViewPager, "field 'seasonsViewPager'", ViewPager.class);
    target.seasonsAdView = Utils.findRequiredViewAsType(source, R.id.seasonsAdView, "field 'seasonsAdView'", AdView.class);
    // Here loadingImage must be a LottieLoadingAnimation.
    target.loadingImage = Utils.findRequiredViewAsType(source, R.id.loadingImage, "field 'loadingImage'", LottieLoadingAnimation.class);
    target.seasonsImageView = Utils.findRequiredViewAsType(source, R.id.seasonsImageView, "field 'seasonsImageView'", ImageView.class);
  }

  /** Nothing keeps the returned Unbinder: the views go with their screen. */
  @Override
  public void unbind() {
  }
}
