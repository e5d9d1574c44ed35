/*
 * Builds a WeakCache keyed by Int with Download values, passing it the ClientApiContract requested
 * through koin under an empty name; the invoke argument is unused.
 */
package com.dornetor.tvaddict.di.modules

import com.dornetor.tvaddict.cache.weak.WeakCache
import n.b.c.d.d_2
import n.b.c.e.b_2
import com.example.app.client.ClientApiContract

class ResponseCacheFactory(private val koin: n.b.d.a.a_2) : (n.b.c.e.a_2) -> WeakCache<Int, Download> {
    override fun invoke(it: n.b.c.e.a_2) : WeakCache<Int, Download> {
        val clientKoin: n.b.d.a.a_2 = koin
        
        val clientRequest = d_2("", ClientApiContract::class, null, b_2.a())
        val client = clientKoin.c().a().a(clientRequest) as ClientApiContract
        
        return WeakCache(client)
    }
}
