/*
 * A BaseItemAdapter whose setItems swaps in a whole new item list rather than applying item-level
 * updates. Its inflater and type mapper pass straight through to the base class.
 */
package com.dornetor.tvaddict.features.di2

import lib.base.adapter.BaseItem
import lib.base.adapter.BaseItemAdapter
import lib.base.adapter.ItemToTypeMapper
import lib.base.adapter.ViewHolderInflater

class HomeItemAdapter(
  viewHolderInflater: ViewHolderInflater,
  itemToTypeMapper: ItemToTypeMapper
) : BaseItemAdapter(viewHolderInflater, itemToTypeMapper) {

   // Replaces the items and redraws the whole list.
   override fun setItems(newBaseItems: List<BaseItem>) {
      replaceItems(newBaseItems)
      // Runs after replaceItems so that the change notice covers the new items rather than the old
      // ones.
      notifyDataSetChanged()
   }
}
