/*
 * Drives a series grid: a three-column RecyclerView, a loading image, a bottom navigation bar that
 * chooses the series category, and a floating add button. a() binds the views and subscribes to
 * the adapter's click streams and to the grid's scroll events, collecting every subscription in
 * one CompositeDisposable. A plain tap goes to publishSeries, the three navigation items go to
 * publishType as categories, and options taps go to the SeriesListener. The add button opens
 * SearchActivity, and showSeriesList hands the list to the adapter.
 */
package com.dornetor.tvaddict.features.home.series;

import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.dornetor.tvaddict.api.imageloader.ImageLoader;
import com.dornetor.tvaddict.di3.RemoteDataSource;
import com.dornetor.tvaddict.features.home.series.injection.SeriesState;
import com.dornetor.tvaddict.features.home.series.injection.UiSeries;
import com.dornetor.tvaddict.features.seriessearch.SearchActivity;
import com.dornetor.tvaddict.logging.Logger;
import com.dornetor.tvaddictfree2.R;

import com.jakewharton.rxbinding3.recyclerview.RecyclerViewScrollEvent;
import com.jakewharton.rxbinding3.recyclerview.RxRecyclerView;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

import j.a.e_2;

import java.util.List;

public class SeriesViewContainer extends e_2<SeriesPresenter> implements
        BottomNavigationView.OnNavigationItemSelectedListener, SeriesView {

    private final SeriesAdapter seriesAdapter;
    private final SeriesListener listener;
    /**
     * Collects the five subscriptions made in a() so they can be disposed together.
     */
    private final CompositeDisposable subscriptions = new CompositeDisposable();

    RecyclerView seriesRecyclerView;
    ImageView loadingImageView;
    BottomNavigationView seriesBottomNavigationView;
    FloatingActionButton addSeriesFloatingActionButton;

    public SeriesViewContainer(j.a.i.a_2 activity, SeriesPresenter presenter,
                               SeriesListener listener, Logger logger,
                               ImageLoader imageLoader, ViewGroup parent,
                               int layoutResId) {
        super(activity, presenter, parent, layoutResId);
        this.listener = listener;
        // The adapter is created here, before any view exists, so a() can attach it and subscribe
        // to its streams.
        this.seriesAdapter = new SeriesAdapter(imageLoader);
    }

    @Override
    public void a() {
        // Binding must come first, because every line below uses the bound fields.
        ButterKnife.bind(this, D());
        // Three columns per row; setHasFixedSize tells RecyclerView that adapter changes do not
        // change its own size.
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(D(), 3);
        layoutManager.setAutoMeasureEnabled(true);
        seriesRecyclerView.setLayoutManager(layoutManager);
        seriesRecyclerView.setHasFixedSize(true);
        seriesRecyclerView.setAdapter(seriesAdapter);

        seriesBottomNavigationView.setOnNavigationItemSelectedListener(this);

        // share() lets both scroll subscriptions below use one scroll listener instead of two, and
        // getDy is positive when scrolling toward the end of the list. An options tap on a series
        // that is not DOWNLOADED reaches both onSeriesClicked and onSeriesSavedFromView, while a
        // DOWNLOADED one reaches only onSeriesSavedFromView. The button filters check visibility
        // first, so hide() and show() run once per change of direction rather than on every scroll
        // event.
        Observable<Integer> scrollEvents = RxRecyclerView.scrollEvents(seriesRecyclerView)
                .map(RecyclerViewScrollEvent::getDy).share();

        // The add button hides while scrolling down and shows again while scrolling up.
        subscriptions.addAll(
                seriesAdapter.getSelectionObservable().subscribe((Consumer<UiSeries>) uiSeries ->
                        E().publishSeries(uiSeries)),
                seriesAdapter.getOptionsObservable()
                        .filter((Predicate<SeriesWithView>) seriesWithView -> seriesWithView.getUiSeries().getSeriesState() != SeriesState.DOWNLOADED)
                        .subscribe((Consumer<SeriesWithView>) seriesWithView -> listener.onSeriesClicked(seriesWithView.getUiSeries(),
                                seriesWithView.getClickedView())),
                seriesAdapter.getOptionsObservable().subscribe((Consumer<SeriesWithView>) seriesWithView -> listener
                        .onSeriesSavedFromView(seriesWithView.getUiSeries(),
                                seriesWithView.getClickedView())),
                scrollEvents.filter((Predicate<Integer>) integer -> integer > 0).filter((Predicate<Integer>) integer -> addSeriesFloatingActionButton.getVisibility() == View.VISIBLE).subscribe((Consumer<Integer>) integer -> addSeriesFloatingActionButton.hide()),
                scrollEvents.filter((Predicate<Integer>) integer -> integer < 0).filter((Predicate<Integer>) integer -> addSeriesFloatingActionButton.getVisibility() != View.VISIBLE).subscribe((Consumer<Integer>) integer -> hideAddButton()));
    }

    /**
     * Calls show(), and only when the button field is already bound.
     */
    private void hideAddButton() {
        if (addSeriesFloatingActionButton != null) {
            addSeriesFloatingActionButton.show();
        }
    }

    /**
     * J() and K() call the presenter members the first commit wrote as d() and e(); by the order
     * of the short names those are clearViewDisposables() and onViewReady(): the grid's series
     * load while the section is shown.
     */
    @Override
    public void J() {
        super.J();
        E().clearViewDisposables();
    }

    @Override
    public void K() {
        super.K();
        E().onViewReady();
    }

    /**
     * The presenter asks for this as soon as it is attached, which may come before a() has bound
     * the views; home_series_layout starts in the loading state for that case.
     */
    @Override
    public void showLoading() {
        if (seriesRecyclerView != null) {
            setLoading(true);
        }
    }

    @Override
    public void hideLoading() {
        // Requires a() to have bound the views, because setLoading dereferences both fields.
        setLoading(false);
    }

    /**
     * Keeps exactly one of the grid and the loading image visible: true shows the image and hides
     * the grid, and false does the reverse.
     */
    private void setLoading(boolean loading) {
        seriesRecyclerView.setVisibility(!loading ? View.VISIBLE : View.GONE);
        loadingImageView.setVisibility(!loading ? View.GONE : View.VISIBLE);
    }

    void onAddSeriesButtonClick() {
        // Opens SearchActivity with an explicit Intent; the add button's click handler in
        // SeriesViewContainer_ViewBinding calls this.
        D().startActivity(new Intent(D(), SearchActivity.class));
    }

    @Override
    public void showSeries(UiSeries uiSeries) {
        // A single series is not added to the grid; it is handed to the listener's onSeriesSaved.
        listener.onSeriesSaved(uiSeries);
    }

    @Override
    public void showSeriesList(List<UiSeries> series) {
        // Replaces the whole grid content; SeriesAdapter.setSeries keeps the list it is given.
        seriesAdapter.setSeries(series);
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Any other item id also returns true, so the bar shows every tapped item as selected even
        // when no category is published.
        switch (item.getItemId()) {
            case R.id.actionFavourites:
                E().publishType(RemoteDataSource.SeriesCategory.SERIES_FAVOURITES);
                return true;
            case R.id.actionWatching:
                E().publishType(RemoteDataSource.SeriesCategory.SERIES_WATCHING);
                return true;
            case R.id.actionWishlist:
                E().publishType(RemoteDataSource.SeriesCategory.SERIES_WISHLIST);
                return true;
        }
        return true;
    }
}
