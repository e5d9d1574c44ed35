/*
 * Builds holders from a shared registry that maps each view type to a layout id and a builder
 * taking the inflated view.
 */
package app.ui.items

import android.view.ViewGroup
import app.AppModules
import com.dornetor.tvaddictfree2.R

class ViewHolderFactoryImpl : ViewHolderFactory() {

	init {
		// Each construction registers the default type with its layout and the test holder
		// builder.
		AppModules.viewFactories[DefaultItemViewType] = Pair(R.layout.notification_action_tombstone, CoreViewHolderFactory::createTestViewHolder)
	}

	override fun createViewHolder(itemViewType: ItemViewType, parent: ViewGroup): BaseViewHolder {
		val viewHolder = AppModules.viewFactories[itemViewType]
		if (viewHolder != null) {
			val contentView = inflate(viewHolder.first, parent)
			return viewHolder.second(contentView)
		}
		throw Exception("No ViewHolder found")
	}
}
