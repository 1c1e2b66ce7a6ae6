package com.tortefen.ui.designsystem.tooltip

import android.graphics.Rect
import android.graphics.RectF
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.annotation.ColorInt
import com.tortefen.common.util.centerX
import com.tortefen.common.util.dipToPx
import com.tortefen.common.util.getScreenWidth
import com.tortefen.common.util.setInvisible
import com.tortefen.common.util.setVisible

/**
 * This class defines a tooltip that positions at a view
 * and shows on the screen via a [ViewGroup].
 *
 * ## To position a tooltip based on an anchor
 * You can change the placement to define a position related to the anchor.
 * The placement is fixed on TOP and BOTTOM.
 */
internal class Tooltip(
  val anchor: View,
  private val container: ViewGroup,
  label: String,
  private val gap: Int = 0,
  placement: Placement = Placement.BOTTOM,
  @ColorInt private val tooltipColor: Int? = null
) {

  /**
   * Enum class that defines placements of [Tooltip].
   */
  enum class Placement {
    TOP, BOTTOM
  }

  /**
   * Must stay above contentView, because createContentView reads this value during property
   * initialization.
   */
  private val horizontalMargin = computeHorizontalMargin()

  private val contentView = createContentView(label, placement)

  val tooltipView: View
    get() = contentView

  private fun createContentView(label: String, placement: Placement): TooltipContentView =
    TooltipContentView(anchor.context).apply {
      this.label = label
      this.placement = placement
      // Limit the content's max width
      if (maxContentWidth > container.width) {
        // Fits the content between the margins on both sides. For example, a 720px container with
        // a 48px margin gives 624px.
        maxContentWidth = container.width - horizontalMargin * 2
      }
      // Keep hidden until the tooltip is shown
      setInvisible()
      this@Tooltip.tooltipColor?.let { this.tooltipColor = it }
    }

  /**
   * Compute a horizontal margin for the container.
   * If the container's width is just the size of the screen, the margin will be 16dp,
   * otherwise, it will be 0.
   */
  private fun computeHorizontalMargin(): Int {
    // Adds a margin only when the container spans exactly the screen width.
    return if (container.width == container.context.getScreenWidth()) {
      container.context.dipToPx(16f)
    } else {
      0
    }
  }

  private fun positionContent(
    content: TooltipContentView,
    onPositioned: () -> Unit
  ) {
    @Suppress("MagicNumber")
    content.post {
      val anchorRect = Rect().also { anchor.getGlobalVisibleRect(it) }
      val anchorBounds = RectF(anchorRect)
      val containerRect = Rect().also { container.getGlobalVisibleRect(it) }
      val containerBounds = RectF(containerRect)
      var horizontalOffset = 0f

      var contentWidth = content.width
      var contentHeight = content.height
      if (contentWidth == 0 && contentHeight == 0) {
        content.measure(
          View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
          View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        contentWidth = content.measuredWidth
        contentHeight = content.measuredHeight
      }
      val contentLayoutRect = RectF()

      // Center the tooltip's horizontal position based on the anchor.
      contentLayoutRect.left =
        anchorBounds.left - containerBounds.left + anchor.centerX - contentWidth / 2f
      // Converts global coordinates into the container's coordinates. For example, with BOTTOM, an
      // anchor bottom of 500, a container top of 100 and a gap of 8 give 408.
      val top = when (content.placement) {
        // anchor's top - container's top - gap - content's height
        Tooltip.Placement.TOP -> anchorBounds.top - containerBounds.top - gap - contentHeight
        // anchor's bottom - container's top + gap
        Tooltip.Placement.BOTTOM -> anchorBounds.bottom - containerBounds.top + gap
      }
      contentLayoutRect.top = top
      contentLayoutRect.right = contentLayoutRect.left + contentWidth
      contentLayoutRect.bottom = contentLayoutRect.top + contentHeight

      // Adjust the layout if it is out of the margin bounds.
      val containerLeft = horizontalMargin
      val containerRight = container.width - horizontalMargin
      // The left edge is checked first, so content that is wider than the space is aligned to the
      // left margin.
      if (contentLayoutRect.left <= containerLeft) {
        horizontalOffset = containerLeft - contentLayoutRect.left
      } else if (contentLayoutRect.right >= containerRight) {
        horizontalOffset = containerRight - contentLayoutRect.right
      }
      contentLayoutRect.offset(horizontalOffset, 0f)

      // Compensate the horizontal position of the tip.
      content.tipHorizontalOffset = -horizontalOffset

      val bound = content.layoutParams
      content.x = contentLayoutRect.left
      content.y = contentLayoutRect.top
      // Reassigning the layout params requests a new layout with the new x and y.
      content.layoutParams = bound
      onPositioned()
    }
  }

  /**
   * Exit the tooltip by hiding. This will be remove from its container at the end.
   */
  fun dismiss(animated: Boolean = false, endAction: (() -> Unit)? = null) {
    // Posted so that it runs after work already queued on the view, such as positioning from show.
    contentView.post {
      if (!animated) {
        endAction?.invoke()
        container.removeView(contentView)
      } else {
        contentView.animate()
          .alpha(0f)
          .setInterpolator(AccelerateInterpolator())
          .setDuration(200L)
          .withEndAction {
            // endAction runs before the view is removed.
            endAction?.invoke()
            container.removeView(contentView)
          }
          .start()
      }
    }
  }

  /**
   * Show the tooltip on screen, which should be on top of any other view in the container.
   */
  fun show(animated: Boolean) {
    // Added while still invisible, so the view has a parent and a size before it is positioned and
    // revealed.
    container.addView(contentView)
    positionContent(contentView) {
      if (!animated) {
        contentView.setVisible()
      } else {
        // Starts fully transparent, so the view does not flash at full opacity when it becomes
        // visible.
        contentView.alpha = 0f
        contentView.animate()
          .alpha(1f)
          .setInterpolator(DecelerateInterpolator())
          .setDuration(200L)
          .withStartAction {
            contentView.setVisible()
          }
          .start()
      }
    }
  }
}
