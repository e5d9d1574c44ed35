/*
 * Singleton factory that always yields the Int 250. invoke simply forwards to getTimeout.
 */
package com.dornetor.tvaddict.features.di2

internal object TimeoutFactory : Function1<n.b.c.e.a_2, Int> {

   fun getTimeout(context: n.b.c.e.a_2): Int {

      return 250
   }

   override fun invoke(context: n.b.c.e.a_2): Int {

      return getTimeout(context)
   }
}
