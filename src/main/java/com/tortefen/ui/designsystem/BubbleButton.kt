/*
 * Styles a text view as a clickable, centered bubble whose text color and background come from
 * selector resources, and makes the text bold only while the view is activated.
 */
package com.tortefen.ui.designsystem

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import app.ui.ColorIds
import app.ui.DrawableIds
import app.ui.StyleResourceIds
import com.tortefen.common.util.dipIntToPixels
import com.tortefen.common.util.setBackgroundDrawableRes
import com.tortefen.common.util.setTextAppearanceCompat
import com.tortefen.common.util.setTextColorRes

class BubbleButton @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

  init {
    setTextAppearanceCompat(StyleResourceIds.Body2Gray600)

    setTextColorRes(ColorIds.selector_bubble_button)
    setBackgroundDrawableRes(DrawableIds.selector_bubble_button)

    gravity = Gravity.CENTER
    isClickable = true
    // 12dp padding on each side and none vertically, so the height comes from layout params or the
    // text itself.
    setPadding(dipIntToPixels(12), 0, dipIntToPixels(12), 0)
  }

  /**
   * Calling super first keeps the drawable state in step with the flag, so toggling isActivated
   * changes both the selector state and the text weight.
   */
  override fun setActivated(activated: Boolean) {
    super.setActivated(activated)
    if (activated) {
      setTypeface(Typeface.DEFAULT_BOLD)
    } else {
      setTypeface(Typeface.DEFAULT)
    }
  }
}
