package com.dornetor.tvaddict.core.presentation

import android.content.Context
import android.view.View
import android.widget.TextView

import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import app.logging.client.api.ClientApiContract
import com.google.android.material.snackbar.Snackbar
import com.dornetor.tvaddictfree2.R

class SnackbarFactory(
    private val context: Context,
    private val logger: ClientApiContract
) {

    /**
     * Instantiate a [Snackbar] using [Snackbar#make] and override the color of the TextView
     */
    fun makeSnackbar(view: View, @StringRes message: Int, duration: Int): Snackbar {

        val snackBar = Snackbar.make(view, message, duration)

        // Get the Snackbar's view
        val snackView = snackBar.view

        // Get the Snackbar's text view
        try {
            // If no view has this id, or it is not a TextView, the cast throws and the catch below
            // handles it.
            val textView = snackView.findViewById(R.id.snackbar_text) as TextView
            textView.setTextColor(ContextCompat.getColor(context, R.color.white))
        } catch (throwable: Throwable){
            logger.log(this, throwable)
        }

        return snackBar
    }
}
