/*
 * Holder builder passed by function reference into the view-factory registry.
 */
package app.ui.items

import android.view.View

object CoreViewHolderFactory {
	fun createTestViewHolder(containerView: View): BaseViewHolder {
		return TestViewHolder(containerView)
	}
}
