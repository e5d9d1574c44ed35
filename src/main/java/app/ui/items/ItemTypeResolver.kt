/*
 * Maps in both directions between items and view-type positions.
 */
package app.ui.items

interface ItemTypeResolver {
	fun getPositionOf(baseItem: RecyclerItem): Int
	fun getItemType(position: Int): ItemViewType
}
