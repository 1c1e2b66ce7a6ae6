/*
 * An EditText for composing comments that can hold a bold prefix at its start and colored mention
 * spans appended at its end. A text watcher reports every change to commentChangedListener and,
 * while the linked CommentCheckBox is checked, restores the prefix if editing removed it.
 * toggleInfoStyle adds or strips the prefix. addMention appends a colored nickname and records it
 * in mentionedMap, which containsMention checks before scanning spans.
 */
package com.tortefen.android.feature.shared.components

import android.content.Context
import android.graphics.Typeface
import android.text.Editable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.widget.EditText
import androidx.core.content.ContextCompat
import com.google.gson.JsonArray
import com.tortefen.android.R
import java.util.HashMap

class CommentEditText : EditText {
  /**
   * Replaced rather than cleared by resetSaveCommentData, so a reference taken earlier keeps its
   * old contents.
   */
  var saveCommentData = JsonArray()
  /**
   * Keys are nicknames and values are user ids; addMention creates the map on first use.
   */
  var mentionedMap: HashMap<String, String>? = null
  var commentChangedListener: CommentChangedListener? = null
  var infoOptionCheckButton: CommentCheckBox? = null
  private var author = false

  constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

  constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
    context,
    attrs,
    defStyle
  )

  init {
    addTextChangedListener(object : TextWatcher {
      override fun afterTextChanged(s: Editable?) {
        commentChangedListener?.onCommentChanged(text.toString())
        infoOptionCheckButton?.run {
          // If the user deleted the prefix while the box is checked, the whole text is replaced by
          // just the prefix. That setText enters this watcher again, but the prefix is then
          // present, so it stops after one extra pass.
          if (isChecked && !containsInfoStyleText()) {
            resetInfoStyle()
          }
        }
      }

      override fun beforeTextChanged(
        s: CharSequence?,
        start: Int,
        count: Int,
        after: Int
      ) {
      }

      override fun onTextChanged(
        s: CharSequence?,
        start: Int,
        before: Int,
        count: Int
      ) {
      }
    })
  }

  private fun prependInfoStyle() {
    val sb = text
    sb.insert(0, buildInfoStyleText())
    setSelection(sb.length)
  }

  private fun buildInfoStyleText() =
    SpannableStringBuilder(infoStyleText).apply {
      setSpan(
        StyleSpan(Typeface.BOLD),
        0,
        infoStyleText.length,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
      )
    }

  /**
   * Read on every access, so the prefix inserted and the length later deleted both follow the
   * current author flag; the non-author wording ends with a space.
   */
  private val infoStyleText
    get() =
      if (author) context.getString(R.string.info_share) else "${context.getString(R.string.not_style_uploader)} "

  private fun startsWithInfoStyle(): Boolean {
    val sb = text
    val spans =
      sb.getSpans(0, text.length, StyleSpan::class.java)
    if ((spans?.size ?: 0) > 0) {
      val styleSpan = spans[0]
      // Only the first StyleSpan returned is checked: it must be bold and start at index 0, and
      // the prefix wording must also appear somewhere in the text, compared ignoring case.
      return styleSpan is StyleSpan && styleSpan.style == Typeface.BOLD
              && sb.getSpanStart(spans[0]) == 0
              && containsInfoStyleText()
    }
    return false
  }

  private fun containsInfoStyleText(): Boolean =
    text.toString().contains(infoStyleText, true)

  private fun removeInfoStyle() {
    val sb = text
    // Deletes by length alone; toggleInfoStyle calls this only after startsWithInfoStyle has
    // confirmed the prefix.
    sb.delete(0, infoStyleText.length)
    setSelection(sb.length)
  }

  private fun resetInfoStyle() {
    setText(buildInfoStyleText())
    setSelection(text.length)
  }

  fun buildMentionText(
    mentionSpans: Array<ForegroundColorSpan>?,
    nickname: String
  ): String {
    // A non-null span array yields a leading space, e.g. nickname "abc" becomes " abc"; null gives
    // the bare nickname.
    return (if (mentionSpans != null) " " else "") + nickname
  }

  fun buildMentionSpan(text: String): SpannableStringBuilder {
    return SpannableStringBuilder(text).apply {
      setSpan(
        ForegroundColorSpan(
          ContextCompat.getColor(
            context,
            R.color.color_point_light_mode
          )
        ), 0, text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
      )
    }
  }

  fun containsMention(nickname: String?): Boolean {
    // Spans are scanned only when the nickname is already a key in mentionedMap, and each colored
    // span's text is then compared with it.
    return if (mentionedMap?.containsKey(nickname) == true) {
      text.getSpans(0, length(), ForegroundColorSpan::class.java).any {
        // Skip the leading space placed before each mention
        nickname == getText().subSequence(
          getText().getSpanStart(it) + 1,
          getText().getSpanEnd(it)
        ).toString()
      }
    } else false
  }

  fun clearComposer() {
    resetSaveCommentData()
    mentionedMap?.clear()
    // Fires the watcher with empty text, so a still-checked info box puts the prefix straight
    // back.
    setText("")
  }

  fun addMention(userId: String?, nickname: String?) {
    // A nickname already mentioned is ignored, and a null id or nickname adds nothing.
    if (containsMention(nickname)) return

    if (userId != null && nickname != null) {
      append(
        buildMentionSpan(
          buildMentionText(
            editableText?.getSpans(
              0, editableText.toString().length,
              ForegroundColorSpan::class.java
            ),
            nickname
          )
        )
      )

      if (mentionedMap === null) {
        mentionedMap = hashMapOf()
      }
      mentionedMap!![nickname] = userId
    }
  }

  fun toggleInfoStyle(isChecked: Boolean) {
    if (isChecked) {
      if (!startsWithInfoStyle()) {
        prependInfoStyle()
      }
    } else {
      if (startsWithInfoStyle()) {
        removeInfoStyle()
      }
    }
  }

  fun resetSaveCommentData() {
    saveCommentData = JsonArray()
  }

  fun setAuthor(isAuthor: Boolean) {
    author = isAuthor
  }

  interface CommentChangedListener {

    fun onCommentChanged(comment: String)
  }
}
