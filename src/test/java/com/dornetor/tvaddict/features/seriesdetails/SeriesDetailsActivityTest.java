/*
 * @Before starts StandIn, signs a guest in and keeps the RemoteDataSource from the app's
 * AppComponent as userStore. Each test opens SeriesDetailsActivity from the intent createIntent
 * builds, in one test after store() has written a record. It then polls with idleUntil until the
 * screen's views or the stored record reach the expected state. stored() is how writes are
 * checked: it returns one record or null. The second test runs one ordered chain of toggles, and
 * each step starts from the state the previous step left.
 */
package com.dornetor.tvaddict.features.seriesdetails;

import static com.dornetor.tvaddict.features.StartPath.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import com.dornetor.tvaddict.api.StandIn;
import com.dornetor.tvaddict.database.remoteDatabase.firebase.model.SeriesInformation;
import com.dornetor.tvaddict.di2.AppComponent;
import com.dornetor.tvaddict.di3.RemoteDataSource;
import com.dornetor.tvaddict.features.StartPath;
import com.dornetor.tvaddict.features.episodes.EpisodesActivity;
import com.dornetor.tvaddictfree2.R;

import io.reactivex.observers.TestObserver;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Series details, opened as the home, search and to-watch screens open it. */
@RunWith(RobolectricTestRunner.class)
public class SeriesDetailsActivityTest {

    private RemoteDataSource userStore;

    @Before
    public void signedInGuest() {
        StandIn.start();
        StartPath.signInAsGuest();
        // The store is fetched after signInAsGuest, so it is obtained with the guest signed in.
        userStore = ((AppComponent) j.a.j.e_2.b().a()).getRemoteDataSource();
    }

    private SeriesDetailsActivity open(int seriesId, String seriesName) {
        // The caller is only built, never set up, and it is used as the first argument of
        // createIntent.
        Activity caller = Robolectric.buildActivity(Activity.class).get();
        return Robolectric.buildActivity(SeriesDetailsActivity.class,
                SeriesDetailsActivity.createIntent(caller, seriesId, seriesName)).setup().visible().get();
    }

    private void store(int seriesId, int watchState) {
        // The record is written with isFavorite false and the given watchState. test() subscribes
        // so that the write runs, and the poll waits until observeSeries reports the record.
        userStore.addSeries(new SeriesInformation(seriesId, false, watchState, "Harbour Lights")).test();
        idleUntil(() -> stored(seriesId) != null);
    }

    /** The user's stored record of the series, or null when the series is in none of the lists. */
    private SeriesInformation stored(int seriesId) {
        // A series in none of the lists is reported as an error ("No series found").
        TestObserver<SeriesInformation> record = userStore.observeSeries(seriesId).take(1)
                .onErrorReturnItem(new SeriesInformation()).test();
        // isTerminated becomes true after take(1) yields a value or after the error has been
        // replaced, so the wait ends either way. For example, for an untracked series the error
        // becomes a blank SeriesInformation, and the seriesId <= 0 check turns it into null.
        idleUntil(record::isTerminated);
        List<SeriesInformation> values = record.values();
        return values.isEmpty() || values.get(0).seriesId <= 0 ? null : values.get(0);
    }

    private static String text(Activity activity, int id) {
        return String.valueOf(((TextView) activity.findViewById(id)).getText());
    }

    @Test
    public void showsTheSeries() {
        store(81001, 0);
        SeriesDetailsActivity details = open(81001, "Harbour Lights");
        View contents = details.findViewById(R.id.seriesDetailsContents);
        View nextEpisode = details.findViewById(R.id.nextEpisodeDate);
        // Both views are awaited, because the next-episode date is read and clicked further down.
        idleUntil(() -> contents.getVisibility() == View.VISIBLE && nextEpisode.getVisibility() == View.VISIBLE);

        assertEquals("Harbour Lights", String.valueOf(details.getSupportActionBar().getTitle()));
        // For a continuing series statusEnded is INVISIBLE, not GONE.
        assertEquals(View.VISIBLE, details.findViewById(R.id.statusContinuing).getVisibility());
        assertEquals(View.INVISIBLE, details.findViewById(R.id.statusEnded).getVisibility());
        // Only the time is fixed here; the weekday matches any capitalised word ending in "day",
        // and the rating below may differ from 8.4 by up to 0.5.
        assertTrue(text(details, R.id.airsTime), text(details, R.id.airsTime).matches("Airs 9:00 PM [A-Z][a-z]+day"));
        assertEquals("Network: Coastline TV", text(details, R.id.network));
        assertEquals("A harbour master keeps a small fishing town's secrets.", text(details, R.id.overviewDetails));
        assertEquals("212 ratings", text(details, R.id.ratingText));
        assertEquals(8.4f, ((RatingBar) details.findViewById(R.id.ratingBar)).getRating(), 0.5f);
        // The date is matched as two digits, a word and four digits, not as one fixed date.
        assertTrue(text(details, R.id.nextEpisodeDate),
                text(details, R.id.nextEpisodeDate).matches("Next episode: \\d\\d-\\w+-\\d{4}"));
        // Watching: the watching control is gone, the favourite toggle and remove are offered.
        assertEquals(View.GONE, details.findViewById(R.id.seriesDetailsAddToWatchingLayout).getVisibility());
        // With watchState 0 the favourites control is shown with its add label, matching the
        // isFavorite false that store() wrote.
        assertEquals(View.VISIBLE, details.findViewById(R.id.seriesDetailsFavouritesLayout).getVisibility());
        assertEquals("Add to\nfavourites", text(details, R.id.seriesDetailsFavouritesText));

        // The next-episode button opens that episode.
        nextEpisode.performClick();
        // peek leaves the intent queued for getNextStartedActivity. The -1 default makes a missing
        // series id fail.
        idleUntil(() -> shadowOf(details).peekNextStartedActivity() != null);
        Intent episode = shadowOf(details).getNextStartedActivity();
        assertEquals(EpisodesActivity.class.getName(), episode.getComponent().getClassName());
        assertEquals(81001, episode.getIntExtra("KEY_SERIES_ID", -1));
    }

    @Test
    public void theListTogglesStoreTheChangeInTheUserStore() {
        SeriesDetailsActivity details = open(81001, "Harbour Lights");
        View contents = details.findViewById(R.id.seriesDetailsContents);
        // store() is not called first, so the series starts untracked.
        idleUntil(() -> contents.getVisibility() == View.VISIBLE);

        // Untracked: add to the wishlist, then the screen reloads as a wishlisted series.
        details.findViewById(R.id.seriesDetailsAddToWishlistLayout).performClick();
        // The wait needs both a stored record and the wishlist control gone; watchState 2 is the
        // wishlist state.
        idleUntil(() -> stored(81001) != null && details.findViewById(R.id.seriesDetailsAddToWishlistLayout).getVisibility() == View.GONE);
        assertEquals(2, stored(81001).watchState);

        // Favourite toggle.
        details.findViewById(R.id.seriesDetailsFavouritesLayout).performClick();
        // The favourite toggle must set isFavorite on the stored record.
        idleUntil(() -> stored(81001).isFavorite);
        assertTrue(stored(81001).isFavorite);

        // From the wishlist to watching.
        details.findViewById(R.id.seriesDetailsAddToWatchingLayout).performClick();
        // watchState 0 is the watching state.
        idleUntil(() -> stored(81001).watchState == 0);
        assertEquals(0, stored(81001).watchState);

        // Remove the series from the user's lists; the screen follows the store and shows it untracked.
        details.findViewById(R.id.seriesDetailsRemoveLayout).performClick();
        // After the removal stored() returns null, and the remove control becomes INVISIBLE rather
        // than GONE.
        idleUntil(() -> stored(81001) == null && details.findViewById(R.id.seriesDetailsRemoveLayout).getVisibility() == View.INVISIBLE);
        assertEquals(null, stored(81001));

        // The watching control puts it back in watching.
        details.findViewById(R.id.seriesDetailsAddToWatchingLayout).performClick();
        // From untracked, the watching control must store a new record with watchState 0.
        idleUntil(() -> stored(81001) != null);
        assertEquals(0, stored(81001).watchState);
    }
}
