/*
 * A control bar for the style list that is always 48dp tall. It shows an item count, a
 * similar-user filter checkbox with a divider and label, a tooltip group, and two view-mode
 * buttons. Callers push state in through the setters and receive taps through the
 * onSimilarUserFilterClick and onViewModeChanged callbacks. A click never changes the bar's own
 * state. The filter click reports a requested new state derived from the last value given to
 * setSimilarUserFilterEnabled, so the caller must call that setter again for the checkbox icon to
 * change.
 */
package com.tortefen.android.feature.feed.stylelist.oneandthreegrid

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.tortefen.android.R
import com.tortefen.android.binding.StyleListControlTabBinding
import com.tortefen.android.feature.shared.ThumbnailType
import com.tortefen.common.util.dipIntToPixels
import com.tortefen.common.util.dipToFloatPixels
import com.tortefen.common.util.getColor
import com.tortefen.common.util.setImageTintColor

class StyleListControlTab @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {
  // region binding

  private val binding =
    StyleListControlTabBinding.inflate(context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater, this)

  /**
   * Passing null clears the count text.
   */
  fun setItemCount(itemCount: CharSequence?) {
    binding.itemCount.text = itemCount
  }

  /**
   * Last value passed to setSimilarUserFilterEnabled. It is null until first set and is treated
   * like false.
   */
  private var similarUserFilterEnabled: Boolean? = null

  fun setSimilarUserFilterEnabled(enabled: Boolean?) {
    similarUserFilterEnabled = enabled

    binding.similarUserFilterIcon.setImageResource(
      if (enabled == true) {
        R.drawable.ic_round_checkbox_20_on
      } else {
        R.drawable.ic_round_checkbox_20_off
      },
    )
  }

  fun setSimilarUserFilterVisible(visible: Boolean?) {
    // The divider, icon and text are shown or hidden together, and null hides them like false.
    listOf(
      binding.divider,
      binding.similarUserFilterIcon,
      binding.similarUserFilterText,
    ).forEach { it.visibility = if (visible == true) VISIBLE else GONE }
  }

  fun setTooltipVisible(visible: Boolean?) {
    binding.tooltipGroup.visibility = if (visible == true) VISIBLE else GONE
  }

  fun setViewMode(viewMode: ThumbnailType) {
    // The selected mode's button is tinted gray_100 and the other gray_30. BLOG matches the 1-grid
    // button and THUMBNAIL the 3-grid button. NOT_SET leaves both tints as they were.
    when (viewMode) {
      ThumbnailType.BLOG -> {
        binding.viewType1GridButton.setImageTintColor(getColor(R.color.gray_100))
        binding.viewType3GridButton.setImageTintColor(getColor(R.color.gray_30))
      }

      ThumbnailType.THUMBNAIL -> {
        binding.viewType1GridButton.setImageTintColor(getColor(R.color.gray_30))
        binding.viewType3GridButton.setImageTintColor(getColor(R.color.gray_100))
      }

      ThumbnailType.NOT_SET -> Unit
    }
  }

  // endregion

  // region attributes

  private var similarUserFilterListener: ((Boolean) -> Unit)? = null
  private var viewModeListener: ((ThumbnailType) -> Unit)? = null

  var onSimilarUserFilterClick: ((Boolean) -> Unit)?
    get() = similarUserFilterListener
    set(value) {
      similarUserFilterListener = value
    }

  private fun notifyFilterClick() {
    // Sends the opposite of the current state: true when the filter is disabled or was never set,
    // false when it is enabled.
    similarUserFilterListener?.invoke(similarUserFilterEnabled != true)
  }

  var onViewModeChanged: ((ThumbnailType) -> Unit)?
    get() = viewModeListener
    set(value) {
      viewModeListener = value
    }

  // endregion

  // region initialization

  init {
    // Turning clipChildren off lets children draw outside their bounds. The elevation is 1dp
    // converted to pixels.
    clipChildren = false
    elevation = dipToFloatPixels(1f)

    // The icon and the text share one handler, so tapping either one requests the toggle.
    binding.similarUserFilterIcon.setOnClickListener { notifyFilterClick() }
    binding.similarUserFilterText.setOnClickListener { notifyFilterClick() }
    // Each button reports its mode even when that mode is already shown.
    binding.viewType1GridButton.setOnClickListener { onViewModeChanged?.invoke(ThumbnailType.BLOG) }
    binding.viewType3GridButton.setOnClickListener { onViewModeChanged?.invoke(ThumbnailType.THUMBNAIL) }
  }

  // endregion

  // The tab always measures to a fixed height of 48dp.
  override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) =
    super.onMeasure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(dipIntToPixels(48), View.MeasureSpec.EXACTLY))
}
