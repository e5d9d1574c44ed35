// Stand-in for Koin 1.0.x (org.koin:koin-core): org.koin.core.scope.Scope.
package org.koin.core.scope

import org.koin.core.KoinContext
import org.koin.dsl.definition.BeanDefinition

/**
 * An open scope: holds one instance per scoped definition until it is closed. Closing it drops
 * the instances and unregisters it, so the next getOrCreateScope(id) opens a fresh one.
 */
class Scope(val id: String, private val koinContext: KoinContext) {

    internal val instances = HashMap<BeanDefinition<*>, Any>()

    fun close() {
        synchronized(koinContext.instanceRegistry) {
            instances.clear()
            koinContext.scopes.remove(id, this)
        }
    }
}
