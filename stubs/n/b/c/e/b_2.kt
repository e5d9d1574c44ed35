// Stand-in for Koin 1.0.x: short name n.b.c.e.b_2 = org.koin.core.parameter.ParameterListKt
// (a() = emptyParameterDefinition()).
package n.b.c.e

import org.koin.core.parameter.ParameterDefinition
import org.koin.core.parameter.emptyParameterDefinition

object b_2 {
    fun a(): ParameterDefinition = emptyParameterDefinition()
}
