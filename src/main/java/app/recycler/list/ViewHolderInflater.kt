/*
 * Creates list holders per view type; inflate takes layout params from the parent but leaves
 * attaching to RecyclerView.
 */
package app.recycler.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

abstract class ViewHolderInflater {
	protected fun inflate(layoutId: Int, parent: ViewGroup): View {
		return LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
	}

	abstract fun createViewHolder(viewType: Int, parent: ViewGroup): ItemViewHolder
}
