/*
 * A clickable frame that holds a centered send label and an indeterminate small spinner, showing
 * one at a time. Children are looked up by index, so the order of the addView calls in init must
 * match the SendButtonPart positions. The button starts with the label visible and styled as
 * Body2BoldGray200.
 */
package com.tortefen.android.feature.shared.components

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.widget.TextViewCompat
import com.tortefen.android.R

class CommentSendButton @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

  interface SendListener

  // Child index of each part within this layout
  enum class SendButtonPart(val position: Int) {
    Label(0),
    ProgressBar(1)
  }

  var sendListener: SendListener? = null
  /**
   * Public, so callers can set it without changing which child is visible.
   */
  var requesting = false

  init {

    val label = TextView(context).apply {
      layoutParams =
        LayoutParams(
          LayoutParams.WRAP_CONTENT,
          LayoutParams.WRAP_CONTENT
        ).apply { gravity = Gravity.CENTER }
      text = context.getString(R.string.send_comment)
    }
    addView(label)

    val progressBar =
      ProgressBar(context, null, android.R.attr.progressBarStyleSmall).apply {
        isIndeterminate = true
        layoutParams =
          LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
          ).apply { gravity = Gravity.CENTER }
      }
    addView(progressBar)

    isClickable = true

    showProgress(false)
    setLabelAppearance(false)
  }

  /**
   * Swaps which child is visible and stores the flag in requesting; for example, true hides the
   * label and shows the spinner.
   */
  private fun showProgress(requesting: Boolean) {
    if (requesting) {
      getChildAt(SendButtonPart.ProgressBar.position)?.visibility = View.VISIBLE
      getChildAt(SendButtonPart.Label.position)?.visibility = View.GONE
    } else {
      getChildAt(SendButtonPart.ProgressBar.position)?.visibility = View.GONE
      getChildAt(SendButtonPart.Label.position)?.visibility = View.VISIBLE
    }
    this.requesting = requesting
  }

  /**
   * True applies Body2BoldGray600 and false applies Body2BoldGray200; the cast requires child 0 to
   * be the TextView added in init.
   */
  fun setLabelAppearance(withinHintColor: Boolean) {
    if (withinHintColor) {
      TextViewCompat.setTextAppearance(
        getChildAt(SendButtonPart.Label.position) as TextView,
        R.style.Body2BoldGray600
      )
    } else {
      TextViewCompat.setTextAppearance(
        getChildAt(SendButtonPart.Label.position) as TextView,
        R.style.Body2BoldGray200
      )
    }
  }
}
