/*
 * Every test signs a user in through NewUi with one series in watching, starts the shell with
 * NewUi.start(), and then works only through the bottom navigation view, the navigation host's
 * current destination and views found by ViewIds. Sign-in always comes before start. The consent
 * test overwrites consent after signIn and before start, so the changed state is already in place
 * when the shell starts. Clicks and tab changes complete later, so each check after one is
 * preceded by NewUi.settle or NewUi.awaitRow. NewUi.close() runs after every test, so no test
 * relies on state another one left behind.
 */
package com.dornetor.tvaddict.features.newui.main

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dornetor.tvaddict.ViewIds
import com.dornetor.tvaddict.features.newui.NewUi
import com.dornetor.tvaddict.logging.prefs.SharedPrefsStore
import com.google.ads.consent.ConsentInformation
import com.google.ads.consent.ConsentStatus
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assume.assumeTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

/**
 * The new UI's shell. The bottom tabs switch the navigation host's destination;
 * with consent given the banner is requested but, as no ad loads, stays hidden and takes no room;
 * without consent the consent screen is asked for.
 */
@RunWith(RobolectricTestRunner::class)
class MainShellTest {

    @After
    fun close() = NewUi.close()

    /**
     * The view is looked up again on every call, so it always reflects the given activity as it is
     * now; the tests call it repeatedly instead of keeping a reference.
     */
    private fun tabs(main: Activity) = main.findViewById<BottomNavigationView>(ViewIds.mainActivity3000BottomNavView)

    @Test
    fun theHomeTabComesBackFromAList() {
        NewUi.signIn(watching = listOf(81001 to "Harbour Lights"))
        val main = NewUi.start()
        // The titles are read in menu order, from index 0 to size-1, so the assertion checks both
        // the three tabs and their order; the shell must open on the Home destination.
        assertEquals(listOf("Home", "Search", "About"), (0 until tabs(main).menu.size()).map { tabs(main).menu.getItem(it).title.toString() })
        assertEquals(ViewIds.appBarHome, NewUi.destination(main))

        // The Watching row's "view all" switches the host to the series list; settle polls the
        // destination so the assertion does not race the navigation.
        NewUi.awaitRow(main, "Watching").findViewById<View>(ViewIds.seriesRailViewAll).performClick()
        NewUi.settle({ NewUi.destination(main) == ViewIds.seriesListFragment })
        assertEquals(ViewIds.seriesListFragment, NewUi.destination(main))

        // Setting selectedItemId acts like a tap on the Home tab. The check that "Watching" is
        // again the row's first text shows that Home came back with its data, not just that the
        // destination id changed.
        tabs(main).selectedItemId = ViewIds.appBarHome
        NewUi.settle({ NewUi.destination(main) == ViewIds.appBarHome })
        assertEquals(ViewIds.appBarHome, NewUi.destination(main))
        assertEquals("Watching", NewUi.texts(NewUi.awaitRow(main, "Watching")).first())
    }

    @Test
    fun theSearchAndAboutTabsOpenTheirScreens() {
        // Those screens are another area's (features/newui/search, newui/about): until they are in
        // the build, there is nothing for these tabs to open.
        assumeTrue(listOf("search.presentation.SearchFragment", "about.presentation.AboutFragment").all {
            // Class.forName throws for an absent class and runCatching turns that into a failure.
            // all() needs both fragments present; otherwise assumeTrue skips the test instead of
            // failing it.
            runCatching { Class.forName("com.dornetor.tvaddict.features.newui.$it") }.isSuccess
        })
        NewUi.signIn(watching = listOf(81001 to "Harbour Lights"))
        val main = NewUi.start()

        // Home comes last, so the loop also checks the move from About back to Home; each tab is
        // awaited before the next one is selected.
        for (tab in listOf(ViewIds.appBarSearch, ViewIds.appBarAbout, ViewIds.appBarHome)) {
            tabs(main).selectedItemId = tab
            NewUi.settle({ NewUi.destination(main) == tab })
            assertEquals(tab, NewUi.destination(main))
        }
    }

    @Test
    fun theBannerStaysHiddenWhenNoAdLoads() {
        NewUi.signIn(watching = listOf(81001 to "Harbour Lights"))
        val main = NewUi.start()
        NewUi.awaitRow(main, "Watching")

        // Consent given: the banner was requested from the ads stand-in, which serves none.
        assertTrue(ShadowLog.getLogsForTag("Ads").any { it.msg.startsWith("AdView loadAd") })
        // GONE, unlike INVISIBLE, takes no room; the list's zero bottom padding shows that no
        // space is kept for the banner either.
        assertEquals(View.GONE, main.findViewById<View>(ViewIds.mainActivity3000AdView).visibility)
        assertEquals(0, main.findViewById<RecyclerView>(ViewIds.mainRecyclerView).paddingBottom)
    }

    @Test
    fun withoutConsentTheConsentScreenIsAskedFor() {
        NewUi.signIn(watching = listOf(81001 to "Harbour Lights"))
        // Both the consent library's status and the app's own stored consent flag are cleared, so
        // neither one reports consent as given.
        ConsentInformation.getInstance(RuntimeEnvironment.getApplication()).setConsentStatus(ConsentStatus.UNKNOWN)
        SharedPrefsStore(RuntimeEnvironment.getApplication()).setUserConsent(false)
        val main = NewUi.start()
        // peek leaves the intent queued, so the next line can still take it with
        // nextStartedActivityForResult.
        NewUi.settle({ shadowOf(main).peekNextStartedActivityForResult() != null })

        val consent = shadowOf(main).nextStartedActivityForResult
        assertEquals("com.dornetor.tvaddict.features.adconsent.presentation.ConsentActivity", consent.intent.component!!.className)
        // The consent screen is started for a result with request code 1, and the banner stays
        // GONE while consent is missing.
        assertEquals(1, consent.requestCode)
        assertEquals(View.GONE, main.findViewById<View>(ViewIds.mainActivity3000AdView).visibility)
    }
}
