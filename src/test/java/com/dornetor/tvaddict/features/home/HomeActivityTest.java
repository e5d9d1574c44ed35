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
import com.dornetor.tvaddict.database.remoteDatabase.firebase.model.SeriesInformation;
import com.dornetor.tvaddict.di2.AppComponent;
import com.dornetor.tvaddict.features.StartPath;
import com.dornetor.tvaddict.features.linkguestaccount.LinkGuestAccountActivity;
import com.dornetor.tvaddict.features.login.LoginActivity;
import com.dornetor.tvaddict.features.seriessearch.SearchActivity;
import com.dornetor.tvaddict.features.settings.SettingsActivity;
import com.dornetor.tvaddictfree2.R;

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

import java.util.function.BooleanSupplier;

/** Jobs 29–33: the old home, opened with an explicit intent, with its drawer sections on the stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    private ActivityController<HomeActivity> controller;
    private HomeActivity home;

    @Before
    public void open() {
        StandIn.start();
        StartPath.signInAsGuest();
        StartPath.workManager(RuntimeEnvironment.getApplication());
        ((AppComponent) j.a.j.e_2.b().a()).getRemoteDataSource()
                .isSeriesSaved(new SeriesInformation(81001, false, 0, "Harbour Lights")).test();
        controller = Robolectric.buildActivity(HomeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class)).setup().visible();
        home = controller.get();
        RecyclerView drawer = home.findViewById(R.id.activity_home_drawer_recycler_view);
        idleUntil(() -> drawer.getAdapter() != null && drawer.findViewHolderForAdapterPosition(4) != null);
    }

    @After
    public void close() {
        controller.pause().stop().destroy();
        StartPath.signOut();
    }

    /** Opens the drawer, taps the section; it is shown once the drawer has closed. */
    private void pick(int position, BooleanSupplier shown) {
        ((DrawerLayout) home.findViewById(R.id.activity_home_drawer_layout)).openDrawer(GravityCompat.START, false);
        RecyclerView drawer = home.findViewById(R.id.activity_home_drawer_recycler_view);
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

    @Test
    public void theDrawerSwitchesSectionsAndEachShowsWhatItsCodeComputes() {
        RecyclerView drawer = home.findViewById(R.id.activity_home_drawer_recycler_view);
        assertEquals(7, drawer.getAdapter().getItemCount());
        TextView first = drawer.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.home_recycler_item_text);
        assertEquals("My series", String.valueOf(first.getText()));

        // My series: its presenter is the first commit's stub, so the grid stays empty behind the loading image.
        pick(0, () -> frame().findViewById(R.id.actvity_home_series_recycler_view) != null);
        assertEquals("My series", title());
        RecyclerView grid = frame().findViewById(R.id.actvity_home_series_recycler_view);
        assertNotNull(grid);
        assertEquals(0, grid.getAdapter().getItemCount());
        frame().findViewById(R.id.addSeriesFloatingActionButton).performClick();
        assertEquals(SearchActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        // To watch: its source of series with unwatched episodes completes without items in the first commit.
        pick(1, () -> title().equals("To watch"));
        assertEquals(0, ((RecyclerView) frame().findViewById(R.id.toWatchRecyclerView)).getAdapter().getItemCount());
        assertEquals(null, frame().findViewById(R.id.actvity_home_series_recycler_view));

        // Upcoming and today's episodes: their use cases complete without items in the first commit.
        pick(2, () -> title().equals("Upcoming episodes"));
        assertEquals("Upcoming episodes", title());
        assertEquals(0, ((RecyclerView) frame().findViewById(R.id.upcomingEpisodesRecyclerView)).getAdapter().getItemCount());
        assertNotNull(frame().findViewById(R.id.upcomingEpisodesRecyclerView));
        pick(3, () -> title().equals("Today's episodes"));
        assertEquals("Today's episodes", title());
        assertNotNull(frame().findViewById(R.id.todaysEpsRecyclerView));
        assertEquals(null, frame().findViewById(R.id.upcomingEpisodesRecyclerView));

        // The last three sections fall through to "Undefined drawer item clicked": the frame is left empty.
        pick(4, () -> frame().getChildCount() == 0);
        assertEquals(0, frame().getChildCount());
    }

    @Test
    public void logOutAsksFirstThenOpensLogin() {
        home.findViewById(R.id.logOutButton).performClick();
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
        assertEquals(1, WorkManager.getInstance(home).getWorkInfosForUniqueWork("Episode Notifications").get().size());
        View link = home.findViewById(R.id.linkGuestAccount);
        idleUntil(() -> link.getVisibility() == View.VISIBLE);
        link.performClick();
        assertEquals(LinkGuestAccountActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theToolbarMenuOpensTheSettings() {
        home.onOptionsItemSelected(new RoboMenuItem(R.id.actionSettings));
        assertEquals(SettingsActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }
}
