// Stand-in for Koin 1.0.x (org.koin:koin-androidx-scope):
// org.koin.androidx.scope.ext.android.getOrCreateScope and bindScope.
package org.koin.androidx.scope.ext.android

import android.content.ComponentCallbacks
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import org.koin.core.scope.Scope
import org.koin.standalone.StandAloneContext

/** The open scope [scopeId], opened now if it is not. */
fun ComponentCallbacks.getOrCreateScope(scopeId: String): Scope =
    StandAloneContext.getKoin().getOrCreateScope(scopeId)

/** Closes [scope] when this owner is destroyed. */
fun LifecycleOwner.bindScope(scope: Scope) {
    lifecycle.addObserver(object : LifecycleEventObserver {
        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            if (event == Lifecycle.Event.ON_DESTROY) scope.close()
        }
    })
}
