// Stand-in for Koin 1.0.x (org.koin:koin-core): org.koin.dsl.definition.BeanDefinition
// (short name n.b.d.b.a_2).
package org.koin.dsl.definition

import org.koin.core.parameter.ParameterList
import kotlin.reflect.KClass

/** Builds an instance from the request's parameters. */
typealias Definition<T> = (ParameterList) -> T

/**
 * One binding: resolved by [name] (when the request names one) and [primaryType]. [scopeId] is set
 * for bindings declared with ModuleDefinition.scope: their instance lives in that open scope.
 */
class BeanDefinition<out T>(
    val name: String = "",
    val primaryType: KClass<*>,
    val kind: Kind = Kind.Single,
    val isEager: Boolean = false,
    val allowOverride: Boolean = false,
    val definition: Definition<T>,
    val scopeId: String? = null
) {
    override fun toString() = "[type:${primaryType.java.name}, name:'$name', kind:$kind" +
        (scopeId?.let { ", scope:'$it'" } ?: "") + "]"
}
