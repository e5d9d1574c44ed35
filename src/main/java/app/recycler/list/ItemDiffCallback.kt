/*
 * Compares an old and a new ListItem list for DiffUtil by position. Two items are the same item
 * when they are the same kind and have equal text or id. A matched item is unchanged when it is
 * equal.
 */
package app.recycler.list

import androidx.recyclerview.widget.DiffUtil

open class ItemDiffCallback(private val oldItems: List<ListItem>, private val newItems: List<ListItem>) : DiffUtil.Callback() {

	override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
		return oldItems[oldItemPosition] == newItems[newItemPosition]
	}

	override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
		val o1 = oldItems[oldItemPosition]
		val o2 = newItems[newItemPosition]

		// Mixed or other item kinds never match, so they show as a removal plus an insertion.
		return when {
			o1 is TextItem && o2 is TextItem -> o1.text == o2.text
			o1 is IdItem && o2 is IdItem -> o1.id == o2.id
			else -> false
		}
	}

	override fun getNewListSize(): Int = newItems.size

	override fun getOldListSize(): Int = oldItems.size
}
