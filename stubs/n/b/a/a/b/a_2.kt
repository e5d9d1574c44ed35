// Stand-in for Koin 1.0.x (koin-android): short name n.b.a.a.b.a_2 =
// org.koin.android.ext.koin.ModuleDefinitionExtKt (a(module) = module.androidContext()).
package n.b.a.a.b

import android.content.Context
import org.koin.dsl.context.ModuleDefinition

object a_2 {
    /** The Context that startKoin(context, modules) bound. */
    fun a(moduleDefinition: ModuleDefinition): Context = moduleDefinition.get()
}
