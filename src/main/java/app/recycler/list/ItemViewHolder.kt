/*
 * Base holder for the list adapter; subclasses draw a given ListItem in bind.
 */
package app.recycler.list

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
	abstract fun bind(item: ListItem)
}
