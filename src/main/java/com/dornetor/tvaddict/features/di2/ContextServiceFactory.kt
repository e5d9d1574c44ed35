/*
 * Builds a SharedPrefsStore around a Context that is resolved through koinContext by its class,
 * with an empty name.
 */
package com.dornetor.tvaddict.features.di2

import android.content.Context
import com.dornetor.tvaddict.logging.prefs.SharedPrefsStore
import n.b.c.d.d_2

internal class ContextServiceFactory(private val koinContext: n.b.d.a.a_2) : Function1<n.b.c.e.a_2, SharedPrefsStore> {
  override operator fun invoke(it: n.b.c.e.a_2) : SharedPrefsStore {
    val koin = koinContext
    // The cast throws if the resolved object is not a Context, and it does so before any store is
    // created.
    return SharedPrefsStore(koin.c().a().a(d_2("", Context::class, null, n.b.c.e.b_2.a())) as Context)
  }
}
