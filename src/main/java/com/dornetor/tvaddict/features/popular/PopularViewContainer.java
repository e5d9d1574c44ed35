/*
 * Popular-shows view container that reuses the show handling of TraktTvShowViewContainer and adds
 * a floating action button; PopularViewContainer_ViewBinding wires that button's clicks to
 * onAddSeriesClick.
 */
package com.dornetor.tvaddict.features.popular;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.dornetor.tvaddict.features.TraktTvShowViewContainer;

public class PopularViewContainer extends TraktTvShowViewContainer {

  /**
   * Assigned by PopularViewContainer_ViewBinding, not by this class.
   */
  FloatingActionButton popularShowsFloatingActionButton;

  @Override
  protected void onAddToWatchingClicked() {
  }

  @Override
  protected void onAddToWishlistClicked() {
  }

  @Override
  protected void onBottomSheetBackgroundClick() {
  }

  void onAddSeriesClick() {
  }
}
