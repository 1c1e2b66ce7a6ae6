/*
 * Text chip for one answer whose look depends on its selected flag. answer and selected are plain
 * fields that only updateView applies, so it must be called after setting them.
 */
package com.tortefen.android.feature.upload.mvrx.review.editor.epoxy

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import com.tortefen.android.R
import com.tortefen.common.util.dipIntToPixels
import com.tortefen.common.util.setBackgroundResourceCompat
import com.tortefen.common.util.setPaddingHorizontal
import com.tortefen.common.util.setTextAppearanceCompat
import com.tortefen.network.model.content.review.ReviewGoodsQuestions

class ReviewEditorQuestionAnswer : AppCompatTextView {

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
    gravity = Gravity.CENTER_VERTICAL
    setPaddingHorizontal(dipIntToPixels(20))
  }

  // endregion

  // region View

  override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
    // Height is forced to exactly 34dp while width follows the parent's spec. With the 20dp side
    // padding and vertical centering, the text sits in the middle of the chip.
    super.onMeasure(
      widthMeasureSpec,
      MeasureSpec.makeMeasureSpec(dipIntToPixels(34), MeasureSpec.EXACTLY)
    )
  }

  // endregion

  // region Data Binding

  fun setOnClick(l: OnClickListener?) {
    setOnClickListener(l)
  }

  var answer: ReviewGoodsQuestions.Answer? = null

  var selected: Boolean? = null

  fun updateView() {
    text = answer?.text
    // Null and false both get the unselected outline and regular gray style; only true switches to
    // the bold style and the other outline.
    if (selected == true) {
      setBackgroundResourceCompat(R.drawable.rounded_rect_4_outline_1_gray_100)
      setTextAppearanceCompat(R.style.S13BoldGray100)
    } else {
      setBackgroundResourceCompat(R.drawable.rounded_rect_4_outline_0_5_gray_40)
      setTextAppearanceCompat(R.style.S13RegularGray70)
    }
  }

  // endregion
}
