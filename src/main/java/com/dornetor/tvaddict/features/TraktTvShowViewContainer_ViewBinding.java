/*
 * Binds a TraktTvShowViewContainer to an inflated layout. The constructor looks up each view by
 * id, stores it in the target's fields and attaches debounced click listeners that forward to the
 * target's three abstract handlers. Every lookup is required, so a layout missing any of these
 * ids, or holding a view of the wrong class, throws while the binding is built.
 */
package com.dornetor.tvaddict.features;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;
import com.dornetor.tvaddictfree2.R;

public class TraktTvShowViewContainer_ViewBinding implements Unbinder {
    public TraktTvShowViewContainer_ViewBinding(final TraktTvShowViewContainer target, View view) {
        target.trendingSeriesRecyclerView = Utils.findRequiredViewAsType(view, R.id.trendingSeriesRecyclerView, "field 'trendingSeriesRecyclerView'", RecyclerView.class);
        target.showOptionsBottomSheet = Utils.findRequiredView(view, R.id.showOptionsBottomSheet, "field 'showOptionsBottomSheet'");
        // The background view is both a field and a click target, so it is held in a local to
        // attach its listener after the assignment.
        View view2 = Utils.findRequiredView(view, R.id.bottomSheetBackgroundView, "field 'bottomSheetBackgroundView' and method 'onBottomSheetBackgroundClick'");
        target.bottomSheetBackgroundView = view2;
        // DebouncingOnClickListener ignores further clicks until it has re-enabled itself on the
        // main thread, so a fast double tap reaches the handler once.
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBottomSheetBackgroundClick();
            }
        });
        target.bottomSheetShowTitle = Utils.findRequiredViewAsType(view, R.id.bottomSheetShowTitle, "field 'bottomSheetShowTitle'", TextView.class);
        target.loadingImage = Utils.findRequiredView(view, R.id.loadingImage, "field 'loadingImage'");
        target.traktvAdView = Utils.findRequiredViewAsType(view, R.id.traktvAdView, "field 'traktvAdView'", AdView.class);
        // The addToWatching and addToWishlist views are not stored in fields; only their listeners
        // are attached, and those stay on the views.
        Utils.findRequiredView(view, R.id.addToWatching, "method 'onAddToWatchingClicked'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAddToWatchingClicked();
            }
        });
        Utils.findRequiredView(view, R.id.addToWishlist, "method 'onAddToWishlistClicked'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAddToWishlistClicked();
            }
        });
    }

    /**
     * Clears nothing, so the target keeps its view references and the listeners stay attached
     * after unbinding.
     */
    @Override
    public void unbind() {
    }
}
