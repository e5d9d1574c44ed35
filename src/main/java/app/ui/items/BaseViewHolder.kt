/*
 * Base row holder whose containerView allows synthetic view lookup through LayoutContainer;
 * subclasses draw a RecyclerItem.
 */
package app.ui.items

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import kotlinx.android.extensions.LayoutContainer

abstract class BaseViewHolder(override val containerView: View) : RecyclerView.ViewHolder(containerView), LayoutContainer, n.b.g.a_2 {
	abstract fun bind(item: RecyclerItem)
}
