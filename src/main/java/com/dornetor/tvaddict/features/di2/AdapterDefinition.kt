/*
 * Builds a HomeItemAdapter each time it is invoked, filling its view holder inflater and
 * item-to-type mapper from two lookups on koinContext and turning on stable ids before returning
 * it.
 */
package com.dornetor.tvaddict.features.di2

import app.ui.items.ItemTypeResolver
import app.ui.items.ViewHolderFactory

internal class AdapterDefinition(private val koinContext: n.b.d.a.a_2) : (n.b.c.e.a_2) -> HomeItemAdapter {
    override fun invoke(it: n.b.c.e.a_2): HomeItemAdapter {
        // Stable ids are set on the new adapter inside apply, so the caller receives it already
        // configured.
        return HomeItemAdapter(
            viewHolderInflater = koinContext.c().a().a(
                n.b.c.d.d_2(
                    "",
                    ViewHolderFactory::class,
                    null,
                    n.b.c.e.b_2.a()
                )
            )  as ViewHolderFactory,
            itemToTypeMapper = koinContext.c().a().a(
                n.b.c.d.d_2(
                    "",
                    ItemTypeResolver::class,
                    null,
                    n.b.c.e.b_2.a()
                )
            )  as ItemTypeResolver
        ).apply { setHasStableIds (true) }
    }

}
