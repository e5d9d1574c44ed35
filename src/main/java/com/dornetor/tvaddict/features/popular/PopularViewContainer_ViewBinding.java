/*
 * Binds the popular screen's floating action button. The parent binding runs first, then the
 * button is looked up in the source view, stored on the target and given a click listener that
 * calls onAddSeriesClick.
 */
package com.dornetor.tvaddict.features.popular;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.dornetor.tvaddict.features.TraktTvShowViewContainer_ViewBinding;
import com.dornetor.tvaddictfree2.R;

public class PopularViewContainer_ViewBinding extends TraktTvShowViewContainer_ViewBinding {

  public PopularViewContainer_ViewBinding(final PopularViewContainer target, View source) {
    super(target, source);

    View view;
    // findRequiredView throws if the layout has no view with this id, and the description names
    // both the field and the method that needed it.
    view = Utils.findRequiredView(source, R.id.popularShowsFloatingActionButton, "field 'popularShowsFloatingActionButton' and method 'onAddSeriesClick'");
    target.popularShowsFloatingActionButton = Utils.castView(view, R.id.popularShowsFloatingActionButton, "field 'popularShowsFloatingActionButton'", FloatingActionButton.class);
    // The debouncing listener ignores clicks that arrive before the previous one has been handled,
    // so a quick double tap calls onAddSeriesClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAddSeriesClick();
      }
    });
  }
}
