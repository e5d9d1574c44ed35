/*
 * List item with a stable integer id and the view type it was built with.
 */
package app.recycler.list

abstract class IdItem(open val id: Int, private val viewType2: Int) : ListItem(viewType2) {
	override val viewType: Int
		get() {
			return viewType2
		}
}
