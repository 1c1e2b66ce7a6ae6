/*
 * Styles a text view as a centered primary button with the S15BoldWhite text appearance over a
 * selector background, and sets it both clickable and focusable; because init runs after the
 * superclass applies XML attributes, these settings override matching ones.
 */
package com.tortefen.ui.designsystem

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import app.ui.DrawableIds
import app.ui.StyleResourceIds
import com.tortefen.common.util.setBackgroundDrawableRes
import com.tortefen.common.util.setTextAppearanceCompat

class PrimaryPointButton @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

  init {
    setBackgroundDrawableRes(DrawableIds.selector_solid_button_gray_100)
    setTextAppearanceCompat(StyleResourceIds.S15BoldWhite)
    gravity = Gravity.CENTER
    isClickable = true
    isFocusable = true
  }
}
