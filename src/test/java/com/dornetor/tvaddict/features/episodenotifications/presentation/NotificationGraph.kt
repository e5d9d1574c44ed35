package com.dornetor.tvaddict.features.episodenotifications.presentation

import android.content.Context
import android.os.Looper
import androidx.work.Configuration
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.SynchronousExecutor
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import app.scheduler.DefaultSchedulerProvider
import app.scheduler.SchedulerProvider
import com.dornetor.tvaddict.data.remote.Episode
import com.dornetor.tvaddict.data.remote.TimestampParser
import com.dornetor.tvaddict.data.remote.TimezoneTimestampParser
import com.dornetor.tvaddict.di.modules.RepositoryKoin
import com.dornetor.tvaddict.di2.AppComponent
import com.dornetor.tvaddict.di3.FirebaseUserRepository
import com.dornetor.tvaddict.di3.RemoteDataSource
import com.dornetor.tvaddict.features.episodenotifications.AlarmEpisodeNotificationSetter
import com.dornetor.tvaddict.features.episodenotifications.EpisodeNotificationSetter
import com.dornetor.tvaddict.h.analytics.EventLogger
import com.dornetor.tvaddict.logging.Logger
import com.dornetor.tvaddict.logging.LoggingSwitch
import com.dornetor.tvaddict.logging.prefs.AppPreferences
import com.dornetor.tvaddict.logging.prefs.SharedPrefsStore
import com.dornetor.tvaddict.logging.util.AirTimeParser
import io.reactivex.functions.Predicate
import j.a.j.e_2
import java.lang.reflect.Proxy
import org.robolectric.Shadows.shadowOf

/**
 * The app graph the notification classes take their objects from (the AppComponent getters they
 * call, answered by return type, registered as the app component) on the stand-ins: a signed-in
 * guest in the user store, the app's preferences and alarm setter, and the repository Koin graph
 * on the series database stand-in. WorkManager runs its work synchronously on a test database.
 */
class NotificationGraph(val context: Context) {
    val events = mutableListOf<String>()
    val user = FirebaseUserRepository(RepositoryKoin.logger, context).also {
        it.isSyncing().test(); idle()
        it.hasSeriesData().test(); idle()
    }
    val preferences = SharedPrefsStore(context)
    val setter = AlarmEpisodeNotificationSetter(context, RepositoryKoin.logger, user, preferences)
    private val byType = mapOf<Class<*>, Any>(
            Context::class.java to context,
            Logger::class.java to RepositoryKoin.logger,
            RemoteDataSource::class.java to user,
            AppPreferences::class.java to preferences,
            LoggingSwitch::class.java to LoggingSwitch { true },
            EpisodeNotificationSetter::class.java to setter,
            EventLogger::class.java to EventLogger { event, name, value -> events.add("$event $name $value") },
            TimestampParser::class.java to TimezoneTimestampParser(AirTimeParser()),
            Predicate::class.java to Predicate<Episode> { it.airedSeason() != 0 },
            SchedulerProvider::class.java to DefaultSchedulerProvider())
    val app = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AppComponent::class.java)) { _, method, _ ->
        byType[method.returnType] ?: throw UnsupportedOperationException(method.name)
    } as AppComponent

    init {
        RepositoryKoin.start(context)
        e_2.b().setAppComponent(app)
        val configuration = Configuration.Builder().setExecutor(SynchronousExecutor()).build()
        WorkManagerImpl.setDelegate(WorkManagerImpl(context, configuration,
                WorkManagerTaskExecutor(SynchronousExecutor()), true))
    }

    companion object {
        fun idle() = shadowOf(Looper.getMainLooper()).idle()
    }
}
