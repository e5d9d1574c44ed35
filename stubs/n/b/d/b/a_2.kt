// Stand-in for Koin 1.0.x: short name n.b.d.b.a_2 = org.koin.dsl.definition.BeanDefinition.
package n.b.d.b

typealias a_2<T> = org.koin.dsl.definition.BeanDefinition<T>
