// Stand-in for Koin 1.0.x (org.koin:koin-core): org.koin.standalone.StandAloneContext, the
// process-wide started container.
package org.koin.standalone

import org.koin.core.KoinContext
import org.koin.dsl.module.Module

object StandAloneContext {

    @Volatile
    private var koinContext: KoinContext? = null

    /** Starts a new container with these modules (a later call replaces the earlier container). */
    fun startKoin(list: List<Module>): KoinContext {
        val context = KoinContext()
        koinContext = context
        context.loadModules(list)
        return context
    }

    fun getKoin(): KoinContext = koinContext ?: throw IllegalStateException("Koin is not started: call startKoin first")
}
