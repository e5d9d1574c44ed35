/*
 * Exercises the old HomeActivity for a guest with three stored series: two being watched and one
 * in the wishlist. open() starts StandIn, signs in, sets up WorkManager and stores the series,
 * then builds the home and waits until the drawer has bound its fifth row. pick() taps a drawer
 * row and closes the drawer without animation. texts() lays a RecyclerView out at a fixed 720 by
 * 5000 size so that its rows exist. started() drains the queue of started intents, so a screen is
 * still found when the consent screen was started before it.
 */
package com.dornetor.tvaddict.features.home;

import static com.dornetor.tvaddict.features.StartPath.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.WorkManager;

import com.dornetor.tvaddict.api.StandIn;
import com.dornetor.tvaddict.database.remoteDatabase.firebase.model.EpisodeInformation;
import com.dornetor.tvaddict.database.remoteDatabase.firebase.model.SeriesInformation;
import com.dornetor.tvaddict.di2.AppComponent;
import com.dornetor.tvaddict.di3.RemoteDataSource;
import com.dornetor.tvaddict.features.StartPath;
import com.dornetor.tvaddict.features.episodes.EpisodesActivity;
import com.dornetor.tvaddict.features.newui.NewUi;
import com.dornetor.tvaddict.features.linkguestaccount.LinkGuestAccountActivity;
import com.dornetor.tvaddict.features.login.LoginActivity;
import com.dornetor.tvaddict.features.seriesdetails.SeriesDetailsActivity;
import com.dornetor.tvaddict.features.seriessearch.SearchActivity;
import com.dornetor.tvaddict.features.settings.SettingsActivity;
import com.dornetor.tvaddictfree2.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import io.reactivex.observers.TestObserver;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

/** The old home, opened with an explicit intent, with its drawer sections showing the user's series on the stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    private ActivityController<HomeActivity> controller;
    private HomeActivity home;

    @Before
    public void open() {
        StandIn.start();
        StartPath.signInAsGuest();
        StartPath.workManager(RuntimeEnvironment.getApplication());
        // Watching Harbour Lights and The Quiet Hours, Harbour Nights in the wishlist.
        remote().addSeries(new SeriesInformation(81001, false, 0, "Harbour Lights")).test();
        remote().addSeries(new SeriesInformation(81003, false, 0, "The Quiet Hours")).test();
        remote().addSeries(new SeriesInformation(81002, false, 2, "Harbour Nights")).test();
        controller = Robolectric.buildActivity(HomeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class)).setup().visible();
        home = controller.get();
        RecyclerView drawer = home.findViewById(R.id.activity_home_drawer_recycler_view);
        // Position 4 is the fifth of seven rows; once its holder exists, pick() can click any row
        // from 1 to 4.
        idleUntil(() -> drawer.getAdapter() != null && drawer.findViewHolderForAdapterPosition(4) != null);
    }

    private static RemoteDataSource remote() {
        // Reads through the app's AppComponent, so the test's writes and reads go to the same data
        // source the home uses.
        return ((AppComponent) j.a.j.e_2.b().a()).getRemoteDataSource();
    }

    @After
    public void close() {
        // The home is destroyed before the guest is signed out, so its subscriptions end first.
        controller.pause().stop().destroy();
        StartPath.signOut();
    }

    /** Opens the drawer, taps the section; it is shown once the drawer has closed. */
    private void pick(int position, BooleanSupplier shown) {
        ((DrawerLayout) home.findViewById(R.id.activity_home_drawer_layout)).openDrawer(GravityCompat.START, false);
        RecyclerView drawer = home.findViewById(R.id.activity_home_drawer_recycler_view);
        // This only works for a row that is already bound; open() waited until positions up to 4
        // were bound.
        drawer.findViewHolderForAdapterPosition(position).itemView.performClick();
        // The tap starts the closing animation; it is ended at once (no frames are drawn here).
        ((DrawerLayout) home.findViewById(R.id.activity_home_drawer_layout)).closeDrawer(GravityCompat.START, false);
        idleUntil(shown);
    }

    private String title() {
        return String.valueOf(home.getSupportActionBar().getTitle());
    }

    private ViewGroup frame() {
        return home.findViewById(R.id.view_container_frame);
    }

    /** The texts of the rows' given view, the list laid out whole. */
    private static List<String> texts(RecyclerView list, int textId) {
        // Nothing else lays the list out here, so measuring and laying it out exactly at 720 by
        // 5000 makes it bind every row that fits; rows beyond 5000 px would be missing.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 5000);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(textId);
            // Rows without that view are skipped, so the result holds only the texts found, in
            // child order.
            if (text != null) texts.add(String.valueOf(text.getText()));
        }
        return texts;
    }

    private RecyclerView list(int id) {
        return frame().findViewById(id);
    }

    /** Whether the home has started the screen since it was last asked (the consent screen may be started beside it). */
    private boolean started(Class<?> screen) {
        boolean started = false;
        // Every queued intent is consumed, so a later call sees only screens started after this
        // one; |= keeps an earlier match from being overwritten by the next intent.
        for (Intent next; (next = shadowOf(home).getNextStartedActivity()) != null; ) {
            started |= next.getComponent().getClassName().equals(screen.getName());
        }
        return started;
    }

    @Test
    public void theDrawerListsTheSectionsAndTheLastThreeFallThrough() {
        RecyclerView drawer = home.findViewById(R.id.activity_home_drawer_recycler_view);
        // Seven rows; picking position 4, one of the last three, leaves the frame empty below.
        assertEquals(7, drawer.getAdapter().getItemCount());
        assertEquals("My series", texts(drawer, R.id.home_recycler_item_text).get(0));
        pick(1, () -> title().equals("To watch"));
        // "Undefined drawer item clicked": the frame is left empty.
        pick(4, () -> frame().getChildCount() == 0);
        assertEquals(0, frame().getChildCount());
    }

    @Test
    public void mySeriesShowsTheSeriesOfEachTabAndOpensOne() {
        int name = R.id.series_item_series_name_text_view;
        // The home opens on My series.
        idleUntil(() -> list(R.id.actvity_home_series_recycler_view) != null
                && texts(list(R.id.actvity_home_series_recycler_view), name).size() == 2);
        assertEquals("My series", title());
        RecyclerView grid = list(R.id.actvity_home_series_recycler_view);
        assertEquals(Arrays.asList("Harbour Lights", "The Quiet Hours"), texts(grid, name));
        // The loading image is hidden once the list is shown.
        assertEquals(View.GONE, frame().findViewById(R.id.activity_home_series_loading_image_view).getVisibility());
        frame().findViewById(R.id.addSeriesFloatingActionButton).performClick();
        assertTrue(started(SearchActivity.class));

        ((BottomNavigationView) frame().findViewById(R.id.seriesBottomNavigationView)).setSelectedItemId(R.id.actionWishlist);
        // The tab switch reuses the same RecyclerView instance, so the rows of grid are read again
        // instead of the list being looked up.
        idleUntil(() -> texts(grid, name).equals(Collections.singletonList("Harbour Nights")));
        assertEquals(Collections.singletonList("Harbour Nights"), texts(grid, name));
        grid.getChildAt(0).findViewById(R.id.card_view).performClick();
        assertTrue(started(SeriesDetailsActivity.class));
    }

    @Test
    public void toWatchShowsATileASeriesWithAiredEpisodesAndItsSheetStoresAWatch() {
        // Waiting for both the title and two rows covers the section switch first and the list
        // load after it.
        pick(1, () -> title().equals("To watch") && texts(list(R.id.toWatchRecyclerView), R.id.seriesNameTextView).size() == 2);
        RecyclerView tiles = list(R.id.toWatchRecyclerView);
        assertEquals(Arrays.asList("Harbour Lights", "The Quiet Hours"), texts(tiles, R.id.seriesNameTextView));

        // Tapping the first tile, Harbour Lights, opens its bottom sheet of episodes.
        tiles.getChildAt(0).findViewById(R.id.toWatchCardView).performClick();
        RecyclerView sheet = list(R.id.episodesRecyclerView);
        idleUntil(() -> texts(sheet, R.id.episodeTitle).size() > 2);
        assertEquals("Harbour Lights", String.valueOf(((TextView) frame().findViewById(R.id.seriesTitle)).getText()));
        // The icon in child 1 marks episode 81001101, which is season 1, episode 1, as the next
        // wait checks.
        sheet.getChildAt(1).findViewById(R.id.episodeWatchImageView).performClick();
        idleUntil(() -> watched(81001).contains(81001101));
        assertEquals(Collections.singleton(81001101), watched(81001));
        // The sheet shows only what is left to watch, after the watch icon and after the long-press menu.
        List<String> left = Arrays.asList("2 \t- The Keeper", "3 \t- Fog Bank", "4 \t- Salt", "5 \t- Undertow",
                "1 \t- Return Voyage", "2 \t- Ballast");
        idleUntil(() -> texts(sheet, R.id.episodeTitle).equals(left));
        assertEquals(left, texts(sheet, R.id.episodeTitle));

        // The long-press menu marks the season's episodes up to the pressed one ("3 - Fog Bank").
        for (int i = 0; i < sheet.getChildCount(); i++) {
            TextView title = sheet.getChildAt(i).findViewById(R.id.episodeTitle);
            if (title != null && String.valueOf(title.getText()).endsWith("Fog Bank")) {
                // The long click goes to every row whose title ends with "Fog Bank", which here is
                // one row.
                sheet.getChildAt(i).findViewById(R.id.rootView).performLongClick();
            }
        }
        // The condition already holds; the call is made so the long-press popup can be shown
        // before its item is clicked.
        idleUntil(() -> true);
        NewUi.INSTANCE.clickPopupItem(home.getString(R.string.mark_up_to_here_watched));
        idleUntil(() -> watched(81001).size() == 3);
        // Marking up to episode 3 adds 81001102 and 81001103 to the 81001101 already watched,
        // giving three episodes.
        assertEquals(new HashSet<>(Arrays.asList(81001101, 81001102, 81001103)), watched(81001));
        // subList(2, 6) drops "The Keeper" and "Fog Bank", leaving "Salt", "Undertow" and season
        // 2's two episodes.
        idleUntil(() -> texts(sheet, R.id.episodeTitle).equals(left.subList(2, 6)));
        assertEquals(left.subList(2, 6), texts(sheet, R.id.episodeTitle));

        // Back closes the sheet.
        home.onBackPressed();
        BottomSheetBehavior<View> behavior = BottomSheetBehavior.from(frame().findViewById(R.id.showOptionsBottomSheet));
        // Hiding the sheet need not finish at once, so the HIDDEN state is waited for.
        idleUntil(() -> behavior.getState() == BottomSheetBehavior.STATE_HIDDEN);
        assertEquals(BottomSheetBehavior.STATE_HIDDEN, behavior.getState());
    }

    private java.util.Set<Integer> watched(int seriesId) {
        // Each call subscribes anew and returns the keys of the first stored map, which are
        // episode ids such as 81001101.
        TestObserver<Map<Integer, EpisodeInformation>> stored = remote().getWatchedEpisodes(seriesId).test();
        idleUntil(() -> stored.valueCount() > 0);
        return stored.values().get(0).keySet();
    }

    @Test
    public void upcomingEpisodesListsTheUsersEpisodesByTimeLeftAndOpensOne() {
        int name = R.id.upcomingEpisodeNameTextView;
        pick(2, () -> title().equals("Upcoming episodes") && texts(list(R.id.upcomingEpisodesRecyclerView), name).size() == 2);
        // Each series' next unwatched episode, soonest first. The Quiet Hours airs at 8 PM New York time,
        // "Call Sign" today and "Off the Air" in six days; Harbour Lights at 9 PM, "Signal Fire" today and
        // "Breakwater" in seven days. "Frequency", yesterday's at 8 PM, comes first until it airs.
        List<String> episodes = texts(list(R.id.upcomingEpisodesRecyclerView), name);
        // If Frequency has not aired, it is The Quiet Hours' next episode; otherwise the next one
        // is Call Sign while it is still listed, and Off the Air after that.
        String quietHours = !StandIn.frequencyHasAired() ? "Frequency" : episodes.contains("Call Sign") ? "Call Sign" : "Off the Air";
        String harbourLights = episodes.contains("Signal Fire") ? "Signal Fire" : "Breakwater";
        // Harbour Lights comes first only when Off the Air, six days away, is compared with Signal
        // Fire today. In every other pairing, for example Call Sign at 8 PM against Signal Fire at
        // 9 PM, The Quiet Hours is sooner.
        assertEquals(quietHours.equals("Off the Air") && harbourLights.equals("Signal Fire")
                ? Arrays.asList(harbourLights, quietHours) : Arrays.asList(quietHours, harbourLights), episodes);
        // Child 0 is the soonest episode in the list.
        list(R.id.upcomingEpisodesRecyclerView).getChildAt(0).findViewById(R.id.upcomingEpisodeRootItem).performClick();
        assertTrue(started(EpisodesActivity.class));
    }

    @Test
    public void todaysEpisodesListsTheEpisodeAiringTodayAndOpensIt() {
        int name = R.id.todaysEpisodeNameTextView;
        pick(3, () -> title().equals("Today's episodes") && !texts(list(R.id.todaysEpsRecyclerView), name).isEmpty());
        // The Quiet Hours airs at 8 PM New York time: on the UTC date, "Frequency" (yesterday's) or "Call Sign".
        List<String> episodes = texts(list(R.id.todaysEpsRecyclerView), name);
        assertEquals(1, episodes.size());
        assertTrue(Arrays.asList("Frequency", "Call Sign").contains(episodes.get(0)));
        // The empty-list message is hidden because a row exists.
        assertEquals(View.GONE, frame().findViewById(R.id.noEpisodesTextView).getVisibility());
        list(R.id.todaysEpsRecyclerView).getChildAt(0).findViewById(R.id.todaysEpisodeRootItem).performClick();
        assertTrue(started(EpisodesActivity.class));
    }

    @Test
    public void logOutAsksFirstThenOpensLogin() {
        home.findViewById(R.id.logOutButton).performClick();
        // The log-out tap first shows a confirmation; login opens only after the positive button
        // is clicked.
        idleUntil(() -> ShadowDialog.getLatestDialog() != null);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idleUntil(home::isFinishing);
        assertTrue(home.isFinishing());
        assertEquals(LoginActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void resumingSchedulesTheEpisodeNotificationsAndTheGuestCanLinkTheAccount() throws Exception {
        // Exactly one WorkInfo under the unique name, so the home's start-up path enqueued the
        // notification work once.
        assertEquals(1, WorkManager.getInstance(home).getWorkInfosForUniqueWork("Episode Notifications").get().size());
        View link = home.findViewById(R.id.linkGuestAccount);
        // The link view is not necessarily visible right after setup, so its visibility is waited
        // for before the click.
        idleUntil(() -> link.getVisibility() == View.VISIBLE);
        link.performClick();
        assertEquals(LinkGuestAccountActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theToolbarMenuOpensTheSettings() {
        // The menu is bypassed: onOptionsItemSelected is called directly with a RoboMenuItem
        // carrying the settings id.
        home.onOptionsItemSelected(new RoboMenuItem(R.id.actionSettings));
        assertEquals(SettingsActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }
}
