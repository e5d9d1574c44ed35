/*
 * Opens the main activity on a chosen bottom-navigation tab and tears it down afterwards, holding
 * the one controller between openTab and close. openTab resets Glide, prepares WorkManager through
 * StartPath, builds and sets up the activity, selects the tab, and then settles until NewUi
 * reports that tab as the current destination. close has to run after every test so that the
 * activity, the sign-in and any queued work are gone before the next one starts.
 */
package com.dornetor.tvaddict.features.newui

import android.content.Intent
import androidx.work.WorkManager
import com.bumptech.glide.Glide
import com.dornetor.tvaddict.ViewIds
import com.dornetor.tvaddict.features.newui.main.presentation.MainActivity3000
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.dornetor.tvaddict.features.StartPath
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf

/**
 * The search and about tabs, opened from the main shell's bottom navigation as the user opens them,
 * on the app's Koin graph (TvAddictApplication) and the stand-ins. WorkManager, which the manifest
 * does not start here, runs its work synchronously; Glide starts afresh for each test's application.
 */
object NewUiTabs {

    /**
     * Null until openTab and set back to null by close, so a second close only repeats the
     * sign-out and cleanup.
     */
    private var controller: ActivityController<MainActivity3000>? = null

    /** Closes the main screen, signs the user out, drops the work and Glide, so nothing reaches the next test. */
    fun close() {
        // Pause, stop and destroy run in lifecycle order, and only if an activity was opened.
        controller?.pause()?.stop()?.destroy()
        controller = null
        StartPath.signOut()
        WorkManager.getInstance(RuntimeEnvironment.getApplication()).cancelAllWork()
        Glide.tearDown()
    }

    fun openTab(tab: Int): MainActivity3000 {
        // Torn down here as well as in close, so each opening starts Glide afresh.
        Glide.tearDown()
        StartPath.workManager(RuntimeEnvironment.getApplication())
        controller = Robolectric.buildActivity(MainActivity3000::class.java).setup()
        val main = controller!!.get()
        main.findViewById<BottomNavigationView>(ViewIds.mainActivity3000BottomNavView).selectedItemId = tab
        NewUi.settle({ NewUi.destination(main) == tab })
        return main
    }

    fun idleUntil(condition: () -> Boolean) = NewUi.settle(condition)

    /**
     * Settles with zero seconds and no condition.
     */
    fun idle() = NewUi.settle(seconds = 0)

    /** The activities the screen has started so far, by class name (the queue is emptied). */
    fun started(main: MainActivity3000): List<Intent> =
            generateSequence { shadowOf(main).nextStartedActivity }.toList()
}
