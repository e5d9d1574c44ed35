/*
 * Builds the app's AppComponent for the notification tests, with a ready guest
 * FirebaseUserRepository, its preferences and WorkManager set up. Kotlin runs init blocks and
 * property initialisers in declaration order. So RepositoryKoin starts before the component is
 * read, the user's sync and series checks are drained before the repository is handed out, and
 * WorkManager is set up last.
 */
package com.dornetor.tvaddict.features.episodenotifications.presentation

import android.content.Context
import android.os.Looper
import com.dornetor.tvaddict.di.modules.RepositoryKoin
import com.dornetor.tvaddict.di2.AppComponent
import com.dornetor.tvaddict.di3.FirebaseUserRepository
import com.dornetor.tvaddict.features.StartPath
import j.a.j.e_2
import org.robolectric.Shadows.shadowOf

/**
 * The app graph as TvAddictApplication builds it (its AppComponent) on the stand-ins, with a guest
 * signed in to the user store, and the repository Koin modules with the bindings the new-UI graph
 * (features/di2, not yet in the build) gives them. WorkManager, which the manifest does not start
 * here, runs its work synchronously on a test database.
 */
class NotificationGraph(val context: Context) {
    init {
        RepositoryKoin.start(context)
    }
    val app = e_2.b().a() as AppComponent
    val user = (app.getServiceSettings() as FirebaseUserRepository).also {
        it.isSyncing().test(); idle()
        it.hasSeriesData().test(); idle()
    }
    /**
     * preferences is whatever getInternetChecker returns; the tests use it as the preference
     * store.
     */
    val preferences = app.getInternetChecker()

    init {
        StartPath.workManager(context)
    }

    companion object {
        fun idle() = shadowOf(Looper.getMainLooper()).idle()
    }
}
