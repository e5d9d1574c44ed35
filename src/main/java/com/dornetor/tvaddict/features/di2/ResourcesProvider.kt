/*
 * Supplies Resources by reading the resources property of the object that is returned for
 * koinContext.
 */
package com.dornetor.tvaddict.features.di2

import android.content.res.Resources

internal class ResourcesProvider(private val koinContext: n.b.d.a.a_2) : Function1<n.b.c.e.a_2, Resources> {
  override operator fun invoke(it: n.b.c.e.a_2) : Resources = n.b.a.a.b.a_2.a(koinContext).resources
}
