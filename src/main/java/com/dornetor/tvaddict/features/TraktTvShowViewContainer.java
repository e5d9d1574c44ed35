/*
 * Abstract holder for the views and click handlers of a trending-series screen.
 * TraktTvShowViewContainer_ViewBinding fills its package-private fields and routes three clicks to
 * the abstract handlers. The constructor passes null for the first three arguments and 0 for the
 * last to e_2.
 */
package com.dornetor.tvaddict.features;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;

import j.a.e_2;

public abstract class TraktTvShowViewContainer extends e_2<Object> implements TraktTvShowView {
    RecyclerView trendingSeriesRecyclerView;
    View showOptionsBottomSheet;
    View bottomSheetBackgroundView;
    TextView bottomSheetShowTitle;
    View loadingImage;
    AdView traktvAdView;

    protected abstract void onAddToWatchingClicked();
    protected abstract void onAddToWishlistClicked();
    protected abstract void onBottomSheetBackgroundClick();

    protected TraktTvShowViewContainer() {
        super(null, null, null, 0);
    }
}
