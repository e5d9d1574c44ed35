/*
 * Builds a ShowFlow from an ImageProvider plus two Scheduler instances that are told apart only by
 * the schedulerNamedMain and schedulerNamedIO names.
 */
package com.dornetor.tvaddict.features.di2

import com.dornetor.tvaddict.di.ShowFlow
import com.dornetor.tvaddict.data.image.ImageProvider
import io.reactivex.Scheduler
import n.b.c.d.d_2
import app.schedulerNamedIO
import app.schedulerNamedMain

internal class SettingsFactory(private val koinContext: n.b.d.a.a_2) : Function1<n.b.c.e.a_2, ShowFlow> {
  /**
   * The argument order is ImageProvider, then the main scheduler, then the IO scheduler. Swapping
   * the two names would pass each scheduler in the other's position with no compile or cast error,
   * since both are Scheduler.
   */
  override operator fun invoke(it: n.b.c.e.a_2) : ShowFlow {
    val koin = koinContext
    // both schedulers are resolved by their registered names
    return ShowFlow(koin.c().a().a(d_2("", ImageProvider::class, null, n.b.c.e.b_2.a())) as ImageProvider, koin.c().a().a(d_2(schedulerNamedMain, Scheduler::class, null, n.b.c.e.b_2.a())) as Scheduler, koin.c().a().a(d_2(schedulerNamedIO, Scheduler::class, null, n.b.c.e.b_2.a())) as Scheduler)
  }
}
