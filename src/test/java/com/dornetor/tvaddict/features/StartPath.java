/*
 * Static helpers that the start-path tests call between steps: driving the main looper until a
 * condition holds, installing a WorkManager that runs work on the calling thread, changing the
 * signed-in user, building a Google sign-in answer intent, and seeding or resetting the legacy
 * SQLite store. Every change to sign-in state is followed by an idle, so listeners posted to the
 * main looper run before the caller goes on. legacyAccount writes through the store's shared
 * instance, and closeLegacyStore clears that instance so the next test opens its own.
 */
package com.dornetor.tvaddict.features;

import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;

import androidx.work.Configuration;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.utils.SynchronousExecutor;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import com.dornetor.tvaddict.logging.Logger;
import com.dornetor.tvaddict.sync.localdb.TvAddictDatabase;
import com.google.android.gms.auth.api.signin.GoogleSignInApi;
import com.google.firebase.auth.FirebaseAuth;

import java.util.function.BooleanSupplier;

/** What the start-path tests share: the auth stand-in's state, the main looper, a legacy account. */
public final class StartPath {
    public static final String MAIN_ACTIVITY = com.dornetor.tvaddict.features.newui.main.presentation.MainActivity3000.class.getName();

    /**
     * Only static members, so no instances are made.
     */
    private StartPath() {
    }

    /** Runs the main looper until the condition holds (work hops to io and back), for at most ~20 s. */
    public static void idleUntil(BooleanSupplier condition) {
        // 2000 rounds of an idle plus a 10 ms sleep give the ~20 s bound; when they run out the
        // method returns without failing, and the caller's assert catches it.
        for (int i = 0; i < 2000 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // Rethrown unchecked, so idleUntil declares no checked exception.
                throw new IllegalStateException(e);
            }
        }
        // A final idle runs whatever the last step posted, even when the condition already held on
        // entry.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** WorkManager as the app's start-up provider sets it up, its work run on the test thread. */
    public static void workManager(Context context) {
        // setDelegate replaces the instance that WorkManager hands out, and the
        // SynchronousExecutor runs both the work and the task executor on the calling thread.
        WorkManagerImpl.setDelegate(new WorkManagerImpl(context,
                new Configuration.Builder().setExecutor(new SynchronousExecutor()).build(),
                new WorkManagerTaskExecutor(new SynchronousExecutor()), true));
    }

    public static void signOut() {
        FirebaseAuth.getInstance().c();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void signInAsGuest() {
        // Starts from a signed-out state, whatever an earlier test left behind.
        signOut();
        FirebaseAuth.getInstance().b();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The Google Sign-In stand-in's answer to the sign-in intent, for this account. */
    public static Intent googleAccount(String email, String name) {
        // Only the email and display name are set on the answer.
        return new Intent().putExtra(GoogleSignInApi.EXTRA_EMAIL, email)
                .putExtra(GoogleSignInApi.EXTRA_DISPLAY_NAME, name);
    }

    /** One series with one watched episode in the legacy local database (or none, when empty). */
    public static void legacyAccount(Context context, boolean withSeries) {
        // Goes through the shared instance, so it writes the same file that the code under test
        // opens.
        SQLiteDatabase db = TvAddictDatabase.getInstance(context, LOGGER).getWritableDatabase();
        // Both tables are cleared first, so calling it twice still leaves one series, not two.
        db.delete("Series", null, null);
        db.delete("Episodes", null, null);
        // With withSeries false the store is left empty.
        if (!withSeries) return;
        ContentValues series = new ContentValues();
        series.put("id", 81189);
        series.put("SeriesName", "Harbour Lights");
        series.put("NetworkID", "12");
        series.put("favorite", 0);
        db.insert("Series", null, series);
        ContentValues episode = new ContentValues();
        episode.put("id", 1001);
        episode.put("seriesid", 81189);
        episode.put("EpisodeNumber", 1);
        episode.put("SeasonNumber", 1);
        episode.put("EpisodeName", "Episode 1");
        // watched 1 marks this one episode as already watched.
        episode.put("watched", 1);
        episode.put("Airs", 1000L);
        db.insert("Episodes", null, episode);
    }

    /** The legacy store is a per-process singleton; drop it so the next test opens its own file. */
    public static void closeLegacyStore() throws ReflectiveOperationException {
        // Reflection reaches the private static field that holds the singleton.
        java.lang.reflect.Field instance = TvAddictDatabase.class.getDeclaredField("instance");
        instance.setAccessible(true);
        // Closing before clearing the field releases the open database; this is skipped when no
        // instance was opened.
        if (instance.get(null) != null) ((TvAddictDatabase) instance.get(null)).close();
        instance.set(null, null);
    }

    /**
     * A logger that discards everything, handed to TvAddictDatabase.
     */
    public static final Logger LOGGER = new Logger() {
        @Override public void error(Object tag, String message) {}
        @Override public void debug(Object tag, String message) {}
        @Override public void info(Object tag, String message) {}
        @Override public void error(Object tag, Throwable t) {}
    };
}
