/*
 * Provides a text-input sign-up field whose properties write straight into a bound EditText and
 * its title and hint views. Each text change shows or hides the clear button and forwards the new
 * text to onFieldModified.
 */
package com.tortefen.android.feature.intro

import android.content.Context
import android.text.InputFilter
import android.text.InputType
import android.util.AttributeSet
import android.view.LayoutInflater
import com.tortefen.android.binding.SignUpFieldFormBinding
import com.tortefen.common.IdUtils
import com.tortefen.common.util.addOnTextChangedListener
import com.tortefen.common.util.clearText
import com.tortefen.common.util.setVisibleWhen

/**
 * 입력 필드가 있는 회원가입 폼 커스텀 뷰
 */
class SignUpFieldFormView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyledAttrs: Int = 0
) : SignUpFormView(context, attrs, defStyledAttrs) {

    private val binding: SignUpFieldFormBinding =
        SignUpFieldFormBinding.inflate(context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater, this)

    var fieldGuide: String? = null
        set(value) {
            binding.field.hint = value
        }

    override var fieldTitle: String? = null
        set(value) {
            binding.title.text = value
        }
    var fieldText: String = IdUtils.empty()
        set(value) {
            binding.field.setText(value)
        }
    /**
     * A blank value hides the hint view, and any other value shows it with that text.
     */
    var fieldHintText: String = IdUtils.empty()
        set(value) {
            if (value.isBlank()) {
                binding.fieldHint.setVisibleWhen(false)
            } else {
                binding.fieldHint.text = value
                binding.fieldHint.setVisibleWhen(true)
            }
        }
    var fieldInputFilter: InputFilter.LengthFilter? = null
        set(value) {
            binding.field.filters = arrayOf(value)
        }
    var fieldInputType: Int = InputType.TYPE_CLASS_TEXT
        set(value) {
            // Changing the inputType can replace the typeface, since password variations use
            // monospace, so the current typeface is saved and put back.
            val typeface = binding.field.getTypeface()
            binding.field.inputType = value
            binding.field.setTypeface(typeface)
        }
    var onFieldModified: ((String) -> Unit)? = null

    init {

        binding.field.addOnTextChangedListener { text, _, _, _ ->
            binding.clearFieldButton.visibility = if (text.isNullOrBlank()) INVISIBLE else VISIBLE

            onFieldModified?.invoke(text.toString())
        }
        binding.clearFieldButton.setOnClickListener {
            // This only clears the text; hiding the button and notifying onFieldModified are left
            // to the listener above.
            binding.field.clearText()
        }
    }

}
