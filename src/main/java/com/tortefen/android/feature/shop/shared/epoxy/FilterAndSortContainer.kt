/*
 * Shows a fixed-height bar with an item count, a sort label with its button, and a free-delivery
 * checkbox icon, all held in a binding inflated into this layout. The two visibility setters only
 * record flags, and updateVisibility must be called afterwards to apply them to both buttons and
 * the divider.
 */
package com.tortefen.android.feature.shop.shared.epoxy

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.tortefen.android.R
import com.tortefen.android.binding.BrandDetailFilterAndSortBinding as ViewBrandDetailFilterAndSortBinding
import com.tortefen.common.util.dipIntToPixels

class FilterAndSortContainer @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

  /**
   * Passes this view as parent, so the inflated views end up as children of this container.
   */
  private val binding = ViewBrandDetailFilterAndSortBinding.inflate(context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater, this)

  private var sortButtonVisible = false
  private var freeDeliveryVisible = false

  fun updateVisibility() {
    with(binding) {
      freeDeliveryButton.visibility = if (freeDeliveryVisible) View.VISIBLE else View.GONE
      sortButton.visibility = if (sortButtonVisible) View.VISIBLE else View.GONE

      // The divider shows only when both buttons do; if either is hidden it is gone too.
      divider.visibility = if (freeDeliveryVisible && sortButtonVisible) View.VISIBLE else View.GONE
    }
  }

  override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
    // Whatever height the parent offers, the bar is measured at exactly 28 dp in pixels, while
    // width keeps the parent's spec.
    super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(dipIntToPixels(28), MeasureSpec.EXACTLY))
  }

  fun setFreeDeliveryVisible(visible: Boolean) {
    freeDeliveryVisible = visible
  }

  fun setSortButtonVisible(visible: Boolean) {
    sortButtonVisible = visible
  }

  fun setItemCount(text: CharSequence?) {
    binding.itemCount.text = text
  }

  fun setSort(text: CharSequence?) {
    binding.sort.text = text
  }

  fun setFreeDelivery(freeDelivery: Boolean?) {
    // A null value counts as false and shows the off icon.
    binding.freeDeliveryIcon.setImageResource(if (freeDelivery == true) R.drawable.ic_round_checkbox_20_on else R.drawable.ic_round_checkbox_20_off)
  }

  fun setOnSortButtonClick(listener: OnClickListener?) {
    binding.sortButton.setOnClickListener(listener)
  }

  fun setOnFreeDeliveryButtonClick(listener: OnClickListener?) {
    binding.freeDeliveryButton.setOnClickListener(listener)
  }

}
