/*
 * A spinner whose dropdown popup always gets SpinnerPopupTheme, layered onto the popup context's
 * theme at construction.
 */
package com.tortefen.android.photopicker.widget

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatSpinner
import com.tortefen.android.R

class AlbumSpinner @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = R.attr.spinnerStyle,
        mode: Int = -1,
        popupTheme: Resources.Theme? = null
) : AppCompatSpinner(context, attrs, defStyleAttr, mode, popupTheme) {

    init {
        // Passing true makes the style's attributes override ones the theme already sets.
        popupContext.theme.applyStyle(R.style.SpinnerPopupTheme, true)
    }

}
