/*
 * Checks the episode pager that EpisodesActivity.newIntent opens for season 1 of the shared test
 * series, positioned on episode 4. Each test opens the screen for a newly signed-in guest, and
 * close() tears the activity down before signing out. The first test checks the page count, the
 * selected page and its title. The second test toggles the watched button in episode 4's fragment
 * and checks both the button text and the user store through DetailScreens.watched.
 */
package com.dornetor.tvaddict.features.episodes;

import static com.dornetor.tvaddict.features.seasons.DetailScreens.SERIES_ID;
import static com.dornetor.tvaddict.features.seasons.DetailScreens.SERIES_NAME;
import static com.dornetor.tvaddict.features.seasons.DetailScreens.await;
import static com.dornetor.tvaddict.features.seasons.DetailScreens.watched;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.widget.Button;

import androidx.viewpager.widget.ViewPager;

import com.dornetor.tvaddict.di3.RemoteDataSource;
import com.dornetor.tvaddict.features.StartPath;
import com.dornetor.tvaddict.features.seasons.DetailScreens;
import com.dornetor.tvaddictfree2.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The episode pager, opened as the seasons screen and the other callers open it (newIntent). */
@RunWith(RobolectricTestRunner.class)
public class EpisodesScreenTest {
    private static final int SALT = 81001104; // season 1, episode 4

    private RemoteDataSource remote;
    private ActivityController<EpisodesActivity> screen;
    private EpisodesActivity activity;
    private ViewPager pager;

    /** Closes the screen (its subscriptions go with it) and signs the guest out. */
    @After
    public void close() {
        // The screen is destroyed first, then the looper is drained, and only then is the guest
        // signed out.
        screen.pause().stop().destroy();
        DetailScreens.idle();
        StartPath.signOut();
    }

    @Before
    public void open() {
        remote = DetailScreens.signedInGuest();
        Intent intent = EpisodesActivity.newIntent(DetailScreens.caller(), SERIES_ID, 1, SALT, SERIES_NAME);
        screen = Robolectric.buildActivity(EpisodesActivity.class, intent).setup().visible();
        activity = screen.get();
        pager = activity.findViewById(R.id.episodesViewPager);
    }

    private Button watchedButton() {
        // The pager creates its fragments on its own schedule, so the page is found by its
        // ARG_EPISODE_ID argument once it exists, not by position.
        await("the chosen episode's page", () -> DetailScreens.fragment(activity, EpisodeDetailsFragment.class,
                "ARG_EPISODE_ID", SALT) != null);
        return DetailScreens.fragment(activity, EpisodeDetailsFragment.class, "ARG_EPISODE_ID", SALT)
                .getView().findViewById(R.id.watchedButton);
    }

    @Test
    public void opensOnTheChosenEpisodeOfTheSeason() {
        // Five pages, one for each episode of the season.
        await("the season's pages", () -> pager.getAdapter().getCount() == 5);
        // Index 3 is the fourth page, episode 4, which matches the episode id passed in the
        // intent.
        await("the chosen page", () -> pager.getCurrentItem() == 3);
        assertEquals("4 - Salt", pager.getAdapter().getPageTitle(3).toString());
        assertEquals(SERIES_NAME, activity.getSupportActionBar().getTitle());
    }

    @Test
    public void theButtonMarksTheEpisodeWatchedThenUnwatched() throws InterruptedException {
        Button button = watchedButton();
        await("the episode's watched state", () -> "Mark as watched".equals(button.getText().toString()));

        button.performClick();
        await("the episode watched in the user store", () -> watched(remote, SALT));
        await("the button's text", () -> "Unwatch".equals(button.getText().toString()));

        Thread.sleep(600); // the button takes one click in 500 ms
        button.performClick();
        await("the button's text", () -> "Mark as watched".equals(button.getText().toString()));
        // After the second click, the store no longer lists the episode.
        assertFalse(watched(remote, SALT));
    }
}
