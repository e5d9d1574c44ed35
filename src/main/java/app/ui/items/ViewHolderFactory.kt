/*
 * Base for building row holders from a view type; inflate takes the parent's layout params without
 * attaching the view.
 */
package app.ui.items

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

abstract class ViewHolderFactory {
	abstract fun createViewHolder(itemViewType: ItemViewType, parent: ViewGroup): BaseViewHolder

	protected fun inflate(layoutId: Int, parent: ViewGroup): View {
		return LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
	}
}
