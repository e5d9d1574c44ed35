// Stand-in for Koin 1.0.x (org.koin:koin-core): org.koin.core.KoinContext, one started container
// with its instance registry and open scopes.
package org.koin.core

import org.koin.core.instance.InstanceRegistry
import org.koin.core.scope.Scope
import org.koin.dsl.context.ModuleDefinition
import org.koin.dsl.module.Module

class KoinContext {

    val instanceRegistry = InstanceRegistry(this)
    internal val scopes = HashMap<String, Scope>()

    /** Short name the callers use for [instanceRegistry] (getInstanceRegistry()). */
    fun a(): InstanceRegistry = instanceRegistry

    fun getOrCreateScope(scopeId: String): Scope = synchronized(instanceRegistry) {
        scopes.getOrPut(scopeId) { Scope(scopeId, this) }
    }

    /** Runs each module's body against a fresh ModuleDefinition and registers what it declared. */
    internal fun loadModules(modules: List<Module>) {
        for (module in modules) {
            val moduleDefinition = ModuleDefinition(this)
            module.body(moduleDefinition)
            instanceRegistry.addAll(moduleDefinition.definitions)
        }
        instanceRegistry.createEagerInstances()
    }
}
