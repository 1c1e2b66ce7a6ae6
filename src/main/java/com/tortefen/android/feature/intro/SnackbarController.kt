/*
 * Wraps a single Snackbar that is created once with empty text and then reused: showMessage sets
 * its text and shows it, dismiss hides it, and the setters restyle its view. The dismissing flag
 * is set by dismiss and cleared by the dismissal callback, which stops repeated dismiss calls
 * while a dismissal is already under way.
 */
package com.tortefen.android.feature.intro

import android.os.Build
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.StyleRes
import com.google.android.material.snackbar.Snackbar
import com.tortefen.android.R
import com.tortefen.common.emptyString
import com.tortefen.common.util.setBackgroundColorResource
import com.tortefen.common.util.setTextAppearanceCompat

class SnackbarController(view: View, length: Int) {
    @ColorRes
    private var backgroundColorRes: Int = R.color.gray100
    @StyleRes
    private var textAppearanceRes: Int = android.R.style.TextAppearance

    private var dismissing = false
    private val snackbar: Snackbar = Snackbar.make(view, emptyString(), length)

    /**
     * Looked up on every access. It is null if the Snackbar layout has no view with this id, and
     * then the styling calls do nothing.
     */
    private val messageTextView: TextView?
        get() = snackbar.view.findViewById(R.id.snackbar_text)

    init {
        // Centres the message text, using textAlignment from M onward and horizontal gravity on
        // older versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            messageTextView?.textAlignment = View.TEXT_ALIGNMENT_CENTER
        } else {
            messageTextView?.gravity = Gravity.CENTER_HORIZONTAL
        }

        snackbar.addCallback(object : Snackbar.Callback() {
            override fun onDismissed(snackbar: Snackbar?, event: Int) {
                super.onDismissed(snackbar, event)
                dismissing = false
            }
        })
    }

    fun dismiss() {
        if (snackbar.isShown && !dismissing) {
            dismissing = true
            snackbar.dismiss()
        }
    }

    fun setBackgroundColor(colorRes: Int) {
        snackbar.view.setBackgroundColorResource(colorRes)
    }

    fun setTextStyle(@StyleRes styleRes: Int) {
        messageTextView?.setTextAppearanceCompat(styleRes)
    }

    fun showMessage(message: String) {
        snackbar.setText(message)
        snackbar.show()
    }
}
