/*
 * These are static helpers for the seasons tests. signedInGuest() must run first, because it
 * starts StandIn and signs a guest in before it fetches the RemoteDataSource from the app's
 * AppComponent. caller() supplies an activity to start screens from, and idle() and await() drain
 * the main looper. watched(), find() and fragment() read results from the user store, from a view
 * tree and from the fragment manager. SERIES_ID and SERIES_NAME name the one series that every
 * test opens.
 */
package com.dornetor.tvaddict.features.seasons;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.dornetor.tvaddict.api.StandIn;
import com.dornetor.tvaddict.database.remoteDatabase.firebase.model.EpisodeInformation;
import com.dornetor.tvaddict.di2.AppComponent;
import com.dornetor.tvaddict.di3.RemoteDataSource;
import com.dornetor.tvaddict.features.StartPath;

import io.reactivex.observers.TestObserver;

import java.util.Map;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;

/**
 * What the detail-screen tests share: the series database stand-in, a new signed-in guest in the
 * user store stand-in, the app's own graph, and waiting on the main looper.
 */
public final class DetailScreens {
    public static final int SERIES_ID = 81001;
    public static final String SERIES_NAME = "Harbour Lights";

    private DetailScreens() {
    }

    /** Starts the stand-in and signs a new guest in; the app's user store then works for that guest. */
    public static RemoteDataSource signedInGuest() {
        StandIn.start();
        StartPath.signInAsGuest();
        // The store is fetched only after signInAsGuest, so it is obtained with the guest already
        // signed in.
        return ((AppComponent) j.a.j.e_2.b().a()).getServiceSettings();
    }

    /** An activity to start the screens from, as the app's callers do. */
    public static Activity caller() {
        // setup() takes the activity through create, start and resume, so it can be used to start
        // other activities.
        return Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    public static void idle() {
        // This runs the tasks already queued on the main looper and does not wait for work that
        // other threads post later; await() covers that case.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (the stand-ins answer on other threads). */
    public static void await(String what, BooleanSupplier condition) {
        // The wait lasts up to 15 seconds of wall time. Each round drains the looper, checks the
        // condition and then sleeps 20 ms, and the condition is tested before the timeout, so a
        // condition that first holds in the last round still passes. An interrupt becomes an
        // AssertionError.
        long end = System.currentTimeMillis() + 15_000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    public static boolean watched(RemoteDataSource remote, int episodeId) {
        // Every call makes a new subscription, and await returns once a value or an error has
        // arrived. The first emitted map is looked up by episode id, and an episode missing from
        // the map counts as unwatched.
        TestObserver<Map<Integer, EpisodeInformation>> episodes = remote.getWatchedEpisodes(SERIES_ID).test();
        await("the user's watched episodes", () -> episodes.valueCount() + episodes.errorCount() > 0);
        EpisodeInformation episode = episodes.values().get(0).get(episodeId);
        return episode != null && episode.isWatched();
    }

    /** The first view of the given class under root. */
    public static <V extends View> V find(View root, Class<V> type) {
        // The search is depth-first in child order: root is checked first, then each child's
        // subtree in turn, so the first match in that order wins; the result is null when nothing
        // matches.
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                V found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The fragment of the given class whose arguments hold the given int. */
    public static <F extends Fragment> F fragment(FragmentActivity activity, Class<F> type, String key, int value) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            // getInt defaults to -1, so a fragment without the key matches only when value is -1.
            // The fragment's view must also exist, so callers can use getView() right away.
            if (type.isInstance(fragment) && fragment.getArguments() != null
                    && fragment.getArguments().getInt(key, -1) == value && fragment.getView() != null) {
                return type.cast(fragment);
            }
        }
        return null;
    }
}
