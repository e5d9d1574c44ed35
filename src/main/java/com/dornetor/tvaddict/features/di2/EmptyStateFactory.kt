/*
 * Builds a new UserSeriesToUiSeriesMapper on every call, without reading the argument it is given.
 */
package com.dornetor.tvaddict.features.di2

import com.dornetor.tvaddict.features.mainseries.mapping.UserSeriesToUiSeriesMapper

object EmptyStateFactory : Function1<n.b.c.e.a_2, UserSeriesToUiSeriesMapper> {
  override fun invoke(p1: n.b.c.e.a_2): UserSeriesToUiSeriesMapper {
    return UserSeriesToUiSeriesMapper()
  }

}
