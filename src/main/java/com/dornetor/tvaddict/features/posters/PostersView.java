/*
 * Callbacks the posters presenter drives: bindViews once attached, then showPosterTypes with each
 * loaded list of image types.
 */
package com.dornetor.tvaddict.features.posters;

import com.dornetor.tvaddict.tvdbv2.images.ImageCounts;

import mvp.base.MvpView;

import java.util.List;

interface PostersView extends MvpView {

  void bindViews();

  void showPosterTypes(List<ImageCounts.ImageType> posters);
}
