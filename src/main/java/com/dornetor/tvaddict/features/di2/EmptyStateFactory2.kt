/*
 * Singleton factory that returns a new UserSeriesToSingleMapper on each invoke, taking nothing
 * from the given context.
 */
package com.dornetor.tvaddict.features.di2

import com.dornetor.tvaddict.features.mainseries.mapping.UserSeriesToSingleMapper

internal object EmptyStateFactory2 : Function1<n.b.c.e.a_2, UserSeriesToSingleMapper> {

   override fun invoke(context: n.b.c.e.a_2): UserSeriesToSingleMapper {

      return UserSeriesToSingleMapper()
   }
}
