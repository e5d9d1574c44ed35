/*
 * Shared DiffUtil item callback for RecyclerItem lists. Text items match on text and id items
 * match on id. A matched item counts as unchanged when it is equal.
 */
package app.ui.items

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil.ItemCallback

object RecyclerItemDiff {
	val diffCallback: ItemCallback<RecyclerItem>
		get() = DIFF_CALLBACK

	private val DIFF_CALLBACK = object : ItemCallback<RecyclerItem>() {
		// Unless a subclass overrides equals, items compare by reference, so every new instance
		// counts as changed.
		@SuppressLint("DiffUtilEquals")
		override fun areContentsTheSame(oldItem: RecyclerItem, newItem: RecyclerItem): Boolean {
			return oldItem == newItem
		}

		override fun areItemsTheSame(oldItem: RecyclerItem, newItem: RecyclerItem): Boolean {
			return when {
				oldItem is TextRecyclerItem && newItem is TextRecyclerItem -> oldItem.text == newItem.text
				oldItem is IdRecyclerItem && newItem is IdRecyclerItem -> oldItem.id == newItem.id
				else -> false
			}
		}
	}
}
