/*
 * A shared @Before signs a user in with Harbour Lights in watching, keeps the RemoteDataSource
 * that signIn returns, and opens the shell on the search tab through NewUiTabs.openTab. Tests
 * submit a query through the SearchView and then poll with idleUntil until the result rows, the
 * info views or the bottom sheet reach the expected state, because the search answer and the
 * user's series arrive later. stored() reads the user's record straight from the RemoteDataSource,
 * so writes made from the sheet are checked apart from the UI. NewUiTabs.close() runs after each
 * test.
 */
package com.dornetor.tvaddict.features.newui.search

import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.TransitionDrawable
import android.view.View
import android.widget.ImageView
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import com.dornetor.tvaddict.database.remoteDatabase.firebase.model.SeriesInformation
import com.dornetor.tvaddict.di3.RemoteDataSource
import com.dornetor.tvaddict.ViewIds
import com.dornetor.tvaddict.features.StartPath
import com.dornetor.tvaddict.features.newui.NewUi
import com.dornetor.tvaddict.features.newui.main.presentation.MainActivity3000
import com.dornetor.tvaddict.features.newui.NewUiTabs
import com.dornetor.tvaddict.features.newui.NewUiTabs.idleUntil
import com.dornetor.tvaddict.features.newui.search.presentation.SearchFragment
import com.dornetor.tvaddict.features.newui.search.presentation.SearchItemInformationBottomSheetFragment
import com.dornetor.tvaddict.features.seriesdetails.SeriesDetailsActivity
import com.dornetor.tvaddictfree2.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The search tab and its result sheet, for a signed-in guest watching Harbour Lights. */
@RunWith(RobolectricTestRunner::class)
class SearchTabTest {

    @After
    fun close() = NewUiTabs.close()

    private lateinit var userStore: RemoteDataSource
    private lateinit var host: MainActivity3000

    @Before
    fun openSearchTab() {
        userStore = NewUi.signIn(watching = listOf(81001 to "Harbour Lights"))
        host = NewUiTabs.openTab(ViewIds.appBarSearch)
    }

    private fun submit(query: String) {
        // Passing true as the second argument submits the query, as the keyboard's search action
        // would, instead of only changing the text.
        host.findViewById<SearchView>(R.id.searchSearchView).setQuery(query, true)
    }

    /**
     * The comparison is with VISIBLE, so both INVISIBLE and GONE count as not shown.
     */
    private fun shown(id: Int): Boolean = host.findViewById<View>(id).visibility == View.VISIBLE

    /**
     * Each info view is a container with an iconText child, and the message is read from that
     * child.
     */
    private fun infoText(id: Int): String = host.findViewById<View>(id).findViewById<TextView>(R.id.iconText).text.toString()

    private fun results(): List<View> {
        val list = host.findViewById<RecyclerView>(R.id.searchRecyclerView)
        // The list is measured and laid out by hand at 720 by 1280 pixels so that it creates child
        // views for its items; results() returns only the rows that fit into that height.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 720, 1280)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    private fun title(item: View) = item.findViewById<TextView>(R.id.searchItemSeriesNameTextView).text.toString()

    private fun added(item: View) = item.findViewById<View>(R.id.searchItemAddedLayer).visibility == View.VISIBLE

    /**
     * A row title holds the name, a newline, then the first-air text. Matching on name plus "\n"
     * keeps "Harbour" from also matching a longer name that starts with it, and first throws if no
     * row matches.
     */
    private fun item(name: String): View = results().first { title(it).startsWith(name + "\n") }

    /** The user's stored record of the series, or null when it is in none of the lists. */
    private fun stored(seriesId: Int): SeriesInformation? {
        // take(1) ends the stream after one record, so the observer terminates. onErrorReturnItem
        // turns the error reported for an untracked series into a blank SeriesInformation, and
        // takeIf returns null for any record whose seriesId is not positive.
        val record = userStore.observeSeries(seriesId).take(1).onErrorReturnItem(SeriesInformation()).test()
        idleUntil { record.isTerminated }
        return record.values().firstOrNull()?.takeIf { it.seriesId > 0 }
    }

    private fun sheet(): View {
        // The sheet is found by its tag. Waiting for its view, and not just for the fragment,
        // keeps requireView from throwing.
        idleUntil { host.supportFragmentManager.findFragmentByTag(SearchFragment.SEARCH_BOTTOM_SHEET_DIALOG)?.view != null }
        return (host.supportFragmentManager.findFragmentByTag(SearchFragment.SEARCH_BOTTOM_SHEET_DIALOG)
                as SearchItemInformationBottomSheetFragment).requireView()
    }

    @Test
    fun searchesByNameOnSubmit() {
        assertEquals("Search for a TV series by its name", infoText(R.id.searchInitial))

        submit("harbour")
        // The list comes with each search answer and again as the user's series arrive.
        idleUntil { results().size == 2 && added(item("Harbour Lights")) }

        val items = results()
        // The names are sorted before comparing, so this line leaves their order open. The next
        // assertion checks order on its own: the first-air texts must already be in descending
        // string order.
        assertEquals(listOf("Harbour Lights", "Harbour Nights"), items.map { title(it).substringBefore("\n") }.sorted())
        val firstAired = items.map { title(it).substringAfter("\n") }
        assertEquals(firstAired.sortedDescending(), firstAired)
        // Only Harbour Lights, which signIn stored, carries the added layer.
        assertEquals(true, added(item("Harbour Lights")))
        assertEquals(false, added(item("Harbour Nights")))
        assertEquals(false, shown(R.id.searchInitial))
        assertEquals(false, shown(R.id.searchLoadingImageView))
        // The banner comes from the image host (the stand-in), cross-fading in over the placeholder (a shape),
        // or at once from Glide's memory when the list binds the row again after the load.
        fun banner() = item("Harbour Lights").findViewById<ImageView>(R.id.searchItemImageView).drawable
        idleUntil { banner() is TransitionDrawable || banner() is BitmapDrawable }
        assertTrue(banner() is TransitionDrawable || banner() is BitmapDrawable)
    }

    @Test
    fun anEmptyQueryLeavesTheInitialState() {
        // An empty submit must keep the initial message, with no spinner and no rows. A single
        // idle() is enough because nothing is expected to change.
        submit("")
        NewUiTabs.idle()
        assertEquals(true, shown(R.id.searchInitial))
        assertEquals(false, shown(R.id.searchLoadingImageView))
        assertEquals(0, results().size)
    }

    @Test
    fun aQueryWithoutMatchesShowsNoResults() {
        submit("zebra crossing")
        // A search with no match shows searchNoResults while the error view searchInfo stays
        // hidden, so the test tells an empty answer apart from a failure.
        idleUntil { shown(R.id.searchNoResults) }
        assertEquals("No series found", infoText(R.id.searchNoResults))
        assertEquals(false, shown(R.id.searchInfo))
        assertEquals(0, results().size)
    }

    @Test
    fun aFailingSearchShowsTheError() {
        // Signing out before submitting leads the search into its failure path. searchInfo then
        // shows the failure message, and neither the no-results view nor the spinner is shown.
        StartPath.signOut()
        submit("harbour")
        idleUntil { shown(R.id.searchInfo) }
        assertEquals("Search failed. Please try again.", infoText(R.id.searchInfo))
        assertEquals(false, shown(R.id.searchNoResults))
        assertEquals(false, shown(R.id.searchLoadingImageView))
    }

    @Test
    fun theResultSheetAddsRemovesAndOpensDetails() {
        submit("harbour")
        idleUntil { results().size == 2 }

        // Harbour Nights is untracked, so its sheet has no remove button; this fixes the starting
        // state for the add, remove and wishlist steps that follow.
        item("Harbour Nights").performClick()
        var sheet = sheet()
        assertEquals("Harbour Nights", sheet.findViewById<Button>(R.id.seriesNameTextView).text.toString())
        assertEquals("Coastline TV", sheet.findViewById<TextView>(R.id.seriesNetworkTextView).text.toString())
        assertEquals("Late shifts at a dockside diner.", sheet.findViewById<TextView>(R.id.seriesOverviewTextView).text.toString())
        assertEquals(View.GONE, sheet.findViewById<View>(R.id.removeSeriesFloatingActionButton).visibility)

        sheet.findViewById<Button>(R.id.addSeriesFloatingActionButton).performClick()
        // Adding must store watchState 0, put the added layer on the row and dismiss the sheet;
        // the assertNull on the tag checks the dismissal.
        idleUntil { stored(81002)?.watchState == 0 && added(item("Harbour Nights")) }
        assertEquals(0, stored(81002)!!.watchState)
        assertEquals(true, added(item("Harbour Nights")))
        assertNull(host.supportFragmentManager.findFragmentByTag(SearchFragment.SEARCH_BOTTOM_SHEET_DIALOG))

        item("Harbour Nights").performClick()
        sheet = sheet()
        // Reopening the row builds a new sheet for the now-stored series, which does show remove;
        // after the removal stored() returns null because no record is left.
        assertEquals(View.VISIBLE, sheet.findViewById<View>(R.id.removeSeriesFloatingActionButton).visibility)
        sheet.findViewById<Button>(R.id.removeSeriesFloatingActionButton).performClick()
        idleUntil { stored(81002) == null && !added(item("Harbour Nights")) }
        assertNull(stored(81002))

        item("Harbour Nights").performClick()
        // Starting from untracked, the wishlist button stores watchState 2.
        sheet().findViewById<Button>(R.id.addSeriesToWishlistFloatingActionButton).performClick()
        idleUntil { stored(81002)?.watchState == 2 }
        assertEquals(2, stored(81002)!!.watchState)

        item("Harbour Nights").performClick()
        sheet().findViewById<Button>(R.id.seriesNameTextView).performClick()
        NewUiTabs.idle()
        // last() takes the most recently started intent. The series id is read with 0 as the
        // default, so a missing extra fails the assertion.
        val details = NewUiTabs.started(host).last()
        assertEquals(SeriesDetailsActivity::class.java.name, details.component!!.className)
        assertEquals(81002, details.getIntExtra("SERIES_BUNDLE_KEY", 0))
    }
}
