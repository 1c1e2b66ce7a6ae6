/*
 * Hosts the inflated body-spec banner layout as children of a vertical LinearLayout and exposes
 * only a click hook for it.
 */
package com.tortefen.android.feature.upload.mvrx.review.editor.epoxy

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.tortefen.android.binding.ReviewEditorBodySpecBannerBinding

class ReviewEditorBodySpecInputButton : LinearLayout {

  // region Constructor

  @JvmOverloads
  constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(
    context,
    attrs,
    defStyleAttr
  )

  private val binding =
    ReviewEditorBodySpecBannerBinding.inflate(
      context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
      this
    )

  // endregion

  // region Initializing

  init {
    orientation = VERTICAL
  }

  // endregion

  // region Data Binding

  fun setOnClick(l: View.OnClickListener?) {
    // The listener is set on the nested item layout, not on this view, so only taps inside that
    // layout reach it; passing null clears it.
    binding.bodySpecInputButton.itemLayout.setOnClickListener(l)
  }

  // endregion
}
