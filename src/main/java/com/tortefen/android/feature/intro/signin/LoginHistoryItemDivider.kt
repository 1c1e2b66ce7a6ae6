/*
 * A spacer view that fills its parent's width, with a height of dipIntToPixels(8).
 */
package com.tortefen.android.feature.intro.signin

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import com.tortefen.common.util.dipIntToPixels

class LoginHistoryItemDivider @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

  init {
    // Set in init, so every JvmOverloads constructor gets the same params.
    layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dipIntToPixels(8))
  }
}
