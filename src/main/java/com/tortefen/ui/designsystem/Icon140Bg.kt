/*
 * Shows an inflated icon on a white square fixed at 140dp by 140dp, whatever specs the parent
 * passes. setIcon changes the image, and setOnIconClick attaches the listener to the whole square
 * rather than the icon view, so a tap anywhere inside counts.
 */
package com.tortefen.ui.designsystem

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import app.ui.ColorIds
import app.ui.binding.IconBgBinding as IconBg140Binding
import com.tortefen.common.util.dipIntToPixels
import com.tortefen.common.util.setBackgroundColorResource
import com.tortefen.common.util.setImageRes

class Icon140Bg @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

  private val binding = IconBg140Binding.inflate(
    this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
    this
  )

  init {
    setBackgroundColorResource(ColorIds.white)
  }

  override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
    val width = MeasureSpec.makeMeasureSpec(dipIntToPixels(140), MeasureSpec.EXACTLY)
    val height = MeasureSpec.makeMeasureSpec(dipIntToPixels(140), MeasureSpec.EXACTLY)
    // Both specs are EXACTLY, so layout_width and layout_height have no effect on the size.
    super.onMeasure(width, height)
  }

  fun setIcon(@DrawableRes resId: Int) = binding.icon.setImageRes(resId)
  fun setOnIconClick(listener: OnClickListener?) = setOnClickListener(listener)
}
