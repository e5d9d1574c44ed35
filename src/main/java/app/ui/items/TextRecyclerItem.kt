/*
 * Recycler item matched by its text; the view type getter returns a private field.
 */
package app.ui.items

/**
 * text and itemViewType are given at construction.
 */
abstract class TextRecyclerItem protected constructor(text: String, itemViewType: ItemViewType) : RecyclerItem(itemViewType) {
	lateinit var text: String
		/**
		 * Only code inside the class can assign text.
		 */
		private set

	private lateinit var itemViewType2: ItemViewType

	init {
		this.text = text
		itemViewType2 = itemViewType
	}

	override val itemViewType: ItemViewType
		get() {
			return itemViewType2
		}
}
