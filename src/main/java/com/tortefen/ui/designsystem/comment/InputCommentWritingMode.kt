/*
 * Provides a fixed-height comment input bar with the user's profile image, an edit field, a send
 * button and a horizontal row of shortcut texts. Edits made through clearInput and setCommentText
 * raise the updatingText flag, so watchers added with addTextWatcher only hear edits made by the
 * user. applyState moves the send button through sending, success and failure, and clears the
 * input on success. Tapping a shortcut passes its text to the callback last given to setShortcuts.
 */
package com.tortefen.ui.designsystem.comment

import android.content.Context
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.DrawableIds
import app.ui.StyleResourceIds
import app.ui.binding.CommentWritingBinding as InputCommentWritingModeBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.tortefen.common.util.dipIntToPixels
import com.tortefen.common.util.setLeftPadding
import com.tortefen.common.util.setRightPadding
import com.tortefen.common.util.setTextAppearanceCompat
import com.tortefen.common.util.setTopPadding
import com.tortefen.common.util.setVisibleWhen

class InputCommentWritingMode(context: Context, attribute: AttributeSet) :
    ConstraintLayout(context, attribute) {
    /**
     * Public, so callers can reach the inner views directly as well as through the methods below.
     */
    val binding =
        InputCommentWritingModeBinding.inflate(this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater, this)

    // Set while the text is changed from code, so the watcher is not notified
    private var updatingText = false
    private val fixedHeight = dipIntToPixels(100)
    /**
     * Starts as a no-op so the field is never null; setShortcuts replaces it, and adapter clicks
     * read it at tap time.
     */
    private var onShortcutClick: ((shortcut: String) -> Unit) = {

    }

    enum class SendState {
        SENDING, SUCCESS, FAIL
    }

    /**
     * Each call adds one more listener, and each one skips changes made while updatingText is
     * true.
     */
    fun addTextWatcher(watcher: (Editable?) -> Unit) {
        binding.commentInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (updatingText.not()) {
                    watcher(s)
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })
    }

    fun clearInput() {
        updatingText = true
        binding.commentInput.editableText.clear()
        updatingText = false
    }

    fun setShortcuts(
        shortcuts: List<String>,
        onShortcutClick: (resultText: String) -> Unit
    ) {
        with(binding.commentShortcuts) {
            (layoutManager as LinearLayoutManager).orientation = LinearLayoutManager.HORIZONTAL
            adapter = ShortcutAdapter(shortcuts)
            this@InputCommentWritingMode.onShortcutClick = onShortcutClick
        }
    }

    fun getCommentEditable(): Editable = binding.commentInput.editableText

    /**
     * Copies the text first: if the argument is the field's own editable, as returned by
     * getCommentEditable, clearing would empty the source before it is appended.
     */
    fun setCommentText(editable: Editable) {
        updatingText = true
        val source = SpannableStringBuilder(editable)
        binding.commentInput.editableText.clear()
        binding.commentInput.editableText.append(source)
        updatingText = false
    }

    /**
     * Only assignments here update this value; applyState changes the button directly, so
     * afterwards this may not match what is shown.
     */
    var sendButtonVisible: Boolean = false
        set(value) {
            field = value

            binding.sendButton.setVisibleWhen(value)
        }

    /**
     * SENDING hides the button, SUCCESS also clears the text without notifying watchers, and FAIL
     * shows the button again with the text kept.
     */
    fun applyState(state: SendState) {
        when (state) {
            SendState.SENDING -> {
                binding.sendButton.setVisibleWhen(false)
            }
            SendState.SUCCESS -> {
                binding.sendButton.setVisibleWhen(false)
                clearInput()
            }
            SendState.FAIL -> {
                binding.sendButton.setVisibleWhen(true)
            }
        }
    }

    // The height is always fixed; only the width follows the parent
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(
            widthMeasureSpec,
            MeasureSpec.makeMeasureSpec(fixedHeight, MeasureSpec.EXACTLY)
        )
    }


    /**
     * Inner so its holders can call the enclosing view's onShortcutClick; each setShortcuts call
     * installs a new adapter.
     */
    inner class ShortcutAdapter(val shortcuts: List<String>) :
        RecyclerView.Adapter<ShortcutAdapter.ShortcutViewHolder>() {
        inner class ShortcutViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            init {
                view.setOnClickListener {
                    // NO_POSITION means the item is no longer bound, for example because it was
                    // removed before layout, so such taps are ignored.
                    val position = bindingAdapterPosition
                    if (position != RecyclerView.NO_POSITION) {
                        onShortcutClick(shortcuts[position])
                    }
                }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ShortcutViewHolder {
            return ShortcutViewHolder(
                with(AppCompatTextView(parent.context)) {
                    layoutParams = ConstraintLayout.LayoutParams(
                        ConstraintLayout.LayoutParams.WRAP_CONTENT,
                        dipIntToPixels(44)
                    )
                    setTextAppearanceCompat(StyleResourceIds.S13RegularGray100)
                    setLeftPadding(dipIntToPixels(12))
                    setRightPadding(dipIntToPixels(12))
                    setTopPadding(dipIntToPixels(16))
                    this
                }
            )
        }

        override fun onBindViewHolder(holder: ShortcutViewHolder, position: Int) {
            (holder.itemView as AppCompatTextView).text = shortcuts[position]
        }

        override fun getItemCount(): Int {
            return shortcuts.size
        }

    }

    fun setOnSendClick(listener: OnClickListener?) {
        binding.sendButton.setOnClickListener(listener)
    }

    /**
     * Loads the URL circle-cropped, with the oval profile shape as placeholder.
     */
    fun setUserProfileImage(userProfileImage: String?) {
        Glide
            .with(context)
            .load(userProfileImage)
            .placeholder(DrawableIds.shape_placeholder_oval_profile)
            .centerCrop()
            .apply(RequestOptions.circleCropTransform())
            .into(binding.userProfileImage)
    }
}
