// Stand-in for the view accessors that the Kotlin Android Extensions compiler plugin generated
// for layout view_icon_and_text (the plugin does not exist for the Kotlin compiler used here).
package kotlinx.android.synthetic.main.view_icon_and_text.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.dornetor.tvaddictfree2.R

val View.icon: ImageView get() = findViewById(R.id.icon)

val View.iconText: TextView get() = findViewById(R.id.iconText)
