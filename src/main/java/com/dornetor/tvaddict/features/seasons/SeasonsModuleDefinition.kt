/*
 * Supplies the module body that tells the dependency container how to build SeasonsDataSource. The
 * body stores a creation lambda that pulls in three dependencies: a base image URL string keyed by
 * STRING_BASE_IMAGE_URL, a UserSeriesDataSource and a SchedulerProvider. It then adds that lambda
 * to the receiver's definitions as a factory entry.
 */
package com.dornetor.tvaddict.features.seasons

import app.scheduler.SchedulerProvider
import com.dornetor.tvaddict.data.repository.userseries.UserSeriesDataSource
import com.dornetor.tvaddict.features.seasons.data.SeasonsDataSource

// Registers SeasonsDataSource as a factory definition, resolving its dependencies from the Koin context.
object SeasonsModuleDefinition : (n.b.d.a.a_2) -> Unit {
    override fun invoke(receiver: n.b.d.a.a_2) {
        // Each lookup result is cast to the expected type, so a binding of the wrong type throws
        // ClassCastException when this lambda runs, not when the module is set up.
        val definition: (n.b.c.e.a_2) -> SeasonsDataSource = {
            SeasonsDataSource(
                    baseImageUrl = receiver.c().a().a(n.b.c.d.d_2("STRING_BASE_IMAGE_URL", String::class, null, n.b.c.e.b_2.a())) as String,
                    userSeriesRepository = receiver.c().a().a(n.b.c.d.d_2("", UserSeriesDataSource::class, null, n.b.c.e.b_2.a())) as UserSeriesDataSource,
                    schedulersProvider = receiver.c().a().a(n.b.c.d.d_2("", SchedulerProvider::class, null, n.b.c.e.b_2.a())) as SchedulerProvider
            )
        }
        // The lambda is only stored here; with Factory kind, isEager false and allowOverride
        // false, it is not run at registration.
        receiver.b().add(
                n.b.d.b.a_2(
                        "",
                        SeasonsDataSource::class,
                        kind = n.b.d.b.b_2.Factory,
                        isEager = false,
                        allowOverride = false,
                        definition = definition
                )
        )
    }
}
