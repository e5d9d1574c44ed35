/*
 * Builds a SourceLoader around the ImageStore requested through koin with an empty name;
 * EmptyBindingFactory constructs ImageStore instances.
 */
package com.dornetor.tvaddict.di.modules

import n.b.c.d.d_2
import n.b.c.e.b_2

class WrapperFactory(private val koin: n.b.d.a.a_2) : (n.b.c.e.a_2) -> SourceLoader {
    override fun invoke(it: n.b.c.e.a_2) : SourceLoader {
        val imageStoreKoin: n.b.d.a.a_2 = koin
        
        val imageStoreRequest = d_2("", ImageStore::class, null, b_2.a())
        val imageStore = imageStoreKoin.c().a().a(imageStoreRequest) as ImageStore
        
        return SourceLoader(imageStore)
    }
}
