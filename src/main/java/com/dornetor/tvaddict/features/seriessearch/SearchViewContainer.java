/*
 * Implements the view side of the search screen. It binds the layout, hosts the result list and a
 * bottom sheet with one series' details, and relays row events and sheet button clicks to the
 * presenter. J() starts the presenter's search subscriptions and K() stops them.
 * setBottomSheetVisible keeps the dismiss view's visibility in step with the sheet's state.
 * setupView has to run before any other screen method, because it creates the adapter and the
 * bottomSheetBehavior that the others use.
 */
package com.dornetor.tvaddict.features.seriessearch;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.snackbar.Snackbar;
import com.dornetor.tvaddict.api.imageloader.ImageLoader;
import com.dornetor.tvaddict.core.presentation.widget.LottieLoadingAnimation;
import com.dornetor.tvaddict.features.seriessearch.search.SearchResult;
import com.dornetor.tvaddict.logging.Logger;
import com.dornetor.tvaddictfree2.R;

import j.a.g_2;
import j.a.i.a_2;

import java.util.List;

class SearchViewContainer extends g_2<SearchPresenter>
        implements SearchScreen, SearchRecyclerAdapter.SearchResultListener {

    private final ImageLoader imageLoader;

    private final Logger errorReporter;
    /**
     * Package-private so the generated SearchViewContainer_ViewBinding can assign it, as it does
     * for the other view fields below.
     */
    LottieLoadingAnimation tvAddictLoadingImageView;

    RecyclerView searchRecyclerView;

    View bottomSheetView;

    View searchBottomSheetDismissView;

    TextView seriesNameTextView;

    TextView seriesOverviewTextView;

    TextView seriesNetworkTextView;

    TextView seriesFirstAiredTextView;

    Button addSeriesToWishlistFloatingActionButton;

    Button addSeriesFloatingActionButton;

    Button removeSeriesFloatingActionButton;

    Toolbar toolbar;

    TextView beingDownloadedTextView;

    /**
     * Created in setupView and null until then.
     */
    private BottomSheetBehavior<View> bottomSheetBehavior;

    private SearchRecyclerAdapter adapter;

    SearchViewContainer(a_2 ac, SearchPresenter presenter, ImageLoader imageLoader, Logger errorReporter) {
        super(ac, presenter);
        this.imageLoader = imageLoader;
        this.errorReporter = errorReporter;
    }

    private void setLoadingVisible(boolean visible) {
        tvAddictLoadingImageView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    // An open bottom sheet consumes the back press before the default handling
    @Override
    public boolean F() {
        // Any state other than STATE_HIDDEN counts as open, including collapsed or dragging.
        boolean bottomSheetOpen = bottomSheetBehavior.getState() != BottomSheetBehavior.STATE_HIDDEN;
        if (bottomSheetOpen) {
            // clearSelection both forgets the selected series and, through hideSearchProgress,
            // hides the sheet.
            E().clearSelection();
            return true;
        }
        return super.F();
    }

    @Override
    public void J() {
        super.J();
        // Subscribes after super.J(); stopSearch in K() disposes these subscriptions, so each J/K
        // pair adds and removes one set.
        E().searchSeries();
    }

    @Override
    public void K() {
        super.K();
        E().stopSearch();
    }

    @Override
    public void onAddToWishlist(SearchResult searchResult) {
        // The row menu actions pass the row's own item and do not use the presenter's selection.
        E().addToWishlist(searchResult);
    }

    @Override
    public void onRemoveSeries(SearchResult searchResult) {
        E().removeSeries(searchResult);
    }

    @Override
    public void onAddSeries(SearchResult item) {
        E().addSeries(item);
    }

    @Override
    public void showError(String error) {
        setLoadingVisible(false);
        // The passed message is not shown; the fixed search_error string is displayed instead.
        Snackbar.make(searchRecyclerView, R.string.search_error, Snackbar.LENGTH_SHORT).show();
    }

    public void search(String query) {
        E().search(query);
    }

    @Override
    public void showSearchResults(List<SearchResult> items) {
        setLoadingVisible(false);
        // showLoading has already emptied the list, so the new items replace an empty list.
        adapter.setItems(items);
    }

    void onAddSeriesClick() {
        // The sheet buttons use the no-argument presenter methods, which act on the series stored
        // by selectSeries.
        E().addSeries();
    }

    void onAddSeriesToWishlistClick() {
        E().addToWishlist();
    }

    void onBottomSheetDismiss() {
        // Only hides the sheet and keeps the selection, whereas the back press path also clears
        // it.
        setBottomSheetVisible(false);
    }

    void onRemoveSeriesClick() {
        E().removeSeries();
    }

    @Override
    public void hideSearchProgress() {
        // The presenter calls this when an action request starts or when nothing is selected, so
        // any sheet action closes the sheet.
        setBottomSheetVisible(false);
    }

    @Override
    public void showLoading() {
        setLoadingVisible(true);
        // Old rows are dropped while the new query runs, and any open sheet is closed.
        adapter.clearItems();
        setBottomSheetVisible(false);
    }

    @Override
    public void setupView() {
        // Binding first fills the view fields that the rest of this method uses.
        ButterKnife.bind(this, D());
        D().setSupportActionBar(toolbar);

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(D(), LinearLayoutManager.VERTICAL, false);
        layoutManager.setAutoMeasureEnabled(true);
        searchRecyclerView.setLayoutManager(layoutManager);
        adapter = new SearchRecyclerAdapter(D(), this, imageLoader, errorReporter);
        searchRecyclerView.setAdapter(adapter);
        // BottomSheetBehavior.from throws IllegalArgumentException unless bottomSheetView's layout
        // params carry a BottomSheetBehavior.
        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheetView);
        // Without this, setBottomSheetVisible could not put the sheet into STATE_HIDDEN.
        bottomSheetBehavior.setHideable(true);
        setBottomSheetVisible(false);

        try {
            D().getSupportActionBar().setTitle(R.string.search);
        } catch (NullPointerException e) {
            errorReporter.error(this, e);
        }

        bottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(View bottomSheet, int newState) {
                // When the user swipes the sheet hidden, setBottomSheetVisible runs again so the
                // dismiss view is hidden too.
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    setBottomSheetVisible(false);
                }
            }

            @Override
            public void onSlide(View bottomSheet, float slideOffset) {
            }
        });
    }

    private void setBottomSheetVisible(boolean visible) {
        searchBottomSheetDismissView.setVisibility(visible ? View.VISIBLE : View.GONE);
        // The dismiss view appears together with the expanded sheet; tapping it calls
        // onBottomSheetDismiss, which hides both.
        bottomSheetBehavior.setState(visible ? BottomSheetBehavior.STATE_EXPANDED : BottomSheetBehavior.STATE_HIDDEN);
    }

    @Override
    public void showSeriesDetails(SearchResult item) {
        seriesNameTextView.setText(item.seriesName());
        seriesOverviewTextView.setText(item.overview());
        seriesNetworkTextView.setText(item.networkd());
        seriesFirstAiredTextView.setText(item.firstAired());
        // The flag is isSeriesAdded: an added series shows only the remove button, any other shows
        // the add and wishlist buttons.
        setWishlistButtonsVisible(item.isSeriesAdded());
        setBottomSheetVisible(true);
    }

    private void setWishlistButtonsVisible(boolean visible) {
        addSeriesToWishlistFloatingActionButton.setVisibility(!visible ? View.VISIBLE : View.GONE);
        addSeriesFloatingActionButton.setVisibility(!visible ? View.VISIBLE : View.GONE);
        removeSeriesFloatingActionButton.setVisibility(!visible ? View.GONE : View.VISIBLE);
        // beingDownloadedTextView is hidden in every case.
        beingDownloadedTextView.setVisibility(View.GONE);
    }

    @Override
    public void onSeriesInformation(SearchResult item) {
        // A row tap and the popup's information entry both arrive here and open the sheet through
        // selectSeries.
        E().selectSeries(item);
    }
}
