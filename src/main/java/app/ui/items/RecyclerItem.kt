/*
 * Root recycler item holding the view type that selects its holder.
 */
package app.ui.items

abstract class RecyclerItem(open val itemViewType: ItemViewType)
