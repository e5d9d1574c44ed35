/*
 * Tests UserMigrationImpl against a FirebaseUserRepository signed in as a fresh guest and a legacy
 * SQLite store seeded with one series and two episodes. setUp signs out, signs in as a guest,
 * reads the guest's uid, then empties and reseeds the legacy tables before building the migration
 * from both stores. Results arrive off the main thread, so each check polls through await before
 * asserting. After each test the legacy singleton is closed and cleared by reflection, so the next
 * test starts from a fresh instance.
 */
package com.dornetor.tvaddict.h.migration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;

import com.dornetor.tvaddict.database.remoteDatabase.firebase.model.EpisodeInformation;
import com.dornetor.tvaddict.database.remoteDatabase.firebase.model.SeriesInformation;
import com.dornetor.tvaddict.di3.FirebaseUserRepository;
import com.dornetor.tvaddict.di3.RemoteDataSource.SeriesCategory;
import com.dornetor.tvaddict.di3.SeriesListMapper;
import com.dornetor.tvaddict.h.analytics.FirebaseEventLogger;
import com.dornetor.tvaddict.logging.Logger;
import com.dornetor.tvaddict.logging.util.SettingsStore;
import com.dornetor.tvaddict.sync.localdb.TvAddictDatabase;

import io.reactivex.observers.TestObserver;

import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** Migration of a legacy local account (the "TVAddictDB" SQLite store) to the remote user store. */
@RunWith(RobolectricTestRunner.class)
public class UserMigrationImplTest {

    /**
     * Every override is empty, so nothing the repository, legacy store or migration logs reaches
     * the test output.
     */
    private static final Logger LOGGER = new Logger() {
        @Override public void error(Object tag, String message) {}
        @Override public void debug(Object tag, String message) {}
        @Override public void info(Object tag, String message) {}
        @Override public void error(Object tag, Throwable t) {}
    };

    /**
     * Shared by setUp, the migration under test and the assertions, so the migrated data is read
     * back from the same signed-in user.
     */
    private FirebaseUserRepository repository;
    private UserMigrationImpl migration;
    private String uid;

    /** Runs the main looper until the observer has a value or an error (the migration hops to io). */
    private static void await(TestObserver<?> observer) throws InterruptedException {
        // At most 500 rounds of idle plus a 5 ms sleep, about 2.5 seconds in all; a timeout does
        // not fail here, only the assertions that follow it.
        for (int i = 0; i < 500 && observer.values().isEmpty() && observer.errors().isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        // One last idle runs any main-looper tasks posted after the final check, for example
        // callbacks triggered by the value just delivered.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Before
    public void setUp() throws InterruptedException {
        Context context = RuntimeEnvironment.getApplication();
        repository = new FirebaseUserRepository(LOGGER, context);
        repository.isSyncing().test(); // sign out
        shadowOf(Looper.getMainLooper()).idle();
        repository.hasSeriesData().test(); // guest login
        shadowOf(Looper.getMainLooper()).idle();
        // This emits only once the guest login has completed, so awaiting it also ensures the uid
        // read on the next line exists.
        TestObserver<SeriesListMapper> user = repository.observeCurrentSeries().test();
        await(user);
        uid = user.values().get(0).b();

        TvAddictDatabase legacy = TvAddictDatabase.getInstance(context, LOGGER);
        SQLiteDatabase db = legacy.getWritableDatabase();
        // Rows left over from an earlier test would change the counts asserted below, such as the
        // two watching series.
        db.delete("Series", null, null);
        db.delete("Episodes", null, null);
        ContentValues series = new ContentValues();
        series.put("id", 81189);
        series.put("SeriesName", "Harbour Lights");
        series.put("NetworkID", "12");
        // Not a favourite, so after migration this series is expected only in the watching list,
        // while 81190 also appears as a favourite.
        series.put("favorite", 0);
        db.insert("Series", null, series);
        for (int i = 1; i <= 2; i++) {
            ContentValues episode = new ContentValues();
            episode.put("id", 1000 + i);
            episode.put("seriesid", 81189);
            episode.put("EpisodeNumber", i);
            episode.put("SeasonNumber", 1);
            episode.put("EpisodeName", "Episode " + i);
            // Only episode 1001 is marked watched, which is why exactly one watched episode, keyed
            // 1001, is expected after migration.
            episode.put("watched", i == 1 ? 1 : 0);
            episode.put("Airs", 1000L * i);
            db.insert("Episodes", null, episode);
        }
        migration = new UserMigrationImpl(repository, legacy, new SettingsStore(context),
                new FirebaseEventLogger(context), LOGGER);
    }

    /** The legacy store is a per-process singleton; drop it so the next test opens its own file. */
    @After
    public void closeLegacyStore() throws ReflectiveOperationException {
        // The field is private and static, so it is opened with setAccessible and read with a null
        // receiver.
        java.lang.reflect.Field instance = TvAddictDatabase.class.getDeclaredField("instance");
        instance.setAccessible(true);
        ((TvAddictDatabase) instance.get(null)).close();
        instance.set(null, null);
    }

    @Test
    public void migratesTheLegacyAccountOfANewRemoteUser() throws InterruptedException {
        // The check runs before the favourite row is inserted, so it passes on the seeded series
        // alone.
        TestObserver<Boolean> needed = migration.needsMigration().test();
        await(needed);
        needed.assertValue(true);
        // A favourite, with no network id: it is watched and a favourite after the migration.
        ContentValues favourite = new ContentValues();
        favourite.put("id", 81190);
        favourite.put("SeriesName", "Harbour Nights");
        favourite.put("favorite", 1);
        TvAddictDatabase.getInstance(RuntimeEnvironment.getApplication(), LOGGER).getWritableDatabase().insert("Series", null, favourite);

        // The guest's uid and a display name are passed; the test only checks that this completes
        // without error.
        TestObserver<Object> migrated = migration.migrateUser(uid, "Legacy fan").test();
        await(migrated);
        migrated.assertNoErrors();

        // This observer has no await of its own; the awaits for watched and favourites run the
        // looper long enough for it to receive a value.
        TestObserver<List<SeriesInformation>> watching = repository.observeSeriesList(SeriesCategory.SERIES_WATCHING).test();
        TestObserver<Map<Integer, EpisodeInformation>> watched = repository.getWatchedEpisodes(81189).test();
        await(watched);
        TestObserver<List<SeriesInformation>> favourites = repository.observeSeriesList(SeriesCategory.SERIES_FAVOURITES).test();
        await(favourites);
        List<SeriesInformation> series = watching.values().get(0);
        // Two series: the seeded 81189, which comes first, and the favourite 81190 added just
        // before migrating.
        assertEquals(2, series.size());
        assertEquals(81189L, series.get(0).getSeriesId());
        assertEquals("Harbour Lights", series.get(0).seriesName);
        assertEquals(81190L, favourites.values().get(0).get(0).getSeriesId());
        assertEquals(1, favourites.values().get(0).size());
        // Watched episodes are keyed by legacy episode id, so 1001 maps to "Episode 1" and the
        // unwatched 1002 is absent.
        assertEquals(1, watched.values().get(0).size());
        assertEquals("Episode 1", watched.values().get(0).get(1001).episodeName);

        boolean logged = false;
        // Robolectric captures log output; the |= makes any single matching entry under this tag
        // set the flag.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("FirebaseAnalytics")) {
            logged |= item.msg.contains("Migration") && item.msg.contains("No. of series: 2");
        }
        assertTrue(logged);

        // Once migration has run, the same check reports nothing left to migrate.
        TestObserver<Boolean> again = migration.needsMigration().test();
        await(again);
        again.assertValue(false);
    }

    @Test
    public void hasNothingToMigrateForARemoteUserWithData() throws InterruptedException {
        // Saving a profile gives the remote user data, so no migration is needed even though the
        // legacy store is still seeded.
        repository.saveUserProfile(uid, "TV-Guest - 7").test();
        shadowOf(Looper.getMainLooper()).idle();

        TestObserver<Boolean> needed = migration.needsMigration().test();
        await(needed);
        needed.assertValue(false);
    }
}
