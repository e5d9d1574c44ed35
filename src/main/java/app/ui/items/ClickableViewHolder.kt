/*
 * Gives clickable view holders two shared pieces: the subject clicks are reported on, looked up in
 * Koin by name, and the item the holder last showed, recorded in bind.
 */
package app.ui.items

import android.view.View
import io.reactivex.subjects.PublishSubject
import org.koin.standalone.inject

/**
 * A view holder whose clicks are reported, with the item it was last bound to, on the shared
 * clicked-item subject.
 */
abstract class ClickableViewHolder(itemView: View) : BaseViewHolder(itemView) {

    /**
     * Resolved lazily on first read, under that exact name.
     */
    val clickSubject: PublishSubject<ClickedRecyclerItem> by inject("PUBLISH_SUBJECT_RECYCLER_ITEM_CLICKED")

    /**
     * Reading it before the first bind throws UninitializedPropertyAccessException; every rebind
     * replaces it, so a click reads the current item.
     */
    lateinit var boundItem: RecyclerItem
        private set

    /**
     * A subclass that overrides bind must call super, or boundItem stays unset.
     */
    override fun bind(item: RecyclerItem) {
        boundItem = item
    }
}

typealias ContainerViewHolder = ClickableViewHolder
