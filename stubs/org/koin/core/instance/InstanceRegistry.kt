// Stand-in for Koin 1.0.x (org.koin:koin-core): org.koin.core.instance.InstanceRegistry, the
// container that holds the loaded definitions and resolves requests against them.
package org.koin.core.instance

import org.koin.core.KoinContext
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.dsl.definition.BeanDefinition
import org.koin.dsl.definition.Kind

class InstanceRegistry(private val koinContext: KoinContext) {

    private val definitions = ArrayList<BeanDefinition<*>>()
    private val singleInstances = HashMap<BeanDefinition<*>, Any>()

    /** Short name the callers use for [resolve]: `koinContext.c().a().a(request)`. */
    fun <T> a(request: InstanceRequest): T = resolve(request)

    /**
     * A request with a name takes the definition of that name; one without a name takes the
     * definition whose primary type is the requested class (the unnamed one when there are
     * several). Singles are built once (scoped ones once per open scope), factories every time.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> resolve(request: InstanceRequest): T = synchronized(this) {
        val definition = findDefinition(request)
        val scopeId = definition.scopeId
        val instance = when {
            scopeId != null -> {
                val scope = request.scope ?: koinContext.scopes[scopeId]
                    ?: throw IllegalStateException("No open scope '$scopeId' for definition $definition")
                scope.instances.getOrPut(definition) { create(definition, request) }
            }
            definition.kind == Kind.Single -> singleInstances.getOrPut(definition) { create(definition, request) }
            else -> create(definition, request)
        }
        instance as T
    }

    private fun create(definition: BeanDefinition<*>, request: InstanceRequest): Any =
        definition.definition(request.parameters())
            ?: throw IllegalStateException("Definition $definition gave null")

    private fun findDefinition(request: InstanceRequest): BeanDefinition<*> {
        val type = request.clazz.javaObjectType
        val candidates = if (request.name.isNotEmpty()) {
            definitions.filter { it.name == request.name }
                .let { named -> if (named.size > 1) named.filter { it.primaryType.javaObjectType == type } else named }
        } else {
            definitions.filter { it.primaryType.javaObjectType == type }
                .let { typed -> typed.filter { it.name.isEmpty() }.ifEmpty { typed } }
        }
        return candidates.singleOrNull() ?: throw IllegalStateException(
            if (candidates.isEmpty()) "No definition found for name '${request.name}' and type ${type.name}"
            else "Several definitions match name '${request.name}' and type ${type.name}: $candidates"
        )
    }

    /** Adds a module's definitions; one with the same name, type and scope as a loaded one needs allowOverride. */
    internal fun addAll(newDefinitions: List<BeanDefinition<*>>) = synchronized(this) {
        for (definition in newDefinitions) {
            val existing = definitions.firstOrNull {
                it.name == definition.name && it.scopeId == definition.scopeId &&
                    it.primaryType.javaObjectType == definition.primaryType.javaObjectType
            }
            if (existing != null) {
                check(definition.allowOverride) { "Definition $definition is already declared and does not allow override" }
                definitions.remove(existing)
            }
            definitions.add(definition)
        }
    }

    /** Builds the eager singles (isEager = true) once every module is loaded. */
    internal fun createEagerInstances() {
        definitions.filter { it.isEager && it.kind == Kind.Single && it.scopeId == null }
            .forEach { resolve<Any>(InstanceRequest(it.name, it.primaryType, null, emptyParameterDefinition())) }
    }
}
