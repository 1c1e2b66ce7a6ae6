/*
 * Question block with a title and a horizontal carousel of answer chips. Callers set answers,
 * selectedAnswerId and onClickAnswer, then call updateAnswers, which rebuilds the carousel models.
 * Taps report the answer id back but do not change the selection themselves.
 */
package com.tortefen.android.feature.upload.mvrx.review.editor.epoxy

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.tortefen.android.binding.ReviewEditorQuestionBinding
import com.tortefen.common.util.dipIntToPixels
import com.tortefen.common.util.setBottomPadding
import com.tortefen.common.util.setPaddingHorizontal
import com.tortefen.network.model.content.review.ReviewGoodsQuestions

class ReviewEditorQuestion : LinearLayout {

  // region Constructor

  @JvmOverloads
  constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(
    context,
    attrs,
    defStyleAttr
  )

  private val binding =
    ReviewEditorQuestionBinding.inflate(
      context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
      this
    )

  // endregion

  // region Initializing

  init {
    orientation = VERTICAL
    setPaddingHorizontal(dipIntToPixels(12))
    setBottomPadding(dipIntToPixels(30))

    binding.answersCarousel.apply {
      // Removing the animator avoids change animations each time a new selection rebuilds the
      // models.
      itemAnimator = null
      setPaddingDp(0)
      setItemSpacingDp(8)
      setHasFixedSize(true)
    }
  }

  // endregion

  // region Data Binding

  fun setQuestionTitle(text: CharSequence?) {
    binding.question.text = text
  }

  var answers: List<ReviewGoodsQuestions.Answer>? = null
  var selectedAnswerId: String? = null
  var onClickAnswer: ((String) -> Unit)? = null

  /**
   * Each model is keyed by "answer" plus the answer id and is marked selected when its id equals
   * selectedAnswerId. For example, ids a and b with selectedAnswerId b mark only b. Null answers
   * clear the carousel.
   */
  fun updateAnswers() {
    binding.answersCarousel.setModels(
      answers?.map { answer ->
        ReviewEditorQuestionAnswerModel()
          .withIds("answer", answer.id)
          .withAnswer(answer)
          .withSelected(answer.id == selectedAnswerId)
          .withOnClick(AnswerClickListener(answer, this))
      } ?: listOf()
    )
  }

  // endregion

  // region Object

  private class AnswerClickListener(
    private val answer: ReviewGoodsQuestions.Answer,
    private val question: ReviewEditorQuestion
  ) : OnClickListener {

    /**
     * onClickAnswer is read at tap time, so replacing it later needs no rebuild.
     */
    override fun onClick(v: View?) {
      question.onClickAnswer?.invoke(answer.id)
    }
  }

  // endregion
}
