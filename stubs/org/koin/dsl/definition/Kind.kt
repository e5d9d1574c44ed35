// Stand-in for Koin 1.0.x (org.koin:koin-core): org.koin.dsl.definition.Kind (short name n.b.d.b.b_2).
package org.koin.dsl.definition

/** Single: one instance for the container (or per open scope); Factory: a new one per request. */
enum class Kind { Single, Factory }
