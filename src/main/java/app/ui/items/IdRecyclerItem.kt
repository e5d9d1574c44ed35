/*
 * Recycler item matched by integer id, reporting the view type it was built with.
 */
package app.ui.items

abstract class IdRecyclerItem(open val id: Int, private val itemViewType2: ItemViewType) : RecyclerItem(itemViewType2) {
	override val itemViewType: ItemViewType
		get() {
			return itemViewType2
		}
}
