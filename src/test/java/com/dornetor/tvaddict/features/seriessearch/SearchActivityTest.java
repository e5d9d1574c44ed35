/*
 * Drives the search screen through Robolectric. The test signs in a guest and delivers an
 * ACTION_SEARCH intent carrying the query. It waits for the two result rows, then checks their
 * order, the stored recent-search suggestion, the details sheet, and each row's added flag after
 * every row-menu action. The helpers row, added and menu all look rows up with
 * findViewHolderForAdapterPosition, so they only see positions the RecyclerView has laid out; that
 * is why each step waits with idleUntil first. close runs after the test because controller holds
 * the activity the test builds.
 */
package com.dornetor.tvaddict.features.seriessearch;

import static com.dornetor.tvaddict.features.StartPath.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.SearchManager;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dornetor.tvaddict.api.StandIn;
import com.dornetor.tvaddict.features.StartPath;
import com.dornetor.tvaddictfree2.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;

/** The old search, opened with an explicit intent, on the stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    private ActivityController<SearchActivity> controller;

    /** Closes the screen (its subscriptions go with it) and signs the guest out. */
    @After
    public void close() {
        controller.pause().stop().destroy();
        StartPath.signOut();
    }

    /**
     * Reads the series-name text of a bound row. A position with no view holder makes
     * findViewHolderForAdapterPosition return null and this throws, so it is only called after a
     * wait has seen the holder.
     */
    private static String row(RecyclerView results, int position) {
        View item = results.findViewHolderForAdapterPosition(position).itemView;
        return String.valueOf(((TextView) item.findViewById(R.id.searchItemSeriesNameTextView)).getText());
    }

    /**
     * Unlike row, this returns false instead of throwing when the position has no holder, so
     * idleUntil can poll it while the list rebinds after a change.
     */
    private static boolean added(RecyclerView results, int position) {
        RecyclerView.ViewHolder holder = results.findViewHolderForAdapterPosition(position);
        return holder != null && holder.itemView.findViewById(R.id.searchItemAddedLayer).getVisibility() == View.VISIBLE;
    }

    /**
     * Calls the holder's menu handler directly with a RoboMenuItem carrying the action id, so no
     * popup menu has to be opened or found.
     */
    private static void menu(RecyclerView results, int position, int action) {
        ((SearchRecyclerAdapter.SearchViewHolder) results.findViewHolderForAdapterPosition(position))
                .onMenuItemClick(new RoboMenuItem(action));
    }

    @Test
    public void findsSeriesSavesTheQueryAndAddsRemovesAndShowsDetails() {
        StandIn.start();
        StartPath.signInAsGuest();
        // setup() takes the activity through create, start and resume; visible() attaches its
        // window so the RecyclerView actually lays out rows.
        controller = Robolectric.buildActivity(SearchActivity.class,
                new Intent(org.robolectric.RuntimeEnvironment.getApplication(), SearchActivity.class)).setup().visible();
        SearchActivity search = controller.get();
        RecyclerView results = search.findViewById(R.id.searchRecyclerView);

        // newIntent hands the search to the existing activity as a new intent instead of building
        // a second screen.
        controller.newIntent(new Intent(Intent.ACTION_SEARCH).putExtra(SearchManager.QUERY, "Harbour"));
        // Waits on both the item count and row 1's holder, since the adapter can report two items
        // before layout has bound the second row.
        idleUntil(() -> results.getAdapter().getItemCount() == 2 && results.findViewHolderForAdapterPosition(1) != null);

        // Newest first, each row with its first-aired date.
        assertTrue(row(results, 0).startsWith("Harbour Lights\n"));
        assertTrue(row(results, 1).startsWith("Harbour Nights\n"));
        // The query is kept as a recent suggestion.
        Cursor recent = search.getContentResolver().query(
                Uri.parse("content://com.dornetor.tvaddictfree2.seriessearch.contentproviders.SearchProvider/suggestions"),
                null, null, null, null);
        // moveToFirst returns false on an empty cursor, so this fails if the query was not stored
        // as a suggestion.
        assertTrue(recent.moveToFirst());
        assertEquals("Harbour", recent.getString(recent.getColumnIndex("query")));

        // "Series information" opens the details sheet of that series.
        menu(results, 1, R.id.action_search_series_information);
        assertEquals("Harbour Nights", String.valueOf(((TextView) search.findViewById(R.id.seriesNameTextView)).getText()));
        assertEquals(View.VISIBLE, search.findViewById(R.id.searchBottomSheetDismissView).getVisibility());

        // A row's menu acts on its own row, not on the series in the sheet: adding the other row to
        // watching flags that row as added once the user store has it.
        menu(results, 0, R.id.action_search_add_to_watching);
        // The added flag shows only after the user store reports the change, so the test polls
        // before asserting.
        idleUntil(() -> added(results, 0));
        assertTrue(added(results, 0) && !added(results, 1));
        menu(results, 1, R.id.action_search_add_to_wishlist);
        idleUntil(() -> added(results, 1));
        assertTrue(added(results, 1));

        // Removing one clears its flag again.
        menu(results, 0, R.id.action_search_remove_series);
        // Also waits for row 0's holder, because the removal can rebind the list and leave
        // position 0 briefly without a holder.
        idleUntil(() -> results.findViewHolderForAdapterPosition(0) != null && !added(results, 0));
        assertTrue(!added(results, 0) && added(results, 1));
    }
}
