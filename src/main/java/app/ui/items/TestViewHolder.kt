/*
 * Holder whose bind does nothing, leaving the inflated layout as it is.
 */
package app.ui.items

import android.view.View

class TestViewHolder(itemView: View) : BaseViewHolder(itemView) {

	override fun bind(item: RecyclerItem) {}
}
