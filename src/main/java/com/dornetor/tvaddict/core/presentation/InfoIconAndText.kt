/*
 * Provides a reusable view that shows an icon and a text label, built from an inflated layout and
 * filled in through one setter.
 */
package com.dornetor.tvaddict.core.presentation

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.dornetor.tvaddictfree2.R
import kotlinx.android.synthetic.main.view_icon_and_text.view.*

class InfoIconAndText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    init {
        // Attaching to this view at construction makes the icon and iconText children exist before
        // setIconAndText can be called.
        LayoutInflater.from(context).inflate(R.layout.view_icon_and_text, this, true)
    }

    fun setIconAndText(@DrawableRes icon: Int, @StringRes text: Int) {
        this.icon.setImageResource(icon)
        iconText.setText(text)
    }

}
