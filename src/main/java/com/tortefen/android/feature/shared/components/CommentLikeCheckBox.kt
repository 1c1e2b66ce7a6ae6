/*
 * A clickable text view that acts as a like toggle for a comment, taking its label, color and icon
 * from the checked state, the thanks-style flag and likeCount. A click flips the checked state
 * first, so a caller that then runs toggleLike sends a like when the view became checked and an
 * unlike when it became unchecked. Results arrive on the main thread: success notifies
 * commentCheckListener with the new state and passes true to the callback, while failure passes
 * false and leaves the displayed state as it is.
 */
package com.tortefen.android.feature.shared.components

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.tortefen.android.R
import com.tortefen.android.api.ApiServiceManager
import com.tortefen.common.util.getString
import com.tortefen.common.util.setTextColorValue
import io.reactivex.android.schedulers.AndroidSchedulers

class CommentLikeCheckBox @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
  AppCompatTextView(context, attrs, defStyleAttr) {

  private var checked = false
  private var thanksStyle = false
  /**
   * Every assignment re-renders the label.
   */
  var likeCount = 0
    set(value) {
      field = value
      updateText()
    }

  var commentCheckListener: CommentCheckListener? = null

  interface CommentCheckListener {

    fun onCheckChanged(isChecked: Boolean)
  }

  init {
    isClickable = true
    setChecked(false)
    updateText()
  }

  private fun likeComment(
    userId: String,
    commentId: String,
    apiManager: ApiServiceManager,
    checkCallback: ((Boolean) -> Unit)?
  ) {

    apiManager.likeStyleComment(userId, commentId)
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe({
        commentCheckListener?.onCheckChanged(true)
        checkCallback?.invoke(true)
      }, { error ->
        error.printStackTrace()
        checkCallback?.invoke(false)
      })
  }

  private fun unlikeComment(
    userId: String,
    commentId: String,
    apiManager: ApiServiceManager,
    checkCallback: ((Boolean) -> Unit)?
  ) {

    apiManager.unlikeStyleComment(userId, commentId)
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe({
        commentCheckListener?.onCheckChanged(false)
        checkCallback?.invoke(true)
      }, { error ->
        error.printStackTrace()
        checkCallback?.invoke(false)
      })
  }

  private fun updateText() {
    val text =
      if (thanksStyle) {
        // Zero shows the bare label; any other count uses the counted string, e.g. 3 is formatted
        // into like_n_count or thanks_comment_n_count.
        if (likeCount == 0) {
          getString(R.string.thanks_comment)
        } else {
          getString(R.string.thanks_comment_n_count, likeCount)
        }
      } else {
        if (likeCount == 0) {
          getString(R.string.like)
        } else {
          getString(R.string.like_n_count, likeCount)
        }
      }

    setText(text)
  }

  fun toggleLike(
    userId: String?,
    commentId: String?,
    apiServiceManager: ApiServiceManager,
    checkCallback: ((Boolean) -> Unit)? = null
  ) {
    // With a null id nothing is sent and the callback is never called.
    if (userId != null && commentId != null) {
      if (checked) {
        likeComment(userId, commentId, apiServiceManager, checkCallback)
      } else {
        unlikeComment(userId, commentId, apiServiceManager, checkCallback)
      }
    }
  }

  override fun performClick(): Boolean {
    // Flipped before super dispatches to click listeners, so they already see the new state.
    setChecked(!checked)
    return super.performClick()
  }

  fun setChecked(checked: Boolean) {
    this.checked = checked

    if (checked) {
      setTextColorValue(ContextCompat.getColor(context, R.color.green))
      setCompoundDrawablesWithIntrinsicBounds(
        if (thanksStyle) R.drawable.ic_thumbs_up_16_solid else R.drawable.ic_like_16_fill,
        0,
        0,
        0
      )
    } else {
      setTextColorValue(ContextCompat.getColor(context, R.color.gray_50))
      setCompoundDrawablesWithIntrinsicBounds(
        if (thanksStyle) R.drawable.ic_thumbs_up_16_line else R.drawable.ic_like_16_line,
        0,
        0,
        0
      )
    }
  }

  /**
   * Reapplies the current checked state so the icon switches to the matching thanks or like set.
   */
  fun setInfo(thanksStyle: Boolean) {
    this.thanksStyle = thanksStyle
    setChecked(checked)
    updateText()
  }
}
