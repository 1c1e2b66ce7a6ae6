/*
 * Draws two trim handles over a horizontal strip and turns drags on them into start and end
 * positions in the same units as totalLength. Handle rects live in pixel space, and startProgress
 * and endProgress convert between rect offsets and positions through scrubRangeWidth. Handles are
 * therefore only placed once totalLength, maximumTrimLength and a non-zero width are all known.
 * Positions set before layout are held and applied by refreshTrimRects. Touch handling records the
 * grabbed target on ACTION_DOWN, moves and clamps a rect on ACTION_MOVE, and reports each phase to
 * OnScrubListener.
 */
package com.tortefen.ui.component

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import app.ui.ColorIds
import app.ui.DrawableIds
import com.tortefen.common.util.dipIntToPixels
import com.tortefen.common.util.dipToFloatPixels
import com.tortefen.common.util.getColor
import com.tortefen.common.util.getDrawable
import kotlin.math.max

class TrimView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

  /**
   * Kinds reported to the listener; a drag between the handles moves no rect and only reports a
   * position.
   */
  enum class HandlerKind {
    START_HANDLER, END_HANDLER, BETWEEN_HANDLER_AND_HANDLER
  }

  companion object {
    private const val handler_width_dip = 19
    private const val scrub_range_margin_dip = 40
  }

  interface OnScrubListener {
    fun onScrubStarted(
      kind: HandlerKind,
      position: Long
    )

    /**
     * Has an empty default body, so implementers may ignore it; it receives the handle's exact
     * center x in view pixels.
     */
    fun onHandlerCenterMoved(x: Float) {}

    fun onScrubChanged(
      kind: HandlerKind,
      position: Long
    )

    fun onScrubEnded(
      kind: HandlerKind
    )
  }

  /**
   * Like HandlerKind plus INIT, which means no drag is in progress; ACTION_MOVE returns false
   * while the target is INIT.
   */
  enum class TouchTarget {
    START_HANDLER, END_HANDLER, BETWEEN_HANDLER_AND_HANDLER, INIT
  }

  /**
   * One drawable is shared by both handles, so drawHandler resets its bounds before each draw.
   */
  private val handlerDrawable = getDrawable(DrawableIds.shape_trim_handler)

  private val linePaint = Paint().apply {
    color = getColor(ColorIds.white)
    strokeWidth = dipToFloatPixels(1f)
  }

  private val overlayPaint = Paint().apply {
    color = getColor(ColorIds.alpha_black_80)
  }

  private val startRect = Rect()
  private val endRect = Rect()
  private val betweenRect = Rect()

  /**
   * Equals startRect.left, the offset that startProgress scales into a position.
   */
  private val startTrimOffset: Int
    get() = startRect.right - startRect.width()

  /**
   * One handle width left of endRect.left, so equal start and end positions give equal offsets
   * even though the end handle sits one handle width further right.
   */
  private val endTrimOffset: Int
    get() = endRect.left - endRect.width()

  // 핸들러의 너비가 반영된 길이
  private val scrubRangeWidth: Int
    get() = width - dipIntToPixels(scrub_range_margin_dip)

  // 총 재생 길이
  var totalLength: Long = Long.MIN_VALUE
      set(value) {
        field = value
        // Does nothing until maximumTrimLength and a laid-out width are also present.
        refreshTrimRects()
      }

  // 최대 편집 가능 길이
  var maximumTrimLength: Long = Long.MIN_VALUE
      set(value) {
        field = value
        refreshTrimRects()
      }

  // 최소 편집 가능 길이
  var minimumTrimLength: Long = 0L

  // 마지막 터치 x 좌표
  private var lastTouchX: Float = -1f

  // 현재 터치한 대상
  private var touchTarget: TouchTarget = TouchTarget.INIT

  var onScrubListener: OnScrubListener? = null

  // 시작 시간
  var startProgress: Long
    get() {
      // Scales the pixel offset by totalLength / scrubRangeWidth: with a 1000 px range and
      // totalLength 10000, a start handle at left 250 gives 2500.
      return (startTrimOffset * totalLength).toFloat()
        .div(scrubRangeWidth)
        .toLong()
    }
    set(value) {
      // Without a total length there is no scale, so the value is dropped rather than held.
      if (totalLength == Long.MIN_VALUE) {
        return
      }

      if (width == 0) {
        // View size 가 결정되지 않았을 때는 보류
        pendingStartProgress = value
        return
      }

      // This is the rect's right edge; its left edge lands at value * scrubRangeWidth /
      // totalLength, the offset the getter reads back, e.g. 2500 gives 250 to 269 at one pixel per
      // dip.
      val startCenterX =
        value.toFloat()
          .times(scrubRangeWidth)
          .div(totalLength)
          .toInt() + dipIntToPixels(handler_width_dip)

      startRect.set(
        startCenterX - dipIntToPixels(handler_width_dip),
        0,
        startCenterX,
        height
      )

      // betweenRect spans the gap used for touch hit-testing, so it must follow the handle.
      updateBetweenRect()
      invalidate()
    }
  private var pendingStartProgress: Long? = null

  // 끝 시간
  var endProgress: Long
    get() {
      return (endTrimOffset * totalLength).toFloat()
        .div(scrubRangeWidth)
        .toLong()
    }
    set(value) {
      if (totalLength == Long.MIN_VALUE) {
        return
      }

      if (width == 0) {
        // View size 가 결정되지 않았을 때는 보류
        pendingEndProgress = value
        return
      }

      // This is the end rect's left edge, one handle width past the mapped offset, so equal start
      // and end positions put the handles side by side without overlap.
      val endCenterX =
        value.toFloat()
          .times(scrubRangeWidth)
          .div(totalLength)
          .toInt() + dipIntToPixels(handler_width_dip)

      endRect.set(
        endCenterX,
        0,
        endCenterX + dipIntToPixels(handler_width_dip),
        height
      )

      updateBetweenRect()
      invalidate()
    }
  private var pendingEndProgress: Long? = null

  private fun containsTouch(
    rect: Rect,
    event: MotionEvent
  ): Boolean {
    return rect.contains(event.x.toInt(), event.y.toInt())
  }

  // 재생되는 부분을 제외하고 어둡게 처리
  private fun drawDimmedOverlay(canvas: Canvas) {
    // Dims left of the start handle and right of the end handle; the handles themselves stay
    // undimmed.
    canvas.drawRect(0f, 0f, startRect.left.toFloat(), canvas.height.toFloat(), overlayPaint)
    canvas.drawRect(
      endRect.right.toFloat(), 0f, canvas.width.toFloat(), canvas.height.toFloat(), overlayPaint
    )
  }

  private fun drawHandler(
    canvas: Canvas,
    rect: Rect
  ) {
    // Nothing is drawn when the drawable resource resolved to null.
    handlerDrawable?.let { drawable ->
      drawable.bounds = rect
      drawable.draw(canvas)
    }
  }

  // 재생되는 부분 테두리 표시
  private fun drawTrimLines(canvas: Canvas) {
    // Lines run between the handle centers along the top and bottom, inset by half the stroke so
    // the whole 1 dip line stays inside the view.
    canvas.drawLine(
      startRect.centerX()
        .toFloat(),
      startRect.top + linePaint.strokeWidth / 2,
      endRect.centerX()
        .toFloat(),
      endRect.top + linePaint.strokeWidth / 2,
      linePaint
    )

    canvas.drawLine(
      startRect.centerX()
        .toFloat(),
      startRect.bottom - linePaint.strokeWidth / 2,
      endRect.centerX()
        .toFloat(),
      endRect.bottom - linePaint.strokeWidth / 2,
      linePaint
    )
  }

  // TrimView 의 크기가 변경되었거나 재생 시간이 변경되었을 때 핸들러 위치를 계산
  private fun refreshTrimRects() {
    // The totalLength and maximumTrimLength setters and onLayout all call this, so the first call
    // with all three present does the work.
    if ((totalLength == Long.MIN_VALUE) || (maximumTrimLength == Long.MIN_VALUE) || (width <= 0)) {
      return
    }

    // Maximum trim length in pixels: range 1000, totalLength 10000 and maximum 3000 give 300, so
    // the end handle starts at left 319 with 19 px handles and reads back as endProgress 3000;
    // longer maxima are clamped to the view's right edge.
    val rightHandError =
      (maximumTrimLength * scrubRangeWidth).toFloat()
        .div(totalLength)
        .toInt()

    val right = minOf(width - dipIntToPixels(handler_width_dip), dipIntToPixels(handler_width_dip) + rightHandError)

    // Only empty rects get defaults, so handles already placed keep their positions when this runs
    // again.
    if (startRect.isEmpty) {
      startRect.set(0, 0, dipIntToPixels(handler_width_dip), height)
    }

    if (endRect.isEmpty) {
      endRect.set(
        right,
        0,
        right + dipIntToPixels(handler_width_dip), height
      )
    }

    // Each pending value is cleared before its setter runs, so it applies once, and with a
    // non-zero width the setter places the rect instead of deferring.
    pendingStartProgress?.also {
      pendingStartProgress = null
      startProgress = it
    }

    pendingEndProgress?.also {
      pendingEndProgress = null
      endProgress = it
    }

    updateBetweenRect()
    invalidate()
  }

  // dx 만큼 이동시키되 left ~ right 범위를 벗어나지 않도록 보정
  private fun clampRect(
    rect: Rect,
    dx: Int,
    left: Int,
    right: Int
  ) {
    // A rect shifted below left is pushed back right; if it then passes right, the right bound
    // wins. Example: rect 100 to 119, dx -120, bounds 0 and 500 gives newLeft -20, offset 20,
    // result 0 to 19.
    val newLeft = rect.left + dx
    val newRight = rect.right + dx
    var clampedOffset: Int = 0
    if (newLeft < left) {
      clampedOffset = left - newLeft
    }
    if (newRight + clampedOffset > right) {
      clampedOffset = right - newRight
    }

    rect.set(
      rect.left + dx + clampedOffset, rect.top, rect.right + dx + clampedOffset, rect.bottom
    )
  }

  private fun updateBetweenRect() {
    // When the handles touch, this has zero width and counts as empty, which makes onLayout call
    // refreshTrimRects again.
    betweenRect.set(startRect.right, 0, endRect.left, height)
  }

  override fun onDraw(canvas: Canvas) {
    super.onDraw(canvas)
    if (canvas == null) {
      return
    }

    drawHandler(canvas, startRect)
    drawHandler(canvas, endRect)

    drawTrimLines(canvas)

    drawDimmedOverlay(canvas)
  }

  override fun onLayout(
    changed: Boolean, left: Int, top: Int, right: Int, bottom: Int
  ) {
    super.onLayout(changed, left, top, right, bottom)

    // refreshTrimRects only fills empty rects and applies pending positions, so repeated calls
    // leave placed handles where they are.
    if (startRect.isEmpty || endRect.isEmpty || betweenRect.isEmpty) {
      refreshTrimRects()
    }
  }

  @SuppressLint("ClickableViewAccessibility")
  override fun onTouchEvent(event: MotionEvent?): Boolean {
    when (event?.action) {
      MotionEvent.ACTION_DOWN -> {
        when {
          containsTouch(betweenRect, event) -> {
            lastTouchX = event.x
            touchTarget = TouchTarget.BETWEEN_HANDLER_AND_HANDLER

            // Subtracting one handle width puts x on the handles' scale, so the gap's left edge
            // reads as startProgress and its right edge as endProgress; coerceIn absorbs rounding.
            // With range 1000, totalLength 10000 and 19 px handles, x 519 gives 5000.
            onScrubListener?.onScrubStarted(
              HandlerKind.BETWEEN_HANDLER_AND_HANDLER,
              ((event.x - startRect.width()).times(totalLength)
                .div(scrubRangeWidth)
                .toLong()).coerceIn(startProgress, endProgress)
            )
          }
          containsTouch(startRect, event) -> {
            lastTouchX = event.x
            touchTarget = TouchTarget.START_HANDLER

            onScrubListener?.onHandlerCenterMoved(startRect.exactCenterX())
            onScrubListener?.onScrubStarted(HandlerKind.START_HANDLER, startProgress)
          }
          containsTouch(endRect, event) -> {
            lastTouchX = event.x
            touchTarget = TouchTarget.END_HANDLER

            onScrubListener?.onHandlerCenterMoved(endRect.exactCenterX())
            onScrubListener?.onScrubStarted(HandlerKind.END_HANDLER, endProgress)
          }
          else -> {
            lastTouchX = -1f
            touchTarget = TouchTarget.INIT

            // Returning false on a miss stops the rest of this gesture from being delivered here.
            return false
          }
        }
      }
      MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
        // An end is reported only if ACTION_DOWN grabbed a target; the reset then makes stray
        // moves return false.
        when (touchTarget) {
          TouchTarget.BETWEEN_HANDLER_AND_HANDLER -> {
            onScrubListener?.onScrubEnded(HandlerKind.BETWEEN_HANDLER_AND_HANDLER)
          }
          TouchTarget.START_HANDLER -> {
            onScrubListener?.onScrubEnded(HandlerKind.START_HANDLER)
          }
          TouchTarget.END_HANDLER -> {
            onScrubListener?.onScrubEnded(HandlerKind.END_HANDLER)
          }
          else -> {
          }
        }
        lastTouchX = -1f
        touchTarget = TouchTarget.INIT
      }
      MotionEvent.ACTION_MOVE -> {
        val dx = event.x - lastTouchX
        val dxInt = dx.toInt()

        // Maximum and minimum trim lengths converted to pixels on the handles' scale.
        val maxDxInt =
          (maximumTrimLength * scrubRangeWidth).toFloat()
            .div(totalLength)
            .toInt()

        val minDxInt =
          (minimumTrimLength * scrubRangeWidth).toFloat()
            .div(totalLength)
            .toInt()

        when (touchTarget) {
          TouchTarget.START_HANDLER -> {
            // Bounds keep endProgress - startProgress between the minimum and maximum: the left
            // bound stops the start offset more than maxDxInt before the end offset, and the right
            // bound keeps its right edge minDxInt short of endRect.left.
            clampRect(
              startRect,
              dxInt,
              max(0, endRect.left - maxDxInt - startRect.width()),
              endRect.left - minDxInt
            )
            updateBetweenRect()
            // lastTouchX follows the finger even when the rect was clamped, so the next dx is
            // measured from this event.
            lastTouchX = event.x
            invalidate()

            onScrubListener?.onHandlerCenterMoved(startRect.exactCenterX())
            onScrubListener?.onScrubChanged(HandlerKind.START_HANDLER, startProgress)
          }
          TouchTarget.END_HANDLER -> {
            // Mirrors the start case: the left bound keeps at least minDxInt of gap, and the right
            // bound keeps endRect.right within maxDxInt plus one handle width of startRect.right
            // and inside the view.
            clampRect(
              endRect,
              dxInt,
              startRect.right + minDxInt,
              minOf(width, startRect.right + maxDxInt + endRect.width())
            )
            updateBetweenRect()
            lastTouchX = event.x
            invalidate()

            onScrubListener?.onHandlerCenterMoved(endRect.exactCenterX())
            onScrubListener?.onScrubChanged(HandlerKind.END_HANDLER, endProgress)
          }
          TouchTarget.BETWEEN_HANDLER_AND_HANDLER -> {
            // Only a position is reported; no rect moves, so nothing is invalidated.
            val x = ((event.x - startRect.width()).times(totalLength)
              .div(scrubRangeWidth)
              .toLong()).coerceIn(startProgress, endProgress)

            onScrubListener?.onScrubChanged(
              HandlerKind.BETWEEN_HANDLER_AND_HANDLER,
              x
            )
          }
          else -> {
            // 정상적으로 타겟이 있는 상태에서 실행되지 않음
            return false
          }
        }
      }
      else -> return false
    }

    return true
  }
}
