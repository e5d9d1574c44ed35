/*
 * Checks the cast screen under Robolectric. open() builds ActorsActivity from the intent that
 * newIntent makes for a series id and name, and drives it through setup and visible so the views
 * exist and are attached. The first test waits until the adapter holds three actors, binds each
 * position to a new holder to read the name and role in adapter order, and then checks the action
 * bar title. The second test opens an id that gets an error answer, finds the error text and the
 * Retry action with findText, and checks that Retry shows the loading view until the second answer
 * arrives.
 */
package com.dornetor.tvaddict.features.actors;

import static com.dornetor.tvaddict.features.StartPath.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dornetor.tvaddict.api.StandIn;
import com.dornetor.tvaddictfree2.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The cast screen, opened as series details opens it. */
@RunWith(RobolectricTestRunner.class)
public class ActorsActivityTest {

    @Before
    public void standIn() {
        // Runs before each test, so every opened screen sends its cast request through StandIn;
        // the 99999 test depends on that series being unknown there.
        StandIn.start();
    }

    private static ActorsActivity open(int seriesId, String seriesName) {
        // This plain Activity is only the Context that newIntent needs; it is never set up.
        Activity caller = Robolectric.buildActivity(Activity.class).get();
        return Robolectric.buildActivity(ActorsActivity.class,
                ActorsActivity.newIntent(caller, seriesId, seriesName)).setup().visible().get();
    }

    @Test
    public void listsTheActorsBySortOrderWithTheirRoles() {
        ActorsActivity cast = open(81001, "Harbour Lights");
        RecyclerView list = cast.findViewById(R.id.actorsRecyclerView);
        idleUntil(() -> list.getAdapter().getItemCount() == 3);

        List<String> cards = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // The rows are bound by hand instead of being read from laid-out children, so every
            // position is checked even though the list is never measured; view type 0 is the only
            // type used.
            ActorsAdapter.ActorsViewHolder holder = (ActorsAdapter.ActorsViewHolder) list.getAdapter().createViewHolder(list, 0);
            ((ActorsAdapter) list.getAdapter()).onBindViewHolder(holder, i);
            // Each card becomes "name / role", for example "Maren Holt / as Harbour Master Ines
            // Varga", so the role is compared with the "as " prefix the adapter adds.
            cards.add(holder.actorName.getText() + " / " + holder.actorRole.getText());
        }
        assertEquals(Arrays.asList("Maren Holt / as Harbour Master Ines Varga",
                "Tobias Reyne / as Constable Aaron Flett", "Lila Okafor / as Dr. Nell Brannock"), cards);
        assertEquals("Harbour Lights", String.valueOf(cast.getSupportActionBar().getTitle()));
    }

    @Test
    public void aFailedLoadShowsTheRetrySnackbarAndRetryLoadsAgain() {
        // The series database stand-in knows no series 99999 and answers 404.
        ActorsActivity cast = open(99999, "Unknown");
        View root = cast.getWindow().getDecorView();
        idleUntil(() -> findText(root, "The cast could not be loaded") != null);
        assertNotNull(findText(root, "The cast could not be loaded"));

        TextView retry = findText(root, "Retry");
        assertNotNull(retry);
        View loading = cast.findViewById(R.id.loadingImage);
        retry.performClick();
        // The retry asks again: the loading indicator shows until the second answer comes back.
        assertEquals(View.VISIBLE, loading.getVisibility());
        idleUntil(() -> loading.getVisibility() == View.GONE);
        // The second answer fails too, so the list stays empty with zero items.
        assertEquals(0, ((RecyclerView) cast.findViewById(R.id.actorsRecyclerView)).getAdapter().getItemCount());
    }

    static TextView findText(View view, String text) {
        // contentEquals compares the CharSequence content, so a styled or Spanned label still
        // matches a plain String.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return (TextView) view;
        // The search is depth-first with children in index order; the first match wins, and null
        // means no view in the tree has exactly that text.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
