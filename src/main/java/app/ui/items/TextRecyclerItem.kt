package app.ui.items

/**
 * Reading text or itemViewType before they are assigned throws.
 */
abstract class TextRecyclerItem protected constructor() : RecyclerItem(null as ItemViewType) {
	lateinit var text: String
		private set

	private lateinit var itemViewType2: ItemViewType

	override val itemViewType: ItemViewType
		get() {
			return itemViewType2
		}
}
