/*
 * Shared helpers for the new-UI tests, which drive the main shell activity under Robolectric.
 * signIn prepares a fresh guest with the given series and ads consent. start builds the shell and
 * keeps its controller, and close tears it down and signs out, so every start needs a matching
 * close. settle pumps the main looper with a moving clock until a condition holds. The row, tile
 * and text helpers force a layout of the recycler views so their children exist before they are
 * read. clickPopupItem and destination reach the popup menu and the navigation state.
 */
package com.dornetor.tvaddict.features.newui

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.TextView
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import com.dornetor.tvaddict.ViewIds
import com.dornetor.tvaddict.api.StandIn
import com.dornetor.tvaddict.database.remoteDatabase.firebase.model.SeriesInformation
import com.dornetor.tvaddict.di.modules.RepositoryKoin
import com.dornetor.tvaddict.di3.RemoteDataSource
import com.dornetor.tvaddict.features.StartPath
import com.dornetor.tvaddict.features.newui.main.presentation.MainActivity3000
import com.google.ads.consent.ConsentInformation
import com.google.ads.consent.ConsentStatus
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.standalone.StandAloneContext
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * What the new-UI tests share: a guest signed in on the stand-ins whose Firebase lists hold the
 * given series, the main shell started as the launcher starts it (Koin from TvAddictApplication),
 * and a main looper run with its clock moving (the rows are sorted a second after they arrive).
 */
object NewUi {

    /**
     * Resolves from the global Koin instance registry by the reified type and the given name, with
     * no parameters.
     */
    inline fun <reified T : Any> get(name: String = ""): T = StandAloneContext.getKoin().instanceRegistry
            .resolve(InstanceRequest(name, T::class, null, emptyParameterDefinition()))

    /** Signs a new guest in with these series (id to name) in watching and wishlist, and these favourites. */
    fun signIn(watching: List<Pair<Int, String>>, wishlist: List<Pair<Int, String>> = emptyList(),
               favourites: List<Int> = emptyList()): RemoteDataSource {
        // Runs first, before the remote is resolved from Koin.
        StandIn.start()
        // Consent given, so the shell goes on to the banner instead of the consent screen.
        ConsentInformation.getInstance(RuntimeEnvironment.getApplication()).setConsentStatus(ConsentStatus.NON_PERSONALIZED)
        val remote = get<RemoteDataSource>()
        RepositoryKoin.await(remote.isSyncing()) // signs out whoever an earlier test left signed in
        RepositoryKoin.await(remote.hasSeriesData()) // guest sign-in
        // Each add is awaited, so both lists are complete when signIn returns. Favourites are set
        // afterwards by id.
        watching.forEach { (id, name) -> RepositoryKoin.await(remote.addSeries(SeriesInformation(id, false, 0, name))) }
        wishlist.forEach { (id, name) -> RepositoryKoin.await(remote.addSeries(SeriesInformation(id, false, 2, name))) }
        favourites.forEach { remote.setSeriesListed(it, true) }
        return remote
    }

    /**
     * Kept so close can drive the same activity through the rest of its lifecycle. It is null
     * whenever no shell is open.
     */
    private var shell: ActivityController<MainActivity3000>? = null

    /**
     * setup() brings the shell to resumed. The controller is stored before the activity is
     * returned.
     */
    fun start(): MainActivity3000 = Robolectric.buildActivity(MainActivity3000::class.java).setup().also { shell = it }.get()

    /**
     * Closes the shell (its view models dispose their subscriptions) and signs the guest out, so
     * no stream of this test reaches the next test's user.
     */
    fun close() {
        // With no shell started the lifecycle calls are skipped, but the looper is still idled and
        // the guest signed out.
        shell?.pause()?.stop()?.destroy()
        shell = null
        // Runs what the teardown posted to the main thread before the sign-out.
        shadowOf(Looper.getMainLooper()).idle()
        StartPath.signOut()
    }

    /**
     * Runs the main looper, its clock moving 100 ms a step, until the condition holds or [seconds]
     * of real time have passed (the stand-ins answer on other threads).
     */
    fun settle(condition: () -> Boolean = { false }, seconds: Int = 10) {
        // Real-time deadline: seconds = 10 stops after 10 000 ms of wall-clock time, however far
        // the looper clock has moved.
        val deadline = System.currentTimeMillis() + seconds * 1000L
        while (!condition() && System.currentTimeMillis() < deadline) {
            // Each step advances the looper clock by 100 ms and runs whatever falls due, so a task
            // posted 1 s ahead runs after about ten steps.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            // A short real sleep lets work on other threads post back before the next pass.
            Thread.sleep(10)
        }
        // A final idle runs anything still queued, whether the loop ended on the condition or the
        // deadline.
        shadowOf(Looper.getMainLooper()).idle()
    }

    fun home(activity: MainActivity3000): RecyclerView = activity.findViewById(ViewIds.mainRecyclerView)

    /** The Home rows' titles, top to bottom, once the list has settled to [count] rows. */
    fun rowTitles(activity: MainActivity3000, count: Int): List<String> {
        fun titles() = rows(activity).map { row -> texts(row).firstOrNull() }
        // Waits until the adapter count, the number of laid-out rows and their bound titles all
        // match count. A row whose title is not yet bound gives null and keeps the wait going.
        settle({ home(activity).adapter?.itemCount == count && titles().size == count && null !in titles() }, seconds = 20)
        // With the default condition, which never holds, this pumps one more full second so
        // delayed reordering lands before the titles are read.
        settle(seconds = 1)
        return titles().filterNotNull()
    }

    /** Every Home row, laid out at once. */
    fun rows(activity: MainActivity3000): List<View> {
        val list = home(activity)
        // Measures exactly 720 by 20000, so the recycler lays out every row at once rather than
        // only a screenful.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 720, 20000)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    /** The Home row with this title. */
    fun row(activity: MainActivity3000, title: String): View = rows(activity).first { texts(it).firstOrNull() == title }

    /** The Home row with this title, once it is shown. */
    fun awaitRow(activity: MainActivity3000, title: String): View {
        settle({ rows(activity).any { texts(it).firstOrNull() == title } }, seconds = 20)
        return row(activity, title)
    }

    /** The tile of this row whose text is [text]: its clickable root. */
    fun tile(row: View, text: String): View {
        // A row holds its tiles in one of two recycler ids, and the first one found is used.
        val tiles = row.findViewById<RecyclerView>(ViewIds.itemRecyclerView) ?: row.findViewById(ViewIds.seriesRailRecyclerView)
        // A 2000-wide layout, so all of a row's tiles exist as children.
        tiles.measure(View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY))
        tiles.layout(0, 0, 2000, 400)
        // first throws if no laid-out tile contains the text.
        return (0 until tiles.childCount).map { tiles.getChildAt(it) }.first { text in texts(it) }
    }

    /** The visible texts under a view, in layout order. */
    fun texts(view: View): List<String> = when {
        // Hidden views and their children yield nothing, and empty texts are dropped. A caller's
        // firstOrNull is therefore the first visible, non-empty text.
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotEmpty() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Clicks the item with this title in the popup menu on screen. */
    fun clickPopupItem(title: String) {
        // Reads the platform's list of window root views through reflection, because a popup menu
        // sits in its own window outside the activity's view tree.
        val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
        val field = global.javaClass.getDeclaredField("mViews").apply { isAccessible = true }
        // last() takes the most recently added window that holds a ListView, which is the popup
        // just opened.
        val menu = (field.get(global) as List<*>).filterIsInstance<View>().mapNotNull { listIn(it) }.last()
        // Matches by the adapter item's toString, and first throws if no item has this title.
        val position = (0 until menu.count).first { menu.adapter.getItem(it).toString() == title }
        // Goes through the list's item click handling as a tap would. It uses the child at the
        // same index as the adapter position.
        menu.performItemClick(menu.getChildAt(position), position, menu.adapter.getItemId(position))
    }

    /**
     * Depth-first search that returns the first ListView found, or null.
     */
    private fun listIn(view: View): ListView? = when (view) {
        is ListView -> view
        is ViewGroup -> (0 until view.childCount).mapNotNull { listIn(view.getChildAt(it)) }.firstOrNull()
        else -> null
    }

    /**
     * Null when the nav controller has no current destination.
     */
    fun destination(activity: MainActivity3000): Int? =
            Navigation.findNavController(activity, ViewIds.navigationHostFragment).currentDestination?.id
}
