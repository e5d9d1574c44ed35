package com.dornetor.tvaddict.features.home.series;

import static com.dornetor.tvaddict.features.StartPath.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.scheduler.DefaultSchedulerProvider;

import com.dornetor.tvaddict.api.StandIn;
import com.dornetor.tvaddict.api.imageloader.ImageLoader.ImageEffect;
import com.dornetor.tvaddict.api.imageloader.ImageLoader;
import com.dornetor.tvaddict.di3.RemoteDataSource;
import com.dornetor.tvaddict.features.StartPath;
import com.dornetor.tvaddict.features.home.SignedInUser;
import com.dornetor.tvaddict.features.home.series.injection.DefaultSeriesScope;
import com.dornetor.tvaddict.features.home.series.injection.SeriesDependencies;
import com.dornetor.tvaddict.features.home.series.injection.SeriesFeatureProvider;
import com.dornetor.tvaddict.features.home.series.injection.SeriesModule;
import com.dornetor.tvaddict.features.home.series.injection.SeriesState;
import com.dornetor.tvaddict.features.home.series.injection.Tiles;
import com.dornetor.tvaddict.features.home.series.injection.UiSeries;
import com.dornetor.tvaddict.features.seriessearch.SearchActivity;
import com.dornetor.tvaddictfree2.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import j.a.j.d_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Pair;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * Job 30: the old home's "My series" section, hosted in a frame of an MVP activity the way
 * HomeViewContainer hosts it (presenter attached, then the section's layout inflated and bound),
 * over the list of a signed-in user.
 */
@RunWith(RobolectricTestRunner.class)
public class SeriesSectionTest {

    /** An activity of the MVP base whose content is one frame, the section's parent. */
    public static class Host extends j.a.i.a_2 {
        FrameLayout frame;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            frame = new FrameLayout(this);
            setContentView(frame);
        }

        @Override
        protected d_2 a(j.a.j.a_2 parentComponent) {
            return new NoComponent();
        }

        @Override
        protected Class<? extends d_2> g() {
            return NoComponent.class;
        }
    }

    static class NoComponent implements d_2<Object> {
        @Override
        public void a(Object target) {
        }
    }

    /** Notes what the section hands to its listener, the part HomeViewContainer plays. */
    static class Listener implements SeriesListener {
        final List<String> calls = new ArrayList<>();
        UiSeries last;
        View lastView;

        @Override
        public void onSeriesClicked(UiSeries uiSeries, View clickedView) {
            note("clicked", uiSeries, clickedView);
        }

        @Override
        public void onSeriesSaved(UiSeries uiSeries) {
            note("saved", uiSeries, null);
        }

        @Override
        public void onSeriesSavedFromView(UiSeries uiSeries, View clickedView) {
            note("options", uiSeries, clickedView);
        }

        private void note(String call, UiSeries uiSeries, View view) {
            calls.add(call + " " + uiSeries.getSeriesName());
            last = uiSeries;
            lastView = view;
        }
    }

    private ActivityController<Host> controller;

    @After
    public void close() {
        controller.pause().stop().destroy();
        StartPath.signOut();
    }

    /** Clicks the view, then lets ButterKnife's click debouncing take the next click. */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void gridListsAddButtonAndTilesWhileThePresenterLoadsNothing() {
        SignedInUser user = new SignedInUser(Collections.singletonList(new Pair<>(81001, "Harbour Lights")),
                Collections.emptyList(), Collections.emptyList());
        controller = Robolectric.buildActivity(Host.class).setup();
        Host host = controller.get();
        List<String> images = new ArrayList<>();
        ImageLoader imageLoader = new ImageLoader() {
            @Override
            public void loadWithEffects(int drawable, int error, String url, ImageView view, List<ImageEffect> effects) {
            }

            @Override
            public void loadPlaceholder(int drawable, String url, ImageView view) {
                images.add(url);
            }

            @Override
            public void loadImage(int drawable, String url, ImageView view) {
            }

            @Override
            public void loadThumbnail(int drawable, String thumbnailUrl, String url, ImageView view) {
            }
        };
        Listener listener = new Listener();
        SeriesPresenter presenter = new SeriesPresenter(StandIn.LOGGER, RemoteDataSource.SeriesCategory.SERIES_WATCHING,
                SeriesFeatureProvider.provideSeriesFeature(user.getSeriesList(), new SeriesModule(new SeriesDependencies()),
                        new DefaultSeriesScope(), new DefaultSchedulerProvider()));
        SeriesViewContainer section = new SeriesViewContainer(host, presenter, listener, StandIn.LOGGER, imageLoader,
                host.frame, R.layout.home_series_layout);
        presenter.attachView(section);
        section.viewReady();

        // A 3-column grid; the presenter shows the loading image and never loads the user's series.
        RecyclerView grid = host.findViewById(R.id.actvity_home_series_recycler_view);
        assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        long twoSeconds = System.currentTimeMillis() + 2000;
        idleUntil(() -> grid.getAdapter().getItemCount() > 0 || System.currentTimeMillis() > twoSeconds);
        assertEquals(0, grid.getAdapter().getItemCount());
        assertEquals(View.GONE, grid.getVisibility());
        assertEquals(View.VISIBLE, host.findViewById(R.id.activity_home_series_loading_image_view).getVisibility());

        // The lists: watching, wishlist and favourites; each can be chosen.
        BottomNavigationView lists = host.findViewById(R.id.seriesBottomNavigationView);
        assertEquals("Watching", String.valueOf(lists.getMenu().findItem(R.id.actionWatching).getTitle()));
        assertEquals("Wishlist", String.valueOf(lists.getMenu().findItem(R.id.actionWishlist).getTitle()));
        assertEquals("Favourites", String.valueOf(lists.getMenu().findItem(R.id.actionFavourites).getTitle()));
        lists.setSelectedItemId(R.id.actionWishlist);
        assertEquals(R.id.actionWishlist, lists.getSelectedItemId());
        lists.setSelectedItemId(R.id.actionFavourites);
        assertEquals(R.id.actionFavourites, lists.getSelectedItemId());

        // The add button opens the old search.
        click(host.findViewById(R.id.addSeriesFloatingActionButton));
        assertEquals(SearchActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());

        // Tiles, made by the section's adapter (nothing fills its list): the download state beside the name.
        SeriesAdapter adapter = (SeriesAdapter) grid.getAdapter();
        SeriesAdapter.SeriesViewHolder downloading = adapter.onCreateViewHolder(grid, 0);
        downloading.bind(Tiles.series(81002, "Harbour Nights", "posters/81002-1.jpg", SeriesState.DOWNLOADING));
        assertEquals("Downloading…\nHarbour Nights", String.valueOf(downloading.seriesNameTextView.getText()));
        SeriesAdapter.SeriesViewHolder failed = adapter.onCreateViewHolder(grid, 0);
        failed.bind(Tiles.series(81004, "Northern Signal", "posters/81004-1.jpg", SeriesState.FAILED));
        assertEquals("Northern Signal\nDownload failed", String.valueOf(failed.seriesNameTextView.getText()));
        SeriesAdapter.SeriesViewHolder downloaded = adapter.onCreateViewHolder(grid, 0);
        UiSeries harbourLights = Tiles.series(81001, "Harbour Lights", "posters/81001-1.jpg", SeriesState.DOWNLOADED);
        downloaded.bind(harbourLights);
        assertEquals("Harbour Lights", String.valueOf(downloaded.seriesNameTextView.getText()));
        assertEquals(1, images.size());
        assertTrue(images.get(0), images.get(0).endsWith("/banners/posters/81001-1.jpg"));
        assertTrue(images.get(0), images.get(0).startsWith(System.getProperty("tvaddict.image.url")));

        // A tile goes through the presenter to the listener (the home opens the series' details).
        click(downloaded.itemView.findViewById(R.id.card_view));
        assertEquals(Collections.singletonList("saved Harbour Lights"), listener.calls);
        assertSame(harbourLights, listener.last);

        // The options button hands the series and the button to the listener (the home's popup);
        // a series not downloaded also gets the remove-only popup.
        click(downloaded.seriesOptionsImageButton);
        assertEquals("options Harbour Lights", listener.calls.get(1));
        assertSame(downloaded.seriesOptionsImageButton, listener.lastView);
        click(failed.seriesOptionsImageButton);
        assertEquals(List.of("saved Harbour Lights", "options Harbour Lights", "clicked Northern Signal", "options Northern Signal"),
                listener.calls);
    }
}
