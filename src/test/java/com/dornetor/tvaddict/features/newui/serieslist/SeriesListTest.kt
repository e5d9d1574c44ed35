/*
 * Each test signs a user in with its own watching, wishlist and favourite series, starts the
 * shell, and opens a Home row's list through viewAll(). viewAll() clicks the row's "view all" and
 * waits for the series-list destination. list() lays the RecyclerView out and keeps only children
 * that have text, and NewUi.texts flattens those children into the names the assertions compare.
 * NewUi.close() runs after every test.
 */
package com.dornetor.tvaddict.features.newui.serieslist

import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.dornetor.tvaddict.ViewIds
import com.dornetor.tvaddict.features.newui.NewUi
import com.dornetor.tvaddict.features.newui.main.presentation.MainActivity3000
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * A Home row's "view all" opens the list of its filter in the navigation host; a series
 * in it opens the series.
 */
@RunWith(RobolectricTestRunner::class)
class SeriesListTest {

    @After
    fun close() = NewUi.close()

    private fun viewAll(main: MainActivity3000, row: String) {
        NewUi.awaitRow(main, row).findViewById<View>(ViewIds.seriesRailViewAll).performClick()
        NewUi.settle({ NewUi.destination(main) == ViewIds.seriesListFragment })
    }

    /** The list's rows, once it shows some. */
    private fun list(main: MainActivity3000): List<View> {
        fun rows(): List<View> {
            val list = main.findViewById<RecyclerView>(ViewIds.seriesListRecyclerView)
            // A height of 5000 pixels lets every row of these short lists be created in one layout
            // pass; children without any text are dropped.
            list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 720, 5000)
            return (0 until list.childCount).map { list.getChildAt(it) }.filter { NewUi.texts(it).isNotEmpty() }
        }
        // settle polls until at least one row has text, and then rows() runs once more to produce
        // the result.
        NewUi.settle({ rows().isNotEmpty() })
        return rows()
    }

    @Test
    fun viewAllListsTheRowsFilter() {
        NewUi.signIn(watching = listOf(81003 to "The Quiet Hours", 81001 to "Harbour Lights"),
                wishlist = listOf(81002 to "Harbour Nights"), favourites = listOf(81003))
        val main = NewUi.start()

        viewAll(main, "Watching")
        assertEquals("Watching", main.findViewById<Toolbar>(ViewIds.seriesListToolbar).title)
        // The expected order differs from the order signIn received the series in, so the
        // assertion fixes the list's own ordering and not the sign-in order.
        assertEquals(listOf("Harbour Lights", "The Quiet Hours"), list(main).flatMap { NewUi.texts(it) })

        // Back on Home, the wishlist's own list.
        main.onBackPressed()
        // Back returns to Home. Waiting for that destination before the next viewAll keeps
        // awaitRow from searching the list screen.
        NewUi.settle({ NewUi.destination(main) == ViewIds.appBarHome })
        viewAll(main, "Wishlist")
        assertEquals("Wishlist", main.findViewById<Toolbar>(ViewIds.seriesListToolbar).title)
        assertEquals(listOf("Harbour Nights"), list(main).flatMap { NewUi.texts(it) })
    }

    @Test
    fun aSeriesInTheListOpensIt() {
        NewUi.signIn(watching = listOf(81001 to "Harbour Lights"), favourites = listOf(81001))
        val main = NewUi.start()
        viewAll(main, "Favourites")
        assertEquals("Favourites", main.findViewById<Toolbar>(ViewIds.seriesListToolbar).title)

        // single() fails unless the Favourites list holds exactly one row; a click on it must
        // start series details.
        list(main).single().performClick()
        // peek leaves the intent queued, so nextStartedActivity can take it afterwards; the id and
        // name extras must both match the clicked series.
        NewUi.settle({ shadowOf(main).peekNextStartedActivity() != null })
        val details = shadowOf(main).nextStartedActivity
        assertEquals("com.dornetor.tvaddict.features.seriesdetails.SeriesDetailsActivity", details.component!!.className)
        assertEquals(81001, details.getIntExtra("SERIES_BUNDLE_KEY", 0))
        assertEquals("Harbour Lights", details.getStringExtra("SERIES_NAME_BUNDLE_KEY"))
    }
}
