/*
 * Singleton factory returning a newly constructed LoggingToggle on every call, with no
 * dependencies.
 */
package com.dornetor.tvaddict.features.di2

import com.dornetor.tvaddict.logging.LoggingToggle

internal object PreferencesDefinition : (n.b.c.e.a_2) -> LoggingToggle {
    override fun invoke(it: n.b.c.e.a_2): LoggingToggle {
        return LoggingToggle()
    }
}
