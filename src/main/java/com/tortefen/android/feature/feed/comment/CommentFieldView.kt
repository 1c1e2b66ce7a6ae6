/*
 * A comment composer that wraps a text field, a row of tap-to-insert suggestions, a style check
 * button and a submit button. Suggestions write straight into the field at the current selection.
 * Submit turns the field's editable text into a JSON string and passes it to onClickSubmitButton,
 * then empties the composer. Callers drive the submit button's progress and label state through
 * showProgress and showLabel.
 */
package com.tortefen.android.feature.feed.comment

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonArray
import com.tortefen.android.R
import com.tortefen.android.app.TorteFenApp
import com.tortefen.android.binding.CommentFieldBinding
import com.tortefen.android.feature.shared.components.CommentEditText
import com.tortefen.android.feature.shared.components.CommentSendButton
import com.tortefen.common.empty
import com.tortefen.common.util.dipToPixels
import com.tortefen.common.util.setBackgroundColorResource
import com.tortefen.common.util.setBackgroundDrawableResource
import com.tortefen.common.util.setHorizontalMargin
import com.tortefen.common.util.setHorizontalPadding
import com.tortefen.common.util.setTextAppearanceCompat
import com.tortefen.network.model.content.comment.Comment
import kotlin.math.max
import kotlin.math.min

class CommentFieldView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Public, so callers can reach the child views directly.
     */
    val binding = CommentFieldBinding.inflate(context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater, this)

    /**
     * Feeds the horizontal suggestion row: each item, when tapped, writes its actualComment into
     * binding.commentField.
     */
    inner class SuggestionAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        inner class EmojiViewHolder : SuggestionViewHolder(
                AppCompatTextView(context).apply {
                    setLayoutParams(ConstraintLayout.LayoutParams(dipToPixels(50.0f), ViewGroup.LayoutParams.MATCH_PARENT))
                    setTextAppearanceCompat(R.style.H1BoldGray900)
                    gravity = Gravity.CENTER
                }
        ) {
            // Selection offsets are clamped to 0, and min/max orders them, since a backward
            // selection has start after end; start 5 and end 2 replace the range 2..5 with the
            // emoji.
            override fun bind(comment: String) {
                val commentField = binding.commentField
                val start = max(commentField.selectionStart, 0)
                val end = max(commentField.selectionEnd, 0)
                commentField.text.replace(min(start, end), max(start, end), comment)
            }
        }

        inner class ShortcutViewHolder : SuggestionViewHolder(
            AppCompatTextView(context).apply {
                setLayoutParams(ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT).apply {
                    setHorizontalMargin(dipToPixels(5.0f))
                })
                setHorizontalPadding(dipToPixels(12.0f))
                setBackgroundDrawableResource(R.drawable.shape_text_short_cut)
                setTextAppearanceCompat(R.style.Body2DarkGreen)
                gravity = Gravity.CENTER
            }
        ) {
            override fun bind(comment: String) {
                val commentField = binding.commentField
                val start = max(commentField.selectionStart, 0)
                val end = max(commentField.selectionEnd, 0)
                // Pads the shortcut with spaces so it stays apart from the surrounding text
                val text = when {
                    start == 0 -> "$comment "
                    end == commentField.text.length -> " $comment"
                    else -> " $comment "
                }
                commentField.text.replace(min(start, end), max(start, end), text)
            }
        }

        abstract inner class SuggestionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            abstract fun bind(comment: String)

            init {
                // The holder's current adapter position picks the item, so every holder type
                // shares this one click path into bind.
                itemView.setOnClickListener { bind(items[adapterPosition].actualComment) }
            }
        }

        // Each entry becomes one TextShortCut, built from its key and its value.
        private val labels = mapOf(
                "정보좀요" to "정보좀요",
                "담아가요" to "담아가요"
        )

        private val emojis = listOf("❤️", "🙌", "🔥", "👏", "😢", "😍", "😮", "😂")

        // Text shortcuts come first, then emojis: 2 labels and 8 emojis give 10 items, with
        // positions 0–1 text and 2–9 emoji.
        private val items = listOf(
                labels.map { TextShortCut(it.key, it.value) },
                emojis.map { EmojiShortCut(it) }
        ).flatten()

        override fun getItemCount(): Int = items.size

        override fun getItemViewType(position: Int): Int {
            // View type 0 means a text shortcut and 1 anything else; getOrNull sends an
            // out-of-range position to 1. onCreateViewHolder relies on the same two numbers.
            return if (items.getOrNull(position) is TextShortCut) 0 else 1
        }

        // Only sets the displayed text. What gets inserted comes from actualComment in the click
        // listener.
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val item = items[position]
            (holder.itemView as? AppCompatTextView)?.text = when (item) {
                is TextShortCut -> item.text
                is EmojiShortCut -> item.emoji
                else -> empty()
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return if (viewType == 0) ShortcutViewHolder() else EmojiViewHolder()
        }
    }

    /**
     * Receives the JSON string, whether the style button was checked, and the field's
     * saveCommentData.
     */
    var onClickSubmitButton: ((String, Boolean, JsonArray) -> Unit)? = null

    init {
        setBackgroundColorResource(R.color.white)
        binding.commentShortcuts.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = SuggestionAdapter()
        }
        binding.informStyleCheckButton.setOnClickListener {
            binding.commentField.toggleInfoStyle(binding.informStyleCheckButton.isChecked)
        }
        // performClick toggles the button and runs the same listener as tapping the button itself,
        // so the label and the button stay in step.
        binding.showStyleInfoLabel.setOnClickListener {
            binding.informStyleCheckButton.performClick()
        }
        // Gives the field a reference to the style button.
        binding.commentField.infoOptionCheckButton = binding.informStyleCheckButton
        binding.commentField.commentChangedListener = object : CommentEditText.CommentChangedListener {
            override fun onCommentChanged(text: String) {
                // The submit button looks enabled only while the text has non-blank content.
                binding.submitButton.setLabelAppearance(text.isNotBlank())
            }
        }
        binding.submitButton.setOnClickListener {
            // Blank or null text sends nothing and leaves the composer as it is.
            if (binding.commentField.text.isNullOrBlank()) {
                return@setOnClickListener
            }

            val field = binding.commentField
            val editable = field.editableText
            val json = Comment.convertEditableToJsonString(editable, field.saveCommentData, field.mentionedMap, binding.informStyleCheckButton.isChecked, TorteFenApp.getInstance().getGson())

            // The callback runs only when conversion returns non-null JSON.
            json?.let {
                onClickSubmitButton?.invoke(json, binding.informStyleCheckButton.isChecked, field.saveCommentData)
            }

            // The composer is cleared and the button unchecked even when no JSON was produced.
            field.clearComposer()
            binding.informStyleCheckButton.setChecked(false)
        }
    }

    fun addMention(id: String, name: String) {
        binding.commentField.addMention(id, name)
    }

    fun setAuthor(isAuthor: Boolean) {
        binding.commentField.setAuthor(isAuthor)
    }

    /**
     * Children are found by the index each SendButtonPart carries; a missing child is skipped
     * through ?.
     */
    fun showProgress() {
        binding.submitButton.apply {
            getChildAt(CommentSendButton.SendButtonPart.ProgressBar.position)?.visibility = View.VISIBLE
            getChildAt(CommentSendButton.SendButtonPart.Label.position)?.visibility = View.GONE
        }
    }

    /**
     * Reverses showProgress, bringing back the label and hiding the progress bar.
     */
    fun showLabel() {
        binding.submitButton.apply {
            getChildAt(CommentSendButton.SendButtonPart.ProgressBar.position)?.visibility = View.GONE
            getChildAt(CommentSendButton.SendButtonPart.Label.position)?.visibility = View.VISIBLE
        }
    }

    /**
     * Unlike a submit, this leaves the style button's checked state untouched.
     */
    fun clear() {
        binding.commentField.clearComposer()
    }

    /**
     * Hides both the style button and its label, which otherwise forwards clicks to the button.
     */
    fun hideStyleInfo() {
        binding.informStyleCheckButton.visibility = View.GONE
        binding.showStyleInfoLabel.visibility = View.GONE
    }

    companion object
}
