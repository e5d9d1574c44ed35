// Stand-in for Koin 1.0.x (org.koin:koin-core, not served by any registry):
// org.koin.core.parameter.ParameterList and its file functions. Written from the app's callers.
package org.koin.core.parameter

/** The values handed to a definition when it is resolved (none, unless a caller passes some). */
class ParameterList(vararg val values: Any?) {

    @Suppress("UNCHECKED_CAST")
    operator fun <T> component1(): T = values[0] as T

    @Suppress("UNCHECKED_CAST")
    operator fun <T> component2(): T = values[1] as T
}

/** Builds the parameters of a request lazily, at resolution time. */
typealias ParameterDefinition = () -> ParameterList

fun emptyParameterDefinition(): ParameterDefinition = { ParameterList() }

fun parametersOf(vararg values: Any?): ParameterList = ParameterList(*values)
