package com.dornetor.tvaddict.features.newui.home

import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.dornetor.tvaddictfree2.R
import com.dornetor.tvaddict.ViewIds
import com.dornetor.tvaddict.di.modules.RepositoryKoin
import com.dornetor.tvaddict.features.episodes.EpisodesActivity
import com.dornetor.tvaddict.features.newui.NewUi
import com.dornetor.tvaddict.features.newui.main.presentation.MainActivity3000
import com.dornetor.tvaddict.features.seriesdetails.SeriesDetailsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * A To Watch tile opens the sheet of that series' aired, unwatched episodes by season; the
 * watch icon marks one watched, the long-press menu every one up to it, in the user's Firebase
 * store; the sheet closes once nothing is left. A row opens its episode, the series name the series.
 */
@RunWith(RobolectricTestRunner::class)
class ToWatchSheetTest {

    @After
    fun close() = NewUi.close()

    private fun open(main: MainActivity3000, series: String): Fragment {
        NewUi.tile(NewUi.awaitRow(main, "To Watch"), series).performClick()
        NewUi.settle({ main.supportFragmentManager.findFragmentByTag("BOTTOM_SHEET_TO_WATCH")?.view != null })
        NewUi.settle({ rows(sheet(main)!!).size > 1 })
        return sheet(main)!!
    }

    private fun sheet(main: MainActivity3000) = main.supportFragmentManager.findFragmentByTag("BOTTOM_SHEET_TO_WATCH")

    private fun list(sheet: Fragment): RecyclerView = sheet.requireView().findViewById<RecyclerView>(ViewIds.episodesRecyclerView).apply {
        measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 720, 5000)
    }

    /** The sheet's rows: season headers and episode titles. */
    private fun rows(sheet: Fragment) = list(sheet).let { list -> (0 until list.childCount).flatMap { NewUi.texts(list.getChildAt(it)) } }

    private fun episode(sheet: Fragment, title: String): View =
            list(sheet).let { list -> (0 until list.childCount).map { list.getChildAt(it) }.first { row -> NewUi.texts(row).any { it.endsWith(title) } } }

    private fun watched(remote: com.dornetor.tvaddict.di3.RemoteDataSource, seriesId: Int) =
            RepositoryKoin.await(remote.getWatchedEpisodes(seriesId).toObservable()).values()[0].keys.sorted()

    @Test
    fun theSheetListsTheAiredUnwatchedEpisodesBySeason() {
        NewUi.signIn(watching = listOf(81001 to "Harbour Lights", 81002 to "Harbour Nights"))
        val main = NewUi.start()
        val sheet = open(main, "Harbour Lights")

        assertEquals("Harbour Lights", NewUi.texts(sheet.requireView()).first())
        // Specials (season 0) and the episodes still to air are left out.
        assertEquals(listOf("Season 1", "1 \t- Low Tide", "2 \t- The Keeper", "3 \t- Fog Bank", "4 \t- Salt", "5 \t- Undertow",
                "Season 2", "1 \t- Return Voyage", "2 \t- Ballast"), rows(sheet).take(9))

        // An episode opens its page.
        episode(sheet, "Low Tide").performClick()
        NewUi.settle({ shadowOf(main).peekNextStartedActivity() != null })
        assertEquals(EpisodesActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)

        // The series name opens the series and closes the sheet.
        sheet.requireView().findViewById<View>(R.id.toWatchBottomSheetTitle).performClick()
        NewUi.settle({ sheet(main) == null })
        assertNull(sheet(main))
        assertEquals(SeriesDetailsActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }

    @Test
    fun watchingEpisodesStoresThemAndTheSheetClosesWhenNoneAreLeft() {
        val remote = NewUi.signIn(watching = listOf(81002 to "Harbour Nights"))
        val main = NewUi.start()
        val sheet = open(main, "Harbour Nights")
        assertEquals(listOf("Season 1", "1 \t- Pilot", "2 \t- Graveyard Shift", "3 \t- Bottomless Coffee", "4 \t- Last Orders"), rows(sheet))

        // The watch icon: that episode only.
        episode(sheet, "Pilot").findViewById<View>(ViewIds.episodeWatchImageView).performClick()
        NewUi.settle({ watched(remote, 81002).isNotEmpty() && rows(sheet).size == 4 })
        assertEquals(listOf(81002101), watched(remote, 81002))
        assertEquals(listOf("Season 1", "2 \t- Graveyard Shift", "3 \t- Bottomless Coffee", "4 \t- Last Orders"), rows(sheet))

        // The long-press menu: every episode up to the pressed one.
        episode(sheet, "Bottomless Coffee").performLongClick()
        NewUi.settle(seconds = 1)
        NewUi.clickPopupItem("Mark watched up to here")
        NewUi.settle({ rows(sheet).size == 2 })
        assertEquals(listOf(81002101, 81002102, 81002103), watched(remote, 81002))
        assertEquals(listOf("Season 1", "4 \t- Last Orders"), rows(sheet))

        episode(sheet, "Last Orders").findViewById<View>(ViewIds.episodeWatchImageView).performClick()
        NewUi.settle({ sheet(main) == null })
        assertNull(sheet(main))
        assertEquals(listOf(81002101, 81002102, 81002103, 81002104), watched(remote, 81002))
    }
}
