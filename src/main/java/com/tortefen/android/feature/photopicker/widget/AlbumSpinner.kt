package com.tortefen.android.feature.photopicker.widget

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatSpinner
import com.tortefen.android.R

/**
 * [com.tortefen.android.R.attr.spinnerStyle] 인자를 기본값으로 하여 Spinner View를 사용할수 있음
 */
class AlbumSpinner @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.spinnerStyle,
    // -1: the spinner mode is taken from the theme
    mode: Int = -1,
    popupTheme: Resources.Theme? = null
) : AppCompatSpinner(context, attrs, defStyleAttr, mode, popupTheme) {

    init {
        // Forces SpinnerPopupTheme over the popup theme's own attributes, so the dropdown always
        // uses that style, even when a popupTheme is passed.
        popupContext.theme.applyStyle(R.style.SpinnerPopupTheme, true)
    }
}
