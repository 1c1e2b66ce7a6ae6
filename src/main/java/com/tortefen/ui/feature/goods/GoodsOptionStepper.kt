/*
 * Quantity stepper with minus and plus buttons around an editable number. Typing, button taps and
 * closing the keyboard never change step here; they only report a candidate value to
 * stepChangeListener, and the owner writes it back through step, whose setter redraws the text and
 * both buttons. When the keyboard hides, the typed value is clamped to 1..max and a toast explains
 * the change. The keyboard listener exists only for an Activity context and is registered while
 * the view is attached.
 */
package com.tortefen.ui.feature.goods

import android.app.Activity
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.ColorIds
import app.ui.StyleResourceIds
import app.ui.binding.GoodsOptionStepperBinding as ViewGoodsOptionStepperBinding
import com.tortefen.common.IdUtils
import com.tortefen.common.util.dipIntToPixels
import com.tortefen.common.util.getColor
import com.tortefen.common.util.setImageTintColor
import com.tortefen.common.util.toIntOrZero
import com.tortefen.ui.widgets.CustomToast
import com.tortefen.ui.widgets.CustomToast.Position
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener
import net.yslibrary.android.keyboardvisibilityevent.Unregistrar

/**
 * 상품 옵션 스테퍼
 */
class GoodsOptionStepper @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = ViewGoodsOptionStepperBinding.inflate(getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater, this)

    /**
     * Kept so that a new notice cancels the previous one instead of queuing behind it.
     */
    var toast: Toast? = null

    private var keyboardListener: KeyboardVisibilityEventListener? = null

    private var keyboardUnregistrar: Unregistrar? = null

    var step: Int = 0
        set(value) {
            // Stored before setText, so the text watcher's echo equals step in notifyStepChanged
            // and is not reported again.
            field = value

            val normalizedValue = value.coerceAtLeast(0)

            // Zero or less shows IdUtils.empty() instead of a number.
            binding.step.setText(
                if (normalizedValue == 0) IdUtils.empty() else normalizedValue.toString()
            )
            // Keeps the cursor at the end of the rewritten text.
            binding.step.setSelection(binding.step.text?.length ?: 0)

            // Minus is enabled only above 1: step 1 disables it and step 2 enables it. Plus is
            // enabled only below max.
            val minusAvailable = normalizedValue > 1
            binding.decrement.updateButtonState(minusAvailable)
            val plusAvailable = normalizedValue < max
            binding.increment.updateButtonState(plusAvailable)
        }

    /** [step] 값이 바꼈을 때 콜백을 받아볼 수 있다.*/
    var stepChangeListener: ((Int) -> Unit)? = null

    /** 상한값.*/
    var max: Int = MAXIMUM_STEP_VALUE
        /**  1 미만의 값이 설정될 수 없게 막는다. */
        set(value) {
            // Also caps at 9999. The plus button state is refreshed here against the current step.
            field = value.coerceIn(MINIMUM_STEP_VALUE, MAXIMUM_STEP_VALUE)
            // The minus button is left alone here, because its state depends only on step.
            binding.increment.updateButtonState(step.coerceAtLeast(0) < field)
        }

    init {
        (context as? Activity)?.let {
            // Created only for an Activity context; otherwise it stays null and onAttachedToWindow
            // registers nothing.
            keyboardListener = object : KeyboardVisibilityEventListener {
                override fun onVisibilityChanged(isKeyboardVisible: Boolean) {
                    if (!isKeyboardVisible) {
                        binding.step.clearFocus()

                        // With max 5, a typed 0 reports 1 with a toast, a typed 8 reports 5 with a
                        // toast, and a typed 3 reports 3.
                        val inputStep = binding.step.text.toString().toIntOrZero()
                        if (inputStep < MINIMUM_STEP_VALUE) {
                            toast?.cancel()
                            toast = CustomToast.buildFromText(
                                context,
                                "최소 구매 수량은 1개입니다",
                                Position.BottomPosition(dipIntToPixels(83)),
                                ColorIds.alpha_gray_90_97,
                                StyleResourceIds.S13RegularWhite,
                                dipIntToPixels(4).toFloat()
                            )
                            toast?.show()
                            notifyStepChanged(MINIMUM_STEP_VALUE)
                        } else if (inputStep > max) {
                            toast?.cancel()
                            toast = CustomToast.buildFromText(
                                context,
                                "남아있는 수량은 ${max}개 입니다",
                                Position.BottomPosition(dipIntToPixels(83)),
                                ColorIds.alpha_gray_90_97,
                                StyleResourceIds.S13RegularWhite,
                                dipIntToPixels(4).toFloat()
                            )
                            toast?.show()
                            notifyStepChanged(max)
                        } else {
                            notifyStepChanged(inputStep)
                        }
                    }
                }
            }
        }

        binding.step.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Reports each edit as it is typed, without clamping; the range is corrected only
                // when the keyboard hides.
                notifyStepChanged(s.toString().toIntOrZero())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

        binding.decrement.setOnClickListener {
            // Computed from the displayed text rather than from step, so it follows what the user
            // sees.
            notifyStepChanged(binding.step.text.toString().toIntOrZero() - 1)
        }

        binding.increment.setOnClickListener {
            notifyStepChanged(binding.step.text.toString().toIntOrZero() + 1)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Prevents a second registration. The Activity cast is reached only when keyboardListener
        // exists, and that requires an Activity context.
        if (keyboardUnregistrar == null) {
            keyboardUnregistrar = keyboardListener?.let { KeyboardVisibilityEvent.registerEventListener(context as Activity, it) }
        }
    }

    override fun onDetachedFromWindow() {
        // Unregistered and cleared so that a later attach registers again.
        keyboardUnregistrar?.unregister()
        keyboardUnregistrar = null
        super.onDetachedFromWindow()
    }

    private fun notifyStepChanged(step: Int) {
        // Drops values equal to the current step. This breaks the loop in which the owner sets
        // step and setText fires the watcher again.
        if (this.step != step) {
            stepChangeListener?.invoke(step)
        }
    }

    private fun AppCompatImageView.updateButtonState(isEnabled: Boolean) {
        // Disabled buttons ignore taps and are tinted gray_20 instead of gray_100.
        this.isEnabled = isEnabled
        this.setImageTintColor(
            this.getColor(
                if (isEnabled) ColorIds.gray_100 else ColorIds.gray_20
            )
        )
    }

    companion object {
        private const val MINIMUM_STEP_VALUE = 1
        private const val MAXIMUM_STEP_VALUE = 9999
    }

}
