/*
 * Singleton factory that returns a new ToWatchConfig from its no-argument constructor on every
 * call.
 */
package com.dornetor.tvaddict.features.di2

import com.dornetor.tvaddict.features.home.towatch.injection.ToWatchConfig

internal object ToWatchStateDefinition : (n.b.c.e.a_2) -> ToWatchConfig {
    override fun invoke(it: n.b.c.e.a_2): ToWatchConfig {
        return ToWatchConfig()
    }
}
