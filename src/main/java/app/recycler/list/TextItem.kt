/*
 * Item diffed by its text; its view type comes from a private field holding zero.
 */
package app.recycler.list

abstract class TextItem protected constructor() : ListItem(0) {
	lateinit var text: String
		private set

	private var viewType2: Int = 0

	override val viewType: Int
		get() {
			return viewType2
		}
}
