/*
 * Hosts an inflated drawer header layout in a frame layout with its own background, always
 * measured at exactly 40dp tall, and setOnIconClick forwards a listener to the layout's icon.
 */
package com.tortefen.ui.designsystem

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.ui.DrawableIds
import app.ui.binding.DrawerHeaderBinding as DrawerHeaderH40Binding
import com.tortefen.common.util.dipIntToPixels

class DrawerHeaderH40 @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

  private val binding = DrawerHeaderH40Binding.inflate(
    this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
    this
  )

  init {
    setBackgroundResource(DrawableIds.bg_drawer_header_h40)
  }

  override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
    // The pixel height is recomputed on every measure pass rather than cached in a field.
    val height = MeasureSpec.makeMeasureSpec(dipIntToPixels(40), MeasureSpec.EXACTLY)
    super.onMeasure(widthMeasureSpec, height)
  }

  fun setOnIconClick(listener: OnClickListener?) = binding.icon.setOnClickListener(listener)
}
