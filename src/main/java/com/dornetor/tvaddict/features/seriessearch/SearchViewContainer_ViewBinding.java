/*
 * ButterKnife binding for SearchViewContainer. It fills the container's loading view, list, bottom
 * sheet, detail texts, three action buttons, toolbar and notice text from the given source view.
 * It also attaches click handlers that call the container's dismiss and button methods. Every
 * lookup is required, so a layout missing any of these ids throws while binding, with the quoted
 * text naming the field. The DebouncingOnClickListener handlers ignore rapid repeat clicks.
 */
package com.dornetor.tvaddict.features.seriessearch;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dornetor.tvaddict.core.presentation.widget.LottieLoadingAnimation;
import com.dornetor.tvaddictfree2.R;

public class SearchViewContainer_ViewBinding implements Unbinder {
  public SearchViewContainer_ViewBinding(final SearchViewContainer target, View source) {
    target.tvAddictLoadingImageView = Utils.findRequiredViewAsType(source, R.id.searchLoadingImageView, "field 'tvAddictLoadingImageView'", LottieLoadingAnimation.class);
    target.searchRecyclerView = Utils.findRequiredViewAsType(source, R.id.searchRecyclerView, "field 'searchRecyclerView'", RecyclerView.class);
    // Bound as a plain View because setupView only hands it to BottomSheetBehavior.from.
    target.bottomSheetView = Utils.findRequiredView(source, R.id.searchBottomSheet, "field 'bottomSheetView'");
    View view;
    // The dismiss view is both stored and made clickable; a click only hides the sheet, through
    // onBottomSheetDismiss, and leaves the presenter's selection in place.
    view = Utils.findRequiredView(source, R.id.searchBottomSheetDismissView, "field 'searchBottomSheetDismissView' and method 'onBottomSheetDismiss'");
    target.searchBottomSheetDismissView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBottomSheetDismiss();
      }
    });
    target.seriesNameTextView = Utils.findRequiredViewAsType(source, R.id.seriesNameTextView, "field 'seriesNameTextView'", TextView.class);
    target.seriesOverviewTextView = Utils.findRequiredViewAsType(source, R.id.seriesOverviewTextView, "field 'seriesOverviewTextView'", TextView.class);
    target.seriesNetworkTextView = Utils.findRequiredViewAsType(source, R.id.seriesNetworkTextView, "field 'seriesNetworkTextView'", TextView.class);
    target.seriesFirstAiredTextView = Utils.findRequiredViewAsType(source, R.id.seriesFirstAiredTextView, "field 'seriesFirstAiredTextView'", TextView.class);
    // The view is found once, cast and checked as a Button for the field, and the same instance
    // gets the listener; the click ends in SearchPresenter.addToWishlist(), which acts on the
    // selected series.
    view = Utils.findRequiredView(source, R.id.addSeriesToWishlistFloatingActionButton, "field 'addSeriesToWishlistFloatingActionButton' and method 'onAddSeriesToWishlistClick'");
    target.addSeriesToWishlistFloatingActionButton = Utils.castView(view, R.id.addSeriesToWishlistFloatingActionButton, "field 'addSeriesToWishlistFloatingActionButton'", Button.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddSeriesToWishlistClick();
      }
    });
    // Same pattern for the add button; its click ends in SearchPresenter.addSeries() on the
    // selected series.
    view = Utils.findRequiredView(source, R.id.addSeriesFloatingActionButton, "field 'addSeriesFloatingActionButton' and method 'onAddSeriesClick'");
    target.addSeriesFloatingActionButton = Utils.castView(view, R.id.addSeriesFloatingActionButton, "field 'addSeriesFloatingActionButton'", Button.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddSeriesClick();
      }
    });
    // Same pattern for the remove button; its click ends in SearchPresenter.removeSeries(), which
    // only hides the sheet when nothing is selected.
    view = Utils.findRequiredView(source, R.id.removeSeriesFloatingActionButton, "field 'removeSeriesFloatingActionButton' and method 'onRemoveSeriesClick'");
    target.removeSeriesFloatingActionButton = Utils.castView(view, R.id.removeSeriesFloatingActionButton, "field 'removeSeriesFloatingActionButton'", Button.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRemoveSeriesClick();
      }
    });
    // setupView later installs this toolbar as the support action bar.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.beingDownloadedTextView = Utils.findRequiredViewAsType(source, R.id.beingDownloadedTextView, "field 'beingDownloadedTextView'", TextView.class);
  }

  /**
   * No views or listeners are cleared here; they stay attached to the container.
   */
  @Override
  @CallSuper
  public void unbind() {
  }
}
