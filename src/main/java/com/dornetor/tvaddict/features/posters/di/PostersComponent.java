/*
 * Component type for the posters activity; PostersActivity.componentClass returns it and
 * PostersComponentImpl implements it.
 */
package com.dornetor.tvaddict.features.posters.di;

import com.dornetor.tvaddict.features.posters.PostersActivity;

import mvp.base.component.ActivityComponent;

public interface PostersComponent extends ActivityComponent<PostersActivity> {}
