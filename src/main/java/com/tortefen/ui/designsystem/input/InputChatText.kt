/*
 * Chat input view that inflates its binding into itself and exposes the input's text and the send
 * button's click listener.
 */
package com.tortefen.ui.designsystem.input

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.ChatInputBinding as InputChatTextBinding

class InputChatText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Created during construction with this view as parent; text and the send listener both read
     * and write through it.
     */
    private val binding: InputChatTextBinding = InputChatTextBinding.inflate(
        this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
        this
    )

    /**
     * Reading converts the input's current text to a String, giving null only when that text is
     * null.
     */
    var text: String?
        get() = binding.input.text?.toString()
        set(value) {
            binding.input.setText(value)
        }

    fun setOnSendButtonClickListener(listener: View.OnClickListener?) {
        binding.sendButton.setOnClickListener(listener)
    }
}
