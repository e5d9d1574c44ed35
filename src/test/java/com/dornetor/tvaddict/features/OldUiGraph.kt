package com.dornetor.tvaddict.features

import android.content.Context
import com.dornetor.tvaddict.koinModules
import org.koin.dsl.module.module
import org.koin.standalone.StandAloneContext
import org.robolectric.RuntimeEnvironment

/**
 * The app's Koin graph as TvAddictApplication starts it (the new-UI graph, features/di2, now gives
 * the AppPreferences and Logger bindings the old screens ask for).
 */
object OldUiGraph {
    @JvmStatic
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        val bindings = module {
            single<Context> { app }
        }
        StandAloneContext.startKoin(koinModules + bindings)
    }
}
