package com.tortefen.ui.designsystem.tooltip

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.Gravity
import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatTextView
import app.ui.ColorIds
import app.ui.StyleResourceIds
import com.tortefen.common.Size
import com.tortefen.common.util.centerX
import com.tortefen.common.util.dipIntToPixels
import com.tortefen.common.util.dipToPixels
import com.tortefen.common.util.getColor
import com.tortefen.common.util.setBottomPadding
import com.tortefen.common.util.setPaddingAll
import com.tortefen.common.util.setTextAppearanceCompat
import com.tortefen.common.util.setTopPadding

/**
 * A view contains the tooltip's content.
 * The tooltip has two placement which is TOP, BOTTOM.
 *
 * It provides methods to set and retrieve the label, the color, the placement and the maximum width.
 * To change its tip position, you can change the `tipHorizontalOffset`.
 * The content view can adjust text alignment horizontally (START, CENTER) according to line numbers.
 */
internal class TooltipContentView constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

  var label: String
    get() = text.toString()
    set(value) {
      text = value
      // Change text alignment after setting text to update line numbers.
      post { updateGravity() }
    }

  /**
   * Setter caps the width at 280dp, so a larger value still ends up as 280dp; a smaller one is
   * kept.
   */
  var maxContentWidth: Int = dipToPixels(280f)
    set(value) {
      field = value.coerceAtMost(dipToPixels(280f))
    }

  var placement: Tooltip.Placement = Tooltip.Placement.TOP
    set(value) {
      field = value
      applyPlacement(value)
    }

  @ColorInt
  var tooltipColor: Int = getColor(ColorIds.gray_100)
    set(value) {
      field = value
      paint.color = value
      invalidate()
    }

  /**
   * Declared after tooltipColor, whose initializer has already run, so the paint starts with the
   * default color; later changes go through the tooltipColor setter.
   */
  private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
    color = tooltipColor
    style = Paint.Style.FILL
  }

  private val tipSize: Size = Size(dipToPixels(17f), dipToPixels(9f))
  private val tipCornerRadius: Float = dipToPixels(4f).toFloat()
  private val bodyRect = Rect()
  private val tipPath = Path()

  var tipHorizontalOffset: Float = 0f

  init {
    setTextAppearanceCompat(StyleResourceIds.S12RegularWhite)
    elevation = dipIntToPixels(16).toFloat()
    // Set the placement first to apply padding
    placement = Tooltip.Placement.BOTTOM
    gravity = Gravity.CENTER
    setPaddingAll(dipIntToPixels(12))
  }

  private fun drawBody(canvas: Canvas) {
    when (placement) {
      Tooltip.Placement.BOTTOM -> {
        // BOTTOM means the tip sits above the body, so the body starts tipSize.height below the
        // top edge.
        bodyRect.set(
          0,
          tipSize.height,
          width,
          height
        )
      }
      Tooltip.Placement.TOP -> {
        bodyRect.set(
          0,
          0,
          width,
          height - tipSize.height
        )
      }
    }
    val rectF = RectF(bodyRect)
    canvas.drawRoundRect(rectF, tipCornerRadius, tipCornerRadius, paint)
  }

  private fun drawTip(canvas: Canvas) {
    when (placement) {
      Tooltip.Placement.BOTTOM -> {
        // Draw a triangle by starting from the anchor
        tipPath.reset()
        // The apex is on the top edge at centerX; the base is 17dp wide at y = 9dp, from centerX -
        // 8.5dp to centerX + 8.5dp.
        tipPath.moveTo(centerX.toFloat(), 0f)
        tipPath.lineTo(centerX - tipSize.width / 2f, tipSize.height.toFloat())
        tipPath.rLineTo(tipSize.width.toFloat(), 0f)
        // Shifts the tip by the amount Tooltip sets, so it keeps pointing at the anchor after the
        // body is moved back inside the margins.
        tipPath.offset(tipHorizontalOffset, 0f)
        canvas.drawPath(tipPath, paint)
      }
      Tooltip.Placement.TOP -> {
        // Draw a triangle by starting from the anchor
        tipPath.reset()
        tipPath.moveTo(centerX.toFloat(), height.toFloat())
        tipPath.lineTo(centerX - tipSize.width / 2f, height.toFloat() - tipSize.height)
        tipPath.rLineTo(tipSize.width.toFloat(), 0f)
        tipPath.offset(tipHorizontalOffset, 0f)
        canvas.drawPath(tipPath, paint)
      }
    }
  }

  private fun updateGravity() {
    // lineCount is only meaningful after layout, which is why the label setter posts this call.
    gravity = if (lineCount > 1) {
      Gravity.START
    } else {
      Gravity.CENTER
    }
  }

  private fun applyPlacement(value: Tooltip.Placement) {
    when (value) {
      Tooltip.Placement.BOTTOM -> {
        // The extra tipSize.height keeps the text inside the body, clear of the tip area.
        setTopPadding(tipSize.height + dipIntToPixels(12))
        setBottomPadding(dipIntToPixels(12))
      }
      Tooltip.Placement.TOP -> {
        setTopPadding(dipIntToPixels(12))
        setBottomPadding(tipSize.height + dipIntToPixels(12))
      }
    }
    invalidate()
  }

  override fun onDraw(canvas: Canvas) {
    canvas?.let {
      // The body and tip are drawn before super, so the text is painted over them.
      drawBody(it)
      drawTip(it)
    }
    super.onDraw(canvas)
  }

  override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
    // Ignores the parent's specs: the width is at most maxContentWidth and the height is
    // unconstrained, so the text wraps instead of being clipped.
    val size = MeasureSpec.makeMeasureSpec(maxContentWidth, MeasureSpec.AT_MOST)
    super.onMeasure(size, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
  }
}
