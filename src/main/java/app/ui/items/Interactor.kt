/*
 * A rail adapter whose bind hands a rail's item list to the inherited, diffing setItems.
 */
package app.ui.items

/**
 * The adapter of a nested rail: binding a rail's items shows them.
 */
class Interactor(viewHolderFactory: ViewHolderFactory, itemTypeResolver: ItemTypeResolver) :
		ItemAdapter(viewHolderFactory, itemTypeResolver) {

	fun bind(items: List<RecyclerItem>) = setItems(items)
}
