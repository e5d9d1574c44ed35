/*
 * Resolves types by their index in a fixed list; an unknown type gives -1 and a bad position
 * throws.
 */
package app.ui.items

class ListItemTypeResolver(private val types: List<ItemViewType>) : ItemTypeResolver {

	override fun getPositionOf(baseItem: RecyclerItem): Int {
		return types.indexOf(baseItem.itemViewType)
	}

	override fun getItemType(position: Int): ItemViewType {
		return types[position]
	}
}
