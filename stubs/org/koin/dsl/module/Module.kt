// Stand-in for Koin 1.0.x (org.koin:koin-core): org.koin.dsl.module.module { } (short name
// n.b.d.c.a_2.a) and the module it returns.
package org.koin.dsl.module

import org.koin.dsl.context.ModuleDefinition

/** A module body, run when startKoin loads the module. */
class Module(internal val body: ModuleDefinition.() -> Unit)

fun module(definition: ModuleDefinition.() -> Unit): Module = Module(definition)
