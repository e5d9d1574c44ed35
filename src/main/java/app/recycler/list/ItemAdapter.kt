/*
 * Shows a list of ListItem values in a RecyclerView. The inflater builds a holder for each view
 * type, and each holder binds its item. setItems swaps in a new list and reports the changes
 * through a DiffUtil result.
 */
package app.recycler.list

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

open class ItemAdapter(private val viewHolderInflater: ViewHolderInflater) : RecyclerView.Adapter<ItemViewHolder>() {

	private var items = emptyList<ListItem>()

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
		return viewHolderInflater.createViewHolder(viewType, parent)
	}

	override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
		holder.bind(items[position])
	}

	override fun getItemCount(): Int {
		return items.size
	}

	/**
	 * An IdItem uses its id and a TextItem uses the hash of its text; any other item falls back to
	 * the default id.
	 */
	override fun getItemId(position: Int): Long {
		return when(val item = items[position]) {
			is IdItem -> item.id.toLong()
			is TextItem -> item.text.hashCode().toLong()
			else -> super.getItemId(position)
		}
	}

	override fun getItemViewType(position: Int): Int {
		return items[position].viewType
	}

	open fun setItems(newBaseItems: List<ListItem>) {
		val diff = DiffUtil.calculateDiff(ItemDiffCallback(items, newBaseItems))
		// The new list is stored before dispatching, so counts read during the change
		// notifications match the new size.
		items = newBaseItems
		diff.dispatchUpdatesTo(this)
	}
}
