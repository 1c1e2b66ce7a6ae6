/*
 * Paints a filled rounded box with a triangular pointer on top behind its own text, so the text
 * reads as a tooltip bubble. Construction sets the fill, pointer size and corner radius, and pads
 * the top so the text lands inside the box.
 */
package com.tortefen.android.feature.feed.abtest

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import com.tortefen.android.R
import com.tortefen.common.Size
import com.tortefen.common.util.dipIntToPixels
import com.tortefen.common.util.dipToPixels
import com.tortefen.common.util.getColor
import com.tortefen.common.util.setBottomPadding
import com.tortefen.common.util.setPaddingAll
import com.tortefen.common.util.setTextAppearanceCompat
import com.tortefen.common.util.setTopPadding

class HomeAsDefaultGuideTooltip : AppCompatTextView {

  private val paint: Paint
  private val size: Size
  private val cornerRadius: Float

  constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
      context,
      attrs,
      defStyleAttr
  )

  init {
    paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
      color = getColor(R.color.gray_100)
      style = Paint.Style.FILL
    }
    size = Size(width = dipToPixels(17f), height = dipToPixels(9f))
    cornerRadius = dipToPixels(4f).toFloat()

    setTextAppearanceCompat(R.style.S12RegularWhite)
    setElevation(dipIntToPixels(16).toFloat())
    gravity = Gravity.START

    setPaddingAll(dipIntToPixels(12))
    // Top padding is the pointer height plus 12dp, so the text clears the triangle and sits 12dp
    // inside the box.
    setTopPadding(size.height + dipIntToPixels(12))
    setBottomPadding(dipIntToPixels(12))
  }

  private val rect = Rect()
  private fun drawBody(canvas: Canvas) {
    // The body starts below the pointer height, leaving the top strip for the triangle.
    rect.set(0, size.height.toInt(), width, height)
    canvas.drawRoundRect(RectF(rect), cornerRadius, cornerRadius, paint)
  }

  private val path = Path()

  // Triangle pointer drawn above the rounded body
  private fun drawArrow(canvas: Canvas) {
    path.apply {
      reset()
      // The apex sits 4dp plus half the pointer width from the left; at 1px per dp that is 12.5,
      // with the base running from 4 to 21.
      moveTo(dipIntToPixels(4) + size.width / 2f, 0f)
      rLineTo(-(size.width / 2f), size.height.toFloat())
      rLineTo(size.width.toFloat(), 0f)
    }
    canvas.drawPath(path, paint)
  }

  var label: String
    get() = text.toString()
    set(value) = setText(value)

  override fun onDraw(canvas: Canvas) {
    canvas?.apply {
      drawBody(this)
      drawArrow(this)
    }
    // The text is drawn last so it lies over the box and pointer.
    super.onDraw(canvas)
  }
}
