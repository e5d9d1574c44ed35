/*
 * Posters screen view. bindViews binds the tab layout and asks the presenter to load the stored
 * series id. showPosterTypes adds one titled tab per type. The series name passed to the
 * constructor is not kept.
 */
package com.dornetor.tvaddict.features.posters;

import android.content.res.Resources;

import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.dornetor.tvaddict.tvdbv2.images.ImageCounts;
import com.dornetor.tvaddictfree2.R;

import mvp.base.ViewContainer;
import mvp.base.activity.BaseActivity;

import java.util.List;

class PostersViewContainer extends ViewContainer<PostersPresenter> implements PostersView {

  /**
   * Set by PostersViewContainer_ViewBinding during ButterKnife.bind.
   */
  TabLayout postersTabLayout;

  private final int seriesId;

  PostersViewContainer(BaseActivity activity, PostersPresenter presenter, int seriesId, String name) {
    super(activity, presenter);
    this.seriesId = seriesId;
  }

  @Override
  public void bindViews() {
    // Binding must come before loading, since the result ends in showPosterTypes, which uses
    // postersTabLayout.
    ButterKnife.bind(this, getView());
    getPresenter().loadPosters(seriesId);
  }

  @Override
  public void showPosterTypes(List<ImageCounts.ImageType> posters) {
    // Tabs are appended and existing ones are never removed, so each delivered list adds its tabs
    // after any already shown.
    for (ImageCounts.ImageType poster : posters) {
      TabLayout tabLayout = postersTabLayout;
      TabLayout.Tab tab = tabLayout.newTab();
      tab.setText(tabTitle(poster));
      tabLayout.addTab(tab);
    }
  }

  /**
   * Maps each image type to its string resource; any type without a case is titled with
   * not_available.
   */
  private String tabTitle(ImageCounts.ImageType poster) {
    Resources resources = getView().getResources();
    switch (poster) {
      case POSTER:
        return resources.getString(R.string.poster_poster);
      case FAN_ART:
        return resources.getString(R.string.poster_fan_art);
      case SEASON:
        return resources.getString(R.string.poster_season);
      case SERIES:
        return resources.getString(R.string.poster_series);
      case SEASON_WIDE:
        return resources.getString(R.string.poster_season_wide);
      default:
        return resources.getString(R.string.not_available);
    }
  }
}
