// Stand-in for Koin 1.0.x (org.koin:koin-core): org.koin.standalone.KoinComponent (the short name
// n.b.g.a_2 extends it) and org.koin.standalone.inject.
package org.koin.standalone

import org.koin.core.KoinContext
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.emptyParameterDefinition

interface KoinComponent {
    fun getKoin(): KoinContext = StandAloneContext.getKoin()
}

/** Resolves on first use of the returned delegate. */
inline fun <reified T : Any> KoinComponent.inject(name: String = ""): Lazy<T> =
    lazy { getKoin().instanceRegistry.resolve<T>(InstanceRequest(name, T::class, null, emptyParameterDefinition())) }
