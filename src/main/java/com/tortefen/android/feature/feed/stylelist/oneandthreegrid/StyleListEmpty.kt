/*
 * Empty-state view for the style list that only inflates its layout into itself at construction
 * and holds no state.
 */
package com.tortefen.android.feature.feed.stylelist.oneandthreegrid

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.tortefen.android.binding.StyleListEmptyBinding

class StyleListEmpty @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {
  // region binding

  init {
    // The returned binding is not stored, so the inflated children are reached only through the
    // view hierarchy.
    StyleListEmptyBinding.inflate(context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater, this)
  }

  // endregion
}
