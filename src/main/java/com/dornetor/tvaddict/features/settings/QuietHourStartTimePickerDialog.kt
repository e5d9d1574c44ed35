/*
 * Settings preference that shows a time picker for the start of quiet hours, kept in
 * AppPreferences as quietHoursStart and quietMinutesStart. DialogPreference first calls
 * onCreateDialogView, which stores the picker in timePicker, and then onBindDialogView, which
 * loads the saved hour and minute into it. onDialogClosed writes the picked time back only when OK
 * was pressed. showDialog lets the base class build the dialog, then recolours both buttons.
 */
package com.dornetor.tvaddict.features.settings

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.preference.DialogPreference
import android.util.AttributeSet
import android.view.View
import android.widget.TimePicker
import androidx.core.content.ContextCompat
import com.dornetor.tvaddict.ViewIds
import com.dornetor.tvaddict.logging.prefs.AppPreferences as LocalStorage
import com.dornetor.tvaddictfree2.R
import n.b.c.d.d_2
import n.b.c.e.b_2
import n.b.g.a_2

class QuietHourStartTimePickerDialog(context: Context, attrs: AttributeSet) : DialogPreference(context, attrs), a_2 {
    private lateinit var timePicker: TimePicker
    /**
     * Resolved lazily on first access, so the lookup happens when the dialog is first bound or
     * closed, not when the preference is inflated.
     */
    private val localStorage: LocalStorage by lazy {
        g().a().a(d_2("", LocalStorage::class, null, b_2.a())) as LocalStorage
    }


    /**
     * Picks between TimePicker's hour/minute properties, added in API 23, and the deprecated
     * currentHour/currentMinute used on older devices.
     */
    private val isMarshmallowOrLater: Boolean
        get() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M

    /**
     * The layout is expected to contain the TimePicker found by ViewIds.timePicker. The icon is
     * cleared so the dialog shows none.
     */
    init {
        dialogLayoutResource = R.layout.timepicker_dialog
        setPositiveButtonText(android.R.string.ok)
        setNegativeButtonText(android.R.string.cancel)
        dialogIcon = null
    }

    /**
     * NewApi is suppressed because hour and minute are only reached behind the
     * isMarshmallowOrLater check.
     */
    @SuppressLint("NewApi")
    override fun onBindDialogView(view: View) {
        super.onBindDialogView(view)

        // Runs after onCreateDialogView, so timePicker is already set by the time the values are
        // applied.
        val hour = localStorage.quietHoursStart
        val min = localStorage.quietMinutesStart

        if (isMarshmallowOrLater) {
            view.findViewById<TimePicker>(ViewIds.timePicker).hour = hour
            timePicker.minute = min
        } else {
            @Suppress("DEPRECATION")
            timePicker.currentHour = hour
            @Suppress("DEPRECATION")
            timePicker.currentMinute = min
        }
    }

    override fun onCreateDialogView(): View {
        val view = super.onCreateDialogView()
        timePicker = view.findViewById(ViewIds.timePicker)
        return view
    }

    @SuppressLint("NewApi")
    override fun onDialogClosed(positiveResult: Boolean) {
        // Cancel or dismiss skips this block, leaving the stored start time unchanged.
        if (positiveResult) {
            val hour: Int
            val min: Int
            if (isMarshmallowOrLater) {
                hour = timePicker.hour
                min = timePicker.minute
            } else {
                @Suppress("DEPRECATION")
                hour = timePicker.currentHour
                @Suppress("DEPRECATION")
                min = timePicker.currentMinute
            }

            localStorage.quietHoursStart = hour
            localStorage.quietMinutesStart = min
        }
    }

    /**
     * super.showDialog creates and shows the dialog first, so the buttons exist when they are
     * recoloured below.
     */
    override fun showDialog(state: Bundle?) {
        super.showDialog(state)
        // Any failure, such as the dialog not being an AlertDialog, is swallowed, and the buttons
        // keep their default colours.
        try {
            val positiveColor = ContextCompat.getColor(context, R.color.primaryTextColor)
            val negativeColor = ContextCompat.getColor(context, R.color.primaryTextColor)
            with(dialog as AlertDialog) {
                getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(positiveColor)
                getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(negativeColor)
            }
        } catch (ignored: Throwable) {
            // fail silently
        }

    }
}
