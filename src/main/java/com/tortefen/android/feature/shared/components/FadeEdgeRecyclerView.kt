/*
 * A RecyclerView that draws its bottom fading edge at full strength only while more content lies
 * below the viewport.
 */
package com.tortefen.android.feature.shared.components

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

class FadeEdgeRecyclerView @JvmOverloads constructor(
  context: Context, attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

  private fun canScrollDown(): Boolean {
    // For example, with offset 300, extent 500 and range 800, the sum 800 is not below 800, so
    // there is no fade.
    return computeVerticalScrollOffset() >= 0 && computeVerticalScrollOffset() + computeVerticalScrollExtent() < computeVerticalScrollRange()
  }

  override fun getBottomFadingEdgeStrength(): Float {
    return if (canScrollDown()) 1f else 0f
  }
}
