/*
 * Maps items to view types through ItemTypeResolver and back to holders through ViewHolderFactory,
 * keeps the current list, and replaces it either with a diff or as a bare swap.
 */
package app.ui.items

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

/**
 * Shows recycler items, each with the view holder its registered view type creates.
 */
open class ItemAdapter(
		private val viewHolderFactory: ViewHolderFactory,
		private val itemTypeResolver: ItemTypeResolver
) : RecyclerView.Adapter<BaseViewHolder>() {

	private var items = emptyList<RecyclerItem>()

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
		// viewType is the number getItemViewType returned, so the resolver turns it back into the
		// registered type the factory builds for.
		return viewHolderFactory.createViewHolder(itemTypeResolver.getItemType(viewType), parent)
	}

	override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
		holder.bind(items[position])
	}

	override fun getItemCount(): Int = items.size

	override fun getItemId(position: Int): Long {
		// IdRecyclerItem yields its id, TextRecyclerItem the hash of its text, and anything else
		// the RecyclerView default, NO_ID; two text items with the same text get the same id.
		return when (val item = items[position]) {
			is IdRecyclerItem -> item.id.toLong()
			is TextRecyclerItem -> item.text.hashCode().toLong()
			else -> super.getItemId(position)
		}
	}

	override fun getItemViewType(position: Int): Int = itemTypeResolver.getPositionOf(items[position])

	open fun setItems(newItems: List<RecyclerItem>) {
		// The diff is computed against the old list before it is replaced, and items is swapped
		// before dispatchUpdatesTo, so the adapter already reports the new list when RecyclerView
		// handles the notifications.
		val diff = DiffUtil.calculateDiff(RecyclerItemDiffCallback(items, newItems))
		items = newItems
		diff.dispatchUpdatesTo(this)
	}

	/**
	 * Takes the new list without working out the changes; the caller notifies the data set.
	 */
	fun replaceItems(newItems: List<RecyclerItem>) {
		items = newItems
	}
}
