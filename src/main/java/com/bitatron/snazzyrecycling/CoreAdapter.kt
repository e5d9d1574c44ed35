/*
 * An ItemAdapter whose a passes a list to the diffing setItems; the file also names BaseViewHolder
 * CoreViewHolder.
 */
package com.bitatron.snazzyrecycling

import app.ui.items.ItemAdapter
import app.ui.items.ItemTypeResolver
import app.ui.items.RecyclerItem
import app.ui.items.ViewHolderFactory

typealias CoreViewHolder = app.ui.items.BaseViewHolder

/**
 * [ItemAdapter] under its short member name: a = setItems.
 */
class CoreAdapter(viewHolderFactory: ViewHolderFactory, itemTypeResolver: ItemTypeResolver) :
    ItemAdapter(viewHolderFactory, itemTypeResolver) {
    fun a(items: List<RecyclerItem>) = setItems(items)
}
