/*
 * Routes bind through a, so subclasses override a; unless overridden, a ends in
 * ClickableViewHolder.bind.
 */
package app.ui.items

import android.view.View
import io.reactivex.subjects.PublishSubject

/**
 * [ClickableViewHolder] under its short member names: a = bind, B = boundItem, C = clickSubject.
 */
abstract class d_2(itemView: View) : ClickableViewHolder(itemView) {
    /**
     * Overrides of a must call super to keep boundItem set; super.bind here is
     * ClickableViewHolder's, so there is no loop back into bind.
     */
    open fun a(item: o) = super.bind(item)

    override fun bind(item: RecyclerItem) = a(item)

    fun B(): RecyclerItem = boundItem

    fun C(): PublishSubject<ClickedRecyclerItem> = clickSubject
}
