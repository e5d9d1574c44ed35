// Stand-in for Koin 1.0.x: short name n.b.d.c.a_2 = org.koin.dsl.module.ModuleKt (a { } = module { }).
package n.b.d.c

import org.koin.dsl.context.ModuleDefinition
import org.koin.dsl.module.Module
import org.koin.dsl.module.module

object a_2 {
    fun a(definition: ModuleDefinition.() -> Unit): Module = module(definition)
}
