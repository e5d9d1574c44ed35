package com.dornetor.tvaddict.features.newui

import android.app.Application
import android.os.Bundle
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.work.Configuration
import com.bumptech.glide.Glide
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.SynchronousExecutor
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.dornetor.tvaddict.api.StandIn
import com.dornetor.tvaddict.api.imageloader.GlideImageLoader
import com.dornetor.tvaddict.api.imageloader.ImageLoader
import com.dornetor.tvaddict.data.repository.cache.SeriesCacheSource
import com.dornetor.tvaddict.data.repository.cache.SeriesDataSource
import com.dornetor.tvaddict.features.episodenotifications.EpisodeNotificationScheduler
import com.dornetor.tvaddict.features.StartPath
import com.dornetor.tvaddict.koinModules
import com.dornetor.tvaddict.logging.Logger
import com.dornetor.tvaddict.logging.prefs.AppPreferences
import com.dornetor.tvaddict.logging.prefs.SharedPrefsStore
import com.dornetor.tvaddict.logging.util.AirTimeParser
import com.dornetor.tvaddictfree2.R
import io.reactivex.subjects.BehaviorSubject
import org.koin.android.ext.android.startKoin
import org.koin.core.KoinContext
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.dsl.module.module
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The search and about tabs as the main screen hosts them (MainActivity3000 comes with branch
 * newui1): each fragment in an activity's content, on the Koin modules TvAddictApplication starts
 * plus the bindings the new-UI app graph (features/di2, not yet in the build) gives them, against
 * the series-database, sign-in and database stand-ins. WorkManager runs synchronously.
 */
object NewUiTabs {

    class TabHostActivity : AppCompatActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(R.style.AppTheme)
            super.onCreate(savedInstanceState)
        }
    }

    lateinit var koin: KoinContext

    fun startGraph(): KoinContext {
        StandIn.start()
        Glide.tearDown() // Glide keeps the first test's application and main thread otherwise
        val app: Application = RuntimeEnvironment.getApplication()
        koin = app.startKoin(app, koinModules)
        val configuration = Configuration.Builder().setExecutor(SynchronousExecutor()).build()
        WorkManagerImpl.setDelegate(WorkManagerImpl(app, configuration, WorkManagerTaskExecutor(SynchronousExecutor()), true))
        return koin
    }

    inline fun <reified T : Any> get(name: String = ""): T =
        koin.instanceRegistry.resolve(InstanceRequest(name, T::class, null, emptyParameterDefinition()))

    /** Opens the tab's fragment as the main screen does, in a started, visible activity. */
    fun open(fragment: Fragment): TabHostActivity {
        val host = Robolectric.buildActivity(TabHostActivity::class.java).setup().visible().get()
        host.supportFragmentManager.beginTransaction().replace(android.R.id.content, fragment).commitNow()
        idle()
        return host
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    fun idleUntil(condition: () -> Boolean) = StartPath.idleUntil { condition() }
}
