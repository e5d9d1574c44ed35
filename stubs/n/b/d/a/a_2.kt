// Stand-in for Koin 1.0.x: short name n.b.d.a.a_2 = org.koin.dsl.context.ModuleDefinition.
package n.b.d.a

typealias a_2 = org.koin.dsl.context.ModuleDefinition
