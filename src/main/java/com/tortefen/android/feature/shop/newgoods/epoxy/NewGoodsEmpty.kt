/*
 * Empty-state block for the new goods list. It inflates its layout into itself as a vertical,
 * horizontally centred column with 80dp of padding above and below. It passes a click listener on
 * to its view-all button.
 */
package com.tortefen.android.feature.shop.newgoods.epoxy

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.tortefen.android.binding.ViewNewGoodsEmptyBinding
import com.tortefen.common.util.dipIntToPixels
import com.tortefen.common.util.setPaddingVertical

class NewGoodsEmpty @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

  /**
   * Passing this as the parent adds the layout's views as children of this LinearLayout.
   */
  private val binding = ViewNewGoodsEmptyBinding.inflate(
    this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
    this
  )

  init {
    orientation = VERTICAL
    gravity = Gravity.CENTER_HORIZONTAL
    setPaddingVertical(dipIntToPixels(80))
  }

  /**
   * Passing null clears the button's listener.
   */
  fun setOnClick(onClickListener: View.OnClickListener?) {
    binding.viewAllButton.setOnClickListener(onClickListener)
  }
}
