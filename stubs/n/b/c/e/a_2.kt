// Stand-in for Koin 1.0.x: short name n.b.c.e.a_2 = org.koin.core.parameter.ParameterList.
package n.b.c.e

typealias a_2 = org.koin.core.parameter.ParameterList
