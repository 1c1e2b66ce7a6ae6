/*
 * Styles a text view as a centered, clickable button using a selector background and the
 * S15BoldWhite text appearance; these are set in init after the superclass has read XML
 * attributes, so they override matching ones.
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

class PrimaryGreenButton @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

  init {
    setBackgroundDrawableRes(DrawableIds.selector_primary_green_button)
    setTextAppearanceCompat(StyleResourceIds.S15BoldWhite)
    gravity = Gravity.CENTER
    isClickable = true
  }
}
