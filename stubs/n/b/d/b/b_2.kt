// Stand-in for Koin 1.0.x: short name n.b.d.b.b_2 = org.koin.dsl.definition.Kind.
package n.b.d.b

typealias b_2 = org.koin.dsl.definition.Kind
