// Stand-in for Koin 1.0.x (org.koin:koin-android): org.koin.android.ext.android.inject and
// startKoin, for Android components (activities, fragments, the Application).
package org.koin.android.ext.android

import android.content.ComponentCallbacks
import android.content.Context
import org.koin.core.KoinContext
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.dsl.module.Module
import org.koin.dsl.module.module
import org.koin.standalone.StandAloneContext

/** Starts the container with [modules], plus [androidContext] bound as Context (androidContext()). */
fun ComponentCallbacks.startKoin(androidContext: Context, modules: List<Module>): KoinContext {
    val androidModule = module { single<Context> { androidContext } }
    return StandAloneContext.startKoin(listOf(androidModule) + modules)
}

/** Resolves on first use of the returned delegate. */
inline fun <reified T : Any> ComponentCallbacks.inject(name: String = ""): Lazy<T> =
    lazy { StandAloneContext.getKoin().instanceRegistry.resolve<T>(InstanceRequest(name, T::class, null, emptyParameterDefinition())) }
