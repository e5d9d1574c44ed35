/*
 * Looks up the required TabLayout with id postersTabLayout in the source view and assigns it to
 * the container's field, throwing if the layout lacks it.
 */
package com.dornetor.tvaddict.features.posters;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.dornetor.tvaddictfree2.R;

public class PostersViewContainer_ViewBinding implements Unbinder {

  public PostersViewContainer_ViewBinding(PostersViewContainer target, View source) {
    target.postersTabLayout = Utils.findRequiredViewAsType(source, R.id.postersTabLayout, "field 'postersTabLayout'", TabLayout.class);
  }

  @Override
  public void unbind() {
  }
}
