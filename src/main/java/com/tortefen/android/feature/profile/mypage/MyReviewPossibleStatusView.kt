/*
 * A white, vertical status row showing how many reviews can be written, a danchu reward label and
 * an arrow whose tint reflects whether any reviews are pending. Callers set the two nullable
 * counts and then call updateViews; setting the fields alone changes nothing on screen.
 */
package com.tortefen.android.feature.profile.mypage

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.view.isVisible
import com.tortefen.android.R
import com.tortefen.android.binding.ReviewPossibleStatusBinding
import com.tortefen.common.util.getColor
import com.tortefen.common.util.setImageTintColor
import com.tortefen.common.util.formatWithCommas

class MyReviewPossibleStatusView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

  /**
   * The binding's layout is inflated with this view as parent, so its child views live inside this
   * LinearLayout from construction on.
   */
  private val binding =
    ReviewPossibleStatusBinding.inflate(context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater, this)

  init {
    orientation = VERTICAL
    setBackgroundResource(R.color.white)
  }

  var reviewableTotalCount: Int? = null
  var receivableTotalDanchu: Int? = null

  fun updateViews() {
    val reviewableCount = reviewableTotalCount
    val danchu = receivableTotalDanchu

    // Both texts show only for a positive reviewable count; null, zero or negative hides both,
    // even when danchu is set. For example, count 0 and danchu 500 hides both views and tints the
    // arrow gray_100.
    binding.reviewableTotalCount.isVisible = reviewableCount != null && reviewableCount > 0
    binding.receivableTotalDanchu.isVisible = !(reviewableCount == null || reviewableCount <= 0)

    // A null count or danchu sets null text, which clears that view instead of keeping the old
    // value.
    binding.reviewableTotalCount.text = reviewableCount?.toString()
    binding.receivableTotalDanchu.text = danchu?.let { "예상 최대 적립 단추 ${it.formatWithCommas()}개" }

    // Uses the same positive-count test as the visibility lines, so a visible count always pairs
    // with the point-color arrow.
    binding.arrowIcon.setImageTintColor(
      getColor(
        if (reviewableCount != null && reviewableCount > 0) {
          R.color.color_point_light_mode
        } else {
          R.color.gray_100
        }
      )
    )
  }

  fun setOnClick(listener: View.OnClickListener) {
    setOnClickListener(listener)
  }
}
