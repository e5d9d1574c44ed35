/*
 * Adds equal padding on all four sides of every row, given in pixels or read from a dimension
 * resource.
 */
package app.ui.items

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ItemDecoration

class SpacingDecoration(private val spacing: Int) : ItemDecoration() {

	constructor(context: Context, dimenId: Int) : this(context.resources.getDimensionPixelSize(dimenId))

	override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
		super.getItemOffsets(outRect, view, parent, state)
		// Adjacent rows thus sit two spacings apart; for example, 8px gives 16px between them.
		outRect.set(spacing, spacing, spacing, spacing)
	}
}
