/*
 * Each test signs a guest in through DetailScreens and opens the seasons screen as the app does:
 * it calls SeasonsActivity.start on a caller and builds the activity from the intent that call
 * recorded. The ActivityController is kept so close() can take the screen down. season() selects a
 * tab by its title, waits for the EpisodesListFragment whose ARG_SEASON_NUM matches and for that
 * fragment's rows, and returns its RecyclerView. Tests then click rows or icons and check both the
 * user store, through DetailScreens.watched, and the row views.
 */
package com.dornetor.tvaddict.features.seasons;

import static com.dornetor.tvaddict.features.seasons.DetailScreens.SERIES_ID;
import static com.dornetor.tvaddict.features.seasons.DetailScreens.SERIES_NAME;
import static com.dornetor.tvaddict.features.seasons.DetailScreens.await;
import static com.dornetor.tvaddict.features.seasons.DetailScreens.watched;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.MenuItem;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dornetor.tvaddict.di3.RemoteDataSource;
import com.dornetor.tvaddict.features.StartPath;
import com.dornetor.tvaddict.features.episodes.EpisodesActivity;
import com.dornetor.tvaddictfree2.R;
import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;

/** The seasons screen of a series, opened as series details opens it (SeasonsActivity.start). */
@RunWith(RobolectricTestRunner.class)
public class SeasonsScreenTest {
    private RemoteDataSource remote;
    private ActivityController<SeasonsActivity> screen;
    private SeasonsActivity activity;

    /** Closes the screen (its subscriptions go with it) and signs the guest out. */
    @After
    public void close() {
        // Idling after destroy runs whatever the teardown posted before the guest is signed out.
        screen.pause().stop().destroy();
        DetailScreens.idle();
        StartPath.signOut();
    }

    @Before
    public void open() {
        remote = DetailScreens.signedInGuest();
        Activity caller = DetailScreens.caller();
        SeasonsActivity.start(caller, SERIES_ID, SERIES_NAME);
        // The intent is taken from the caller's shadow, so the screen opens exactly as
        // SeasonsActivity.start built it, extras included.
        Intent intent = shadowOf(caller).getNextStartedActivity();
        // visible() attaches the window, so the lists lay out and create row views for getChildAt.
        screen = Robolectric.buildActivity(SeasonsActivity.class, intent).setup().visible();
        activity = screen.get();
    }

    private RecyclerView season(int number) {
        TabLayout tabs = activity.findViewById(R.id.seasonsTabLayout);
        // Three tabs are expected. Season 0 maps to the title "Special\nepisodes" and every other
        // season to its number as text; for example, season(2) selects the tab titled "2".
        await("the season tabs", () -> tabs.getTabCount() == 3);
        String title = number == 0 ? "Special\nepisodes" : String.valueOf(number);
        // Every tab is scanned, and selecting the matching one switches the pager to that season.
        for (int i = 0; i < tabs.getTabCount(); i++) {
            if (title.equals(tabs.getTabAt(i).getText().toString())) tabs.getTabAt(i).select();
        }
        // The wait lasts until the season's fragment exists with a view. The fragment is then
        // looked up again, because the result inside the lambda is not kept.
        await("season " + number + "'s page", () ->
                DetailScreens.fragment(activity, EpisodesListFragment.class, "ARG_SEASON_NUM", number) != null);
        RecyclerView list = DetailScreens.fragment(activity, EpisodesListFragment.class, "ARG_SEASON_NUM", number)
                .getView().findViewById(R.id.episodesRecyclerView);
        // The method also waits for at least one row, so getChildAt(0) in the tests returns a row.
        await("season " + number + "'s episodes", () -> list.getChildCount() > 0);
        return list;
    }

    private static String name(View row) {
        return ((TextView) row.findViewById(R.id.episodeName)).getText().toString();
    }

    @Test
    public void aTabPerSeasonWithTheSpecials() {
        RecyclerView specials = season(0);
        // The specials tab holds two episodes. containsAll, unlike equals, leaves the tab order
        // unchecked.
        assertEquals(2, specials.getAdapter().getItemCount());
        TabLayout tabs = activity.findViewById(R.id.seasonsTabLayout);
        java.util.List<String> titles = new java.util.ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) titles.add(tabs.getTabAt(i).getText().toString());
        assertTrue(titles.toString(), titles.containsAll(java.util.Arrays.asList("Special\nepisodes", "1", "2")));
        assertEquals(SERIES_NAME, ((androidx.appcompat.widget.Toolbar) activity.findViewById(R.id.seasonsListToolbar)).getTitle());
    }

    @Test
    public void theWatchIconStoresTheEpisodeWatched() {
        RecyclerView list = season(1);
        // Season 1 has five episodes, its first row's name ends with "Low Tide", and the row's
        // watch icon starts unselected.
        assertEquals(5, list.getAdapter().getItemCount());
        View row = list.getChildAt(0);
        assertTrue(name(row), name(row).endsWith("Low Tide"));
        View icon = row.findViewById(R.id.episodeWatchImageView);
        assertFalse(icon.isSelected());

        // The click must reach the user store, checked as 81001101 being watched, and then come
        // back to the row. The row's icon is read again through getChildAt(0) instead of from the
        // earlier reference.
        icon.performClick();
        DetailScreens.idle();
        await("the watched state in the user store", () -> watched(remote, 81001101));
        await("the row's watched state", () -> list.getChildAt(0).findViewById(R.id.episodeWatchImageView).isSelected());
    }

    @Test
    public void longPressMarksEveryEpisodeUpToHereWatched() {
        RecyclerView list = season(1);
        // The long press is on the third row. Robolectric keeps the latest PopupWindow on the
        // application's shadow, find() locates its ListView, item 0 must read "Mark watched up to
        // here", and performItemClick at position 0 picks it.
        list.getChildAt(2).performLongClick();
        DetailScreens.idle();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView items = DetailScreens.find(popup.getContentView(), ListView.class);
        assertEquals("Mark watched up to here", ((MenuItem) items.getAdapter().getItem(0)).getTitle().toString());
        items.performItemClick(null, 0, 0);

        // After 81001103 is watched, 81001101 and 81001102 must also be watched, while 81001104
        // and 81001001 must remain unwatched.
        await("season 1 up to episode 3 watched", () -> watched(remote, 81001103));
        assertTrue(watched(remote, 81001101));
        assertTrue(watched(remote, 81001102));
        assertFalse(watched(remote, 81001104));
        assertFalse(watched(remote, 81001001));
    }

    @Test
    public void aTapOpensTheEpisodeInTheEpisodesPager() {
        RecyclerView list = season(2);
        // Tapping the second row of season 2 must start EpisodesActivity with the series id, the
        // season number and that row's episode id; the 0 defaults make any missing extra fail.
        list.getChildAt(1).performClick();
        DetailScreens.idle();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(EpisodesActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(SERIES_ID, intent.getIntExtra("KEY_SERIES_ID", 0));
        assertEquals(2, intent.getIntExtra("SEASON_NUM", 0));
        assertEquals(81001202, intent.getIntExtra("EPISODE_ID", 0));
    }
}
