/*
 * Exercises FirebaseUserRepository's reads and writes of the user's series lists, watched
 * episodes, settings and profile under Robolectric. Before each test signedInGuest builds a new
 * repository and gets a guest signed in. Each test then subscribes with test() and idles the main
 * looper so the listeners posted there deliver, then reads the newest emission through last.
 * Observers subscribed early stay subscribed and keep receiving updates, so one observer can be
 * checked after several writes. Writes are issued either through their returned stream or by
 * direct calls, and the next idle lets them land.
 */
package com.dornetor.tvaddict.di3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.dornetor.tvaddict.database.remoteDatabase.exception.FirebaseUserNotLoggedInException;
import com.dornetor.tvaddict.database.remoteDatabase.firebase.model.EpisodeInformation;
import com.dornetor.tvaddict.database.remoteDatabase.firebase.model.SeriesInformation;
import com.dornetor.tvaddict.database.remoteDatabase.firebase.model.UserSettings;
import com.dornetor.tvaddict.di3.RemoteDataSource.ChildChangeType;
import com.dornetor.tvaddict.di3.RemoteDataSource.SeriesCategory;
import com.dornetor.tvaddict.events.EpisodeEvent;
import com.dornetor.tvaddict.events.SeriesEvent;
import com.dornetor.tvaddict.logging.Logger;

import io.reactivex.observers.TestObserver;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The user's remote store through FirebaseUserRepository, for a signed-in guest. */
@RunWith(RobolectricTestRunner.class)
public class FirebaseUserRepositoryTest {

    /**
     * A logger that discards everything; StartPath keeps its own identical one.
     */
    static final Logger LOGGER = new Logger() {
        @Override public void error(Object tag, String message) {}
        @Override public void debug(Object tag, String message) {}
        @Override public void info(Object tag, String message) {}
        @Override public void error(Object tag, Throwable t) {}
    };

    /**
     * Rebuilt before every test by signIn.
     */
    private FirebaseUserRepository repository;

    /**
     * Listeners fire only when this runs, so every assertion on a value comes after an idle.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Signs out whoever an earlier test left signed in, then signs in a new guest (guest login). */
    static FirebaseUserRepository signedInGuest() {
        // Built on the Robolectric application as its Context.
        FirebaseUserRepository repository = new FirebaseUserRepository(LOGGER, RuntimeEnvironment.getApplication());
        // Each call is subscribed and then idled before the next, so each step finishes before the
        // next begins.
        repository.isSyncing().test();
        idle();
        repository.hasSeriesData().test();
        idle();
        return repository;
    }

    @Before
    public void signIn() {
        repository = signedInGuest();
    }

    /**
     * Reads the newest emission; with no emission size() - 1 is -1 and get throws, so callers idle
     * first.
     */
    private static <T> T last(TestObserver<T> observer) {
        List<T> values = observer.values();
        return values.get(values.size() - 1);
    }

    /**
     * Keeps list order, so the comparisons check order as well as membership.
     */
    private static List<Long> ids(List<SeriesInformation> series) {
        List<Long> ids = new ArrayList<>();
        for (SeriesInformation information : series) ids.add(information.getSeriesId());
        return ids;
    }

    @Test
    public void notificationsFollowTheSignedInUser() {
        TestObserver<Boolean> enabled = repository.isNotificationsEnabled().test();
        idle();
        // assertValue needs exactly one emission, equal to true.
        enabled.assertValue(true);
    }

    @Test
    public void addsASeriesToWatchingOnlyWhenAbsent() {
        TestObserver<List<SeriesInformation>> watching = repository.observeSeriesList(SeriesCategory.SERIES_WATCHING).test();
        idle();
        // This observer stays subscribed and receives every later change, so each assertion below
        // reads the newest list.
        assertTrue(last(watching).isEmpty());

        TestObserver<Boolean> added = repository.addSeries(new SeriesInformation(81189, false, 0, "Harbour Lights")).test();
        idle();
        added.assertValue(true);
        assertEquals(Arrays.asList(81189L), ids(last(watching)));
        assertEquals("Harbour Lights", last(watching).get(0).seriesName);

        // The second add carries watchState 2 but is rejected, and the stored watchState stays 0,
        // so the existing record is left unchanged.
        TestObserver<Boolean> again = repository.addSeries(new SeriesInformation(81189, false, 2, "Harbour Lights")).test();
        idle();
        again.assertError(e -> "series exists".equals(e.getMessage()));
        assertEquals(0, last(watching).get(0).watchState);

        TestObserver<Boolean> exists = repository.isSeriesAdded(81189).test();
        // Both queries are subscribed before one idle, so their answers arrive together.
        TestObserver<Boolean> absent = repository.isSeriesAdded(5).test();
        idle();
        exists.assertValue(true);
        absent.assertValue(false);
    }

    @Test
    public void addsToTheWishlistMovesAndRemovesIt() {
        // Both lists are observed before the add, so each catches the state right after the write.
        TestObserver<List<SeriesInformation>> wishlist = repository.observeSeriesList(SeriesCategory.SERIES_WISHLIST).test();
        TestObserver<List<SeriesInformation>> watching = repository.observeSeriesList(SeriesCategory.SERIES_WATCHING).test();
        // watchState 2 files the series under the wishlist, not watching.
        repository.addSeries(new SeriesInformation(121361, false, 2, "Iron Coast")).test();
        idle();
        assertEquals(Arrays.asList(121361L), ids(last(wishlist)));
        assertTrue(last(watching).isEmpty());

        repository.moveToWatching(121361); // watchState 0: to watching
        idle();
        // A move must both take the series out of the old list and add it to the new one; checking
        // both catches a copy left behind.
        assertTrue(last(wishlist).isEmpty());
        assertEquals(Arrays.asList(121361L), ids(last(watching)));

        repository.moveToWishlist(121361); // watchState 2: back to the wishlist
        idle();
        assertEquals(Arrays.asList(121361L), ids(last(wishlist)));

        // After the removal, observeSeries errors instead of emitting, so the series record itself
        // is gone, not just its list entry.
        repository.removeSeries(121361);
        idle();
        assertTrue(last(wishlist).isEmpty());
        TestObserver<SeriesInformation> gone = repository.observeSeries(121361).test();
        idle();
        gone.assertError(e -> "No series found".equals(e.getMessage()));
    }

    @Test
    public void setsAFavourite() {
        // The two series sit in different lists, so the favourites list must pick the flagged one,
        // not every series.
        repository.addSeries(new SeriesInformation(81189, false, 0, "Harbour Lights")).test();
        repository.addSeries(new SeriesInformation(121361, false, 2, "Iron Coast")).test();
        TestObserver<List<SeriesInformation>> favourites = repository.observeSeriesList(SeriesCategory.SERIES_FAVOURITES).test();
        idle();
        assertTrue(last(favourites).isEmpty());

        // The favourite flag is separate from the list: after it is set, watchState is still 2.
        repository.setSeriesListed(121361, true);
        idle();
        assertEquals(Arrays.asList(121361L), ids(last(favourites)));
        TestObserver<SeriesInformation> series = repository.observeSeries(121361).test();
        idle();
        assertTrue(last(series).isFavorite());
        assertEquals(2, last(series).watchState);

        // The series observer from above is still subscribed, so it receives the cleared flag.
        repository.setSeriesListed(121361, false);
        idle();
        assertTrue(last(favourites).isEmpty());
        assertFalse(last(series).isFavorite());
    }

    @Test
    public void streamsTheSeriesChanges() {
        // Subscribed before any change, so the add, the move and the removal each reach it as
        // their own event.
        TestObserver<SeriesEvent> events = repository.observeSeriesEvents().test();
        idle();
        repository.addSeries(new SeriesInformation(81189, false, 2, "Harbour Lights")).test();
        idle();
        repository.moveToWatching(81189);
        idle();
        repository.removeSeries(81189);
        idle();

        List<ChildChangeType> actions = new ArrayList<>();
        for (SeriesEvent event : events.values()) {
            actions.add(event.getEventAction());
            assertEquals(81189L, event.getSeriesInformation().getSeriesId());
        }
        assertEquals(Arrays.asList(ChildChangeType.ADDED, ChildChangeType.CHANGED, ChildChangeType.REMOVED), actions);
        // The CHANGED event carries the state after the move: 2 became 0.
        assertEquals(0, events.values().get(1).getSeriesInformation().watchState);
    }

    @Test
    public void marksAnEpisodeWatchedAndUnwatched() {
        // Built unwatched with both times at 0; the asserts below show that the repository stamps
        // watchedTime itself.
        EpisodeInformation pilot = new EpisodeInformation(349232, 81189, 1, 1, "Pilot", false, 0L, 0L);
        TestObserver<Map<Integer, EpisodeInformation>> watched = repository.observeWatchedEpisodes(81189).test();
        idle();
        assertTrue(last(watched).isEmpty());

        // Read before the write so that the stamped watchedTime can be checked as now or later
        // without the exact clock value.
        long before = System.currentTimeMillis();
        repository.saveEpisode(81189, pilot).test(); // not stored yet: stored, then marked watched
        idle();
        // The map is keyed by episode id.
        EpisodeInformation stored = last(watched).get(349232);
        assertTrue(stored.isWatched());
        assertEquals("Pilot", stored.episodeName);
        assertTrue(stored.watchedTime >= before);

        repository.saveEpisode(81189, pilot).test(); // stored and watched: marked unwatched
        idle();
        // A marked-unwatched episode leaves the watched map but stays stored: observeEpisode still
        // finds it, with watchedTime reset to 0.
        assertTrue(last(watched).isEmpty());
        TestObserver<EpisodeEvent> episode = repository.observeEpisode(81189, 349232).test();
        idle();
        assertFalse(last(episode).getEpisodeInformation().isWatched());
        assertEquals(0L, last(episode).getEpisodeInformation().watchedTime);

        // setEpisodeWatched sets the state given, not the opposite of the current one, and stamps
        // a new watchedTime.
        repository.setEpisodeWatched(81189, 349232, 1, true).test();
        idle();
        assertTrue(last(watched).get(349232).watchedTime >= before);
    }

    @Test
    public void marksManyEpisodesAtOnceAndReadsASeason() {
        List<EpisodeInformation> episodes = Arrays.asList(
                new EpisodeInformation(1001, 81189, 1, 1, "Pilot", true, 0L, 0L),
                new EpisodeInformation(1002, 81189, 2, 1, "Undertow", true, 0L, 0L),
                new EpisodeInformation(2001, 81189, 1, 2, "Landfall", true, 0L, 0L));
        long before = System.currentTimeMillis();
        // One write for all three episodes; it completes with no value, hence TestObserver<Void>.
        TestObserver<Void> saved = repository.saveEpisodes(episodes).test();
        idle();
        saved.assertComplete();

        TestObserver<Map<Integer, EpisodeInformation>> watched = repository.getWatchedEpisodes(81189).test();
        idle();
        // All three episodes come back across both seasons, each stamped at or after before even
        // though they were built with watchedTime 0.
        Map<Integer, EpisodeInformation> map = watched.values().get(0);
        assertEquals(3, map.size());
        for (EpisodeInformation information : map.values()) {
            assertTrue(information.watchedTime >= before);
        }

        // Season 1 yields only 1001 and 1002, one ADDED event each and in that order; 2001 belongs
        // to season 2 and is left out.
        TestObserver<EpisodeEvent> seasonOne = repository.observeEpisodeDetails(81189, 1).test();
        idle();
        List<Integer> ids = new ArrayList<>();
        for (EpisodeEvent event : seasonOne.values()) {
            assertEquals(ChildChangeType.ADDED, event.getEventAction());
            ids.add(event.getEpisodeInformation().getId());
        }
        assertEquals(Arrays.asList(1001, 1002), ids);
    }

    @Test
    public void savesAndObservesTheSettings() {
        // The four writes are not awaited one by one; a single idle lets them all land before the
        // read.
        repository.setQuietHoursStart(22, 30).test(); // quiet hours start
        repository.setQuietHoursStop(7, 15).test(); // quiet hours stop
        repository.setSyncEnabled(true).test(); // quiet hours enabled
        repository.setTrackingEnabled(false).test(); // airing episode notifications
        idle();

        // Subscribed only after the writes, so its newest emission already holds every setting.
        TestObserver<UserSettings> settings = repository.observeUserSettings().test();
        idle();
        UserSettings value = last(settings);
        assertEquals(22, value.quietHoursStartHour);
        assertEquals(30, value.quietHoursStartMinutes);
        assertEquals(7, value.quietHoursStopHour);
        assertEquals(15, value.quietHoursStopMinutes);
        assertTrue(value.quietHoursEnabled);
        assertFalse(value.showAiringEpisodesNotifications);
    }

    @Test
    public void savesTheUserProfile() {
        TestObserver<SeriesListMapper> before = repository.observeCurrentSeries().test();
        idle();
        String uid = before.values().get(0).b();
        assertFalse(before.values().get(0).c());
        assertTrue(before.values().get(0).a().startsWith("TV-Guest - "));

        // Saved under the same uid read from the first emission.
        repository.saveUserProfile(uid, "TV-Guest - 7").test();
        idle();
        // New observers are subscribed after each write, so each reads the state at that point,
        // not an earlier emission.
        TestObserver<SeriesListMapper> after = repository.observeCurrentSeries().test();
        TestObserver<Boolean> onboarding = repository.hasPendingWrites().test();
        idle();
        assertTrue(after.values().get(0).c());
        onboarding.assertValue(true);

        // After clearUserData the same query reports false.
        repository.clearUserData().test();
        idle();
        TestObserver<Boolean> done = repository.hasPendingWrites().test();
        idle();
        done.assertValue(false);
    }

    @Test
    public void failsWhenNobodyIsSignedIn() {
        repository.isSyncing().test(); // sign out
        idle();
        // Reads and a write alike fail with FirebaseUserNotLoggedInException once nobody is signed
        // in, instead of emitting empty results.
        TestObserver<List<SeriesInformation>> list = repository.observeSeriesList(SeriesCategory.SERIES_WATCHING).test();
        TestObserver<Map<Integer, EpisodeInformation>> watched = repository.getWatchedEpisodes(81189).test();
        TestObserver<UserSettings> settings = repository.observeUserSettings().test();
        TestObserver<Boolean> saved = repository.addSeries(new SeriesInformation(81189, false, 0, "Harbour Lights")).test();
        idle();
        // assertError with a class matches on the exception type alone.
        list.assertError(FirebaseUserNotLoggedInException.class);
        watched.assertError(FirebaseUserNotLoggedInException.class);
        settings.assertError(FirebaseUserNotLoggedInException.class);
        saved.assertError(FirebaseUserNotLoggedInException.class);
    }
}
