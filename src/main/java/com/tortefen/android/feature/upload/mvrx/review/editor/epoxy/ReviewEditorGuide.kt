/*
 * Clickable guide row inflated into itself, padded 12dp left and 4dp right, whose height is always
 * 48dp.
 */
package com.tortefen.android.feature.upload.mvrx.review.editor.epoxy

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.tortefen.android.binding.ReviewEditorGuideBinding
import com.tortefen.common.util.dipIntToPixels

class ReviewEditorGuide : ConstraintLayout {

  // region Constructor

  @JvmOverloads
  constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(
    context,
    attrs,
    defStyleAttr
  )

  // endregion

  // region Initializing

  init {
    // attachToParent is true and the binding is not kept, because no code here touches the
    // inflated children later.
    ReviewEditorGuideBinding.inflate(
      context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
      this, true
    )
    setPadding(dipIntToPixels(12), 0, dipIntToPixels(4), 0)
  }

  // endregion

  // region Data Binding

  fun setOnClick(l: View.OnClickListener?) {
    setOnClickListener(l)
  }

  // endregion

  // region Measure

  override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
    // Width follows the parent's spec, but the height spec is replaced with exactly 48dp, so the
    // parent's height limit and wrap_content are ignored.
    super.onMeasure(
      widthMeasureSpec,
      MeasureSpec.makeMeasureSpec(dipIntToPixels(48), MeasureSpec.EXACTLY)
    )
  }

  // endregion
}
