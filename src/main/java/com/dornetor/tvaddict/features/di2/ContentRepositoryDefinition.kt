/*
 * Produces a new ConsentFetcher per invocation, wiring it with a ConsentRepository and a
 * SchedulerProvider, each taken from koinContext through a d_2 request that names the wanted class
 * and is cast back to it.
 */
package com.dornetor.tvaddict.features.di2

import com.dornetor.tvaddict.features.consent.ConsentFetcher
import com.dornetor.tvaddict.features.consent.status.ConsentRepository
import app.scheduler.SchedulerProvider

internal class ContentRepositoryDefinition(private val koinContext: n.b.d.a.a_2) : (n.b.c.e.a_2) -> ConsentFetcher {
    override fun invoke(it: n.b.c.e.a_2): ConsentFetcher {
        // The two lookups run in argument order, repository first, before the constructor is
        // called.
        return ConsentFetcher(
            consentRepository = koinContext.c().a().a(
                n.b.c.d.d_2(
                    "",
                    ConsentRepository::class,
                    null,
                    n.b.c.e.b_2.a()
                )
            ) as ConsentRepository,
            schedulersProvider = koinContext.c().a().a(
                n.b.c.d.d_2(
                    "",
                    SchedulerProvider::class,
                    null,
                    n.b.c.e.b_2.a()
                )
            ) as SchedulerProvider
        )
    }

}
