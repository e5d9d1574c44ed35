/*
 * Creates a new CrashlyticsLogger on each invocation, passing it the LoggingSwitch returned by the
 * lookup chain on koinContext.
 */
package com.dornetor.tvaddict.features.di2

import com.dornetor.tvaddict.logging.CrashlyticsLogger
import com.dornetor.tvaddict.logging.LoggingSwitch

internal class ConfigDefinition(private val koinContext: n.b.d.a.a_2) : (n.b.c.e.a_2) -> CrashlyticsLogger {
    override fun invoke(it: n.b.c.e.a_2): CrashlyticsLogger {
        // The lookup result is cast with as, so anything other than a LoggingSwitch makes this
        // call throw.
        return CrashlyticsLogger(
            koinContext.c().a().a(
                n.b.c.d.d_2(
                    "",
                    LoggingSwitch::class,
                    null,
                    n.b.c.e.b_2.a()
                )
            )  as LoggingSwitch
        )
    }

}
