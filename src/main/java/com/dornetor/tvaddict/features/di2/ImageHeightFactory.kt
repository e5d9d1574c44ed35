/*
 * Returns the fixed Int 500 on every call, ignoring its argument.
 */
package com.dornetor.tvaddict.features.di2

object ImageHeightFactory : Function1<n.b.c.e.a_2, Int> {
  override fun invoke(p1: n.b.c.e.a_2): Int {
    return 500
  }

}
