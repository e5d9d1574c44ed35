/*
 * Position-based DiffUtil callback over two RecyclerItem lists that follows RecyclerItemDiff's
 * rules. Two items are the same item when they are the same kind and have the same text or id, and
 * equals decides whether the content changed.
 */
package app.ui.items

import androidx.recyclerview.widget.DiffUtil.Callback

open class RecyclerItemDiffCallback(
		private val oldItems: List<RecyclerItem>,
		private val newItems: List<RecyclerItem>
) : Callback() {

	override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
		return oldItems[oldItemPosition] == newItems[newItemPosition]
	}

	override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
		val o1 = oldItems[oldItemPosition]
		val o2 = newItems[newItemPosition]

		// A text item compared with an id item never matches.
		return when {
			o1 is TextRecyclerItem && o2 is TextRecyclerItem -> o1.text == o2.text
			o1 is IdRecyclerItem && o2 is IdRecyclerItem -> o1.id == o2.id
			else -> false
		}
	}

	override fun getNewListSize(): Int {
		return newItems.size
	}

	override fun getOldListSize(): Int {
		return oldItems.size
	}
}
