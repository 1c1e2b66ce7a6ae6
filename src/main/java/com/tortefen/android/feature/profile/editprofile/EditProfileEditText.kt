/*
 * Wraps a title, an input field and a message line into one profile form field, inflated from
 * EditProfileEditTextBinding into this layout. Each text change goes first to the registered
 * callback. Then, when a length limit is set, it drives a character counter shown in the message
 * line. setTextLengthLimit stores maxLength and installs a matching LengthFilter, so the counter
 * and the cap agree. Error text from setError and the counter share the message line, so whichever
 * runs last wins.
 */
package com.tortefen.android.feature.profile.editprofile

import android.annotation.SuppressLint
import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.tortefen.android.binding.EditProfileEditTextBinding
import com.tortefen.common.IdUtils

@SuppressLint("SetTextI18n")
class EditProfileEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val binding: EditProfileEditTextBinding

    /**
     * Integer.MAX_VALUE means no limit, and the watcher skips the counter entirely in that case.
     */
    private var maxLength: Int = Integer.MAX_VALUE

    /**
     * Starts as a no-op so the watcher can call it unconditionally before any caller registers
     * one.
     */
    private var textChangedCallback: (String?) -> Unit = EditProfileEditTextNoOp

    init {
        binding = EditProfileEditTextBinding.inflate(
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
            this
        )

        binding.input.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Runs before the counter logic on every change, including programmatic setText
                // calls.
                textChangedCallback(s?.toString())
                if (s != null && maxLength != Integer.MAX_VALUE) {
                    when {
                        // The counter appears past half the limit and turns to error past 90%.
                        // With maxLength 20, 11 characters shows 11/20, 19 or 20 marks it as an
                        // error, and the LengthFilter stops input at 20.
                        s.length > maxLength * 0.5 -> {
                            val isFull = s.length > maxLength * 0.9
                            // input = false keeps the input field itself unactivated while
                            // counting.
                            updateInputState(
                                "${s.length}/$maxLength",
                                error = isFull,
                                input = false
                            )
                        }
                        else -> binding.errorMessage.text = IdUtils.empty()
                    }
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
    }

    /**
     * Both activation states need a non-null message, so passing null clears both highlights as
     * well as the text.
     */
    private fun updateInputState(errorMessage: CharSequence?, error: Boolean, input: Boolean) {
        binding.input.isActivated = input && errorMessage != null
        binding.errorMessage.isActivated = error && errorMessage != null
        binding.errorMessage.text = errorMessage
    }

    val inputText: CharSequence
        get() = binding.input.text ?: IdUtils.empty()

    /**
     * Highlights both the input and the message, while a null message resets both instead.
     */
    fun setError(errorMessage: CharSequence?) {
        updateInputState(errorMessage, error = true, input = true)
    }

    fun setHint(hint: CharSequence?) {
        binding.input.hint = hint
    }

    fun setImeOptions(imeOption: Int?) {
        imeOption?.let { binding.input.imeOptions = it }
    }

    fun setInputType(inputType: Int?) {
        inputType?.let { binding.input.inputType = it }
    }

    fun setMaxLines(maxLines: Int?) {
        maxLines?.let {
            // A single line uses setSingleLine, which also stops newline entry, rather than only
            // capping the line count.
            if (maxLines == 1) {
                binding.input.setSingleLine(true)
            } else {
                binding.input.maxLines = maxLines
            }
        }
    }

    fun setOnInputClick(onClick: OnClickListener?) {
        if (onClick != null) {
            // Turning off touch focus lets a tap reach the click listener instead of opening the
            // keyboard. Null leaves the field editable.
            binding.input.isFocusableInTouchMode = false
            binding.input.setOnClickListener(onClick)
        }
    }

    fun setText(text: CharSequence?) {
        // Skipping equal text avoids firing the watcher and callback again and moving the cursor,
        // for example when state echoes back what the user typed.
        if (binding.input.text?.toString() == text?.toString()) {
            return
        }
        binding.input.setText(text)
        // Puts the cursor at the end of the new text.
        binding.input.setSelection(binding.input.length())
    }

    fun setTextChanged(textChanged: ((String?) -> Unit)?) {
        // Null keeps the previous callback.
        if (textChanged != null) {
            textChangedCallback = textChanged
        }
    }

    fun setTextLengthLimit(length: Int) {
        maxLength = length
        // Replaces any other filters on the field.
        binding.input.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(length))
    }

    fun setTitle(title: CharSequence?) {
        binding.title.text = title
    }

    fun clearTextLengthLimit() {
        setTextLengthLimit(Integer.MAX_VALUE)
    }

    private object EditProfileEditTextNoOp : (String?) -> Unit {
        override fun invoke(text: String?) {
            // No Operation
        }
    }
}
