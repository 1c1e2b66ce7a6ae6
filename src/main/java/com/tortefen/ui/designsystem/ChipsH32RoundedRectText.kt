/*
 * Renders a keyword as a centered text chip on an outlined rounded-rectangle background, with 12dp
 * side padding and a height forced to 32dp at measure time. The create factory builds one in code
 * and sets its keyword and click listener in one call.
 */
package com.tortefen.ui.designsystem

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.updatePadding
import app.ui.DrawableIds
import app.ui.StyleResourceIds
import com.tortefen.common.util.dipIntToPixels
import com.tortefen.common.util.setBackgroundDrawableRes
import com.tortefen.common.util.setTextAppearanceCompat

class ChipsH32RoundedRectText @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

  init {
    setBackgroundDrawableRes(DrawableIds.rounded_rect_4_outline_0_5_gray_30)

    gravity = Gravity.CENTER
    setTextAppearanceCompat(StyleResourceIds.OldS14LeftRegularGray100)
    // With 8dp top and 7dp bottom padding inside the fixed 32dp height, 17dp is left for the text
    // line.
    updatePadding(
      left = dipIntToPixels(12),
      right = dipIntToPixels(12),
      top = dipIntToPixels(8),
      bottom = dipIntToPixels(7)
    )
  }

  fun setKeyword(sequence: CharSequence?) {
    text = sequence
  }

  fun setOnClick(listener: OnClickListener?) {
    setOnClickListener(listener)
  }

  private val fixedHeight = dipIntToPixels(32)

  /**
   * Only the height spec is overridden; the width still follows the parent's spec.
   */
  override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
    val height = MeasureSpec.makeMeasureSpec(fixedHeight, MeasureSpec.EXACTLY)
    super.onMeasure(widthMeasureSpec, height)
  }

  companion object {
    fun create(
      context: Context,
      keyword: String,
      onClick: OnClickListener
    ) = ChipsH32RoundedRectText(context).apply {
      setKeyword(keyword)
      setOnClick(onClick)
    }
  }
}
