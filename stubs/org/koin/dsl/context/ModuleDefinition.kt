// Stand-in for Koin 1.0.x (org.koin:koin-core): org.koin.dsl.context.ModuleDefinition
// (short name n.b.d.a.a_2), the receiver of module { } bodies.
package org.koin.dsl.context

import org.koin.core.KoinContext
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterDefinition
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.dsl.definition.BeanDefinition
import org.koin.dsl.definition.Definition
import org.koin.dsl.definition.Kind

class ModuleDefinition(private val koinContext: KoinContext) {

    /** The bindings this module declares; loaded into the container after the module body ran. */
    val definitions = ArrayList<BeanDefinition<*>>()

    /** Short name the callers use for [definitions] (getDefinitions()). */
    fun b(): MutableList<BeanDefinition<*>> = definitions

    /** Short name the callers use for getKoinContext(). */
    fun c(): KoinContext = koinContext

    inline fun <reified T : Any> single(name: String = "", noinline definition: Definition<T>) {
        definitions.add(BeanDefinition(name, T::class, Kind.Single, definition = definition))
    }

    inline fun <reified T : Any> factory(name: String = "", noinline definition: Definition<T>) {
        definitions.add(BeanDefinition(name, T::class, Kind.Factory, definition = definition))
    }

    /** One instance per open scope [scopeId] (see getOrCreateScope / bindScope). */
    inline fun <reified T : Any> scope(scopeId: String, name: String = "", noinline definition: Definition<T>) {
        definitions.add(BeanDefinition(name, T::class, Kind.Single, definition = definition, scopeId = scopeId))
    }

    /** Resolves from the started container, when called (inside a definition: at resolution time). */
    inline fun <reified T : Any> get(
        name: String = "",
        noinline parameters: ParameterDefinition = emptyParameterDefinition()
    ): T = c().instanceRegistry.resolve(InstanceRequest(name, T::class, null, parameters))
}
