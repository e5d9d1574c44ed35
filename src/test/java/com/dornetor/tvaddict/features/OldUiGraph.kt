package com.dornetor.tvaddict.features

import android.content.Context
import com.dornetor.tvaddict.di2.AppComponent
import com.dornetor.tvaddict.koinModules
import com.dornetor.tvaddict.logging.Logger
import com.dornetor.tvaddict.logging.prefs.AppPreferences
import org.koin.dsl.module.module
import org.koin.standalone.StandAloneContext
import org.robolectric.RuntimeEnvironment

/**
 * The app's Koin graph as TvAddictApplication starts it, plus the AppPreferences and Logger bindings that the
 * new-UI graph (features/di2, not yet in the build) gives, taken from the app's AppComponent.
 */
object OldUiGraph {
    @JvmStatic
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        val appComponent = j.a.j.e_2.b().a() as AppComponent
        val bindings = module {
            single<Context> { app }
            single<AppPreferences> { appComponent.internetChecker }
            single<Logger> { appComponent.logger() }
        }
        StandAloneContext.startKoin(koinModules + bindings)
    }
}
