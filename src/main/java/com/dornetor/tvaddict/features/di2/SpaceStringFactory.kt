package com.dornetor.tvaddict.features.di2

/**
 * Singleton factory whose result is always a String holding a single space.
 */
internal object SpaceStringFactory : Function1<n.b.c.e.a_2, String> {

   override fun invoke(context: n.b.c.e.a_2): String {

      return " "
   }
}
