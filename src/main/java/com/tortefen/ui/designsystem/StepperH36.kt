/*
 * Provides a horizontal stepper with decrement and increment buttons on either side of a number,
 * which stays between 1 and max (at most 9999). Button clicks and outside callers both go through
 * setValue. setValue clamps the value, redraws the label and enables or disables each button at
 * its bound. It notifies valueChangeListener only when the stored step actually changes.
 */
package com.tortefen.ui.designsystem

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import app.ui.ColorIds
import app.ui.DrawableIds
import app.ui.binding.StepperH36Binding
import com.tortefen.common.util.dipIntToPixels
import com.tortefen.common.util.getColor
import com.tortefen.common.util.getDrawable
import com.tortefen.common.util.setBackgroundRes
import com.tortefen.common.util.setImageTintColor

class StepperH36 @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0) :
    LinearLayoutCompat(context, attributeSet, defStyleAttr) {

    private var step: Int = 1

    /**
     * Setting max clamps it to 1..9999. It does not re-clamp step or refresh the buttons; that
     * waits for the next setValue.
     */
    var max: Int = MAX
        set(value) {
            field = value.coerceIn(1, MAX)
        }

    private val binding: StepperH36Binding =
        StepperH36Binding.inflate(context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater, this)

    var valueChangeListener: ((Int) -> Unit)? = null

    init {
        showDividers = SHOW_DIVIDER_MIDDLE
        dividerDrawable = getDrawable(DrawableIds.vertical_divider_gray_20)
        setBackgroundRes(DrawableIds.rounded_rect_4_outline_gray_20)
        orientation = HORIZONTAL

        // Each click moves the step by one. At a bound the matching button is disabled, and
        // clamping in setValue would absorb any overshoot anyway.
        binding.decrement.setOnClickListener {
            setStep(step - 1)
        }

        binding.increment.setOnClickListener {
            setStep(step + 1)
        }
    }

    private fun updateButton(button: AppCompatImageView, enabled: Boolean) {
        button.isEnabled = enabled
        button.setImageTintColor(button.getColor(if (enabled) ColorIds.gray_100 else ColorIds.gray_20))
    }

    private fun setStep(step: Int) = setValue(step)

    fun setValue(value: Int) {
        val oldValue = this.step
        // With max 5, setValue(0) stores 1 and setValue(8) stores 5.
        this.step = value.coerceIn(1, max)
        binding.step.text = this.step.toString()

        // Decrement turns off at 1 and increment turns off at max; when max is 1, both are off.
        updateButton(binding.decrement, this.step > 1)
        updateButton(binding.increment, this.step < max)

        // Compares against the stored, clamped step.
        if (oldValue != this.step) {
            // The listener receives the clamped step. With step 4 and max 5, setValue(6)
            // fires with 5.
            valueChangeListener?.invoke(this.step)
        }
    }

    /**
     * The height is pinned to 36 dp; the width follows the parent's spec.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) =
        super.onMeasure(
            widthMeasureSpec,
            MeasureSpec.makeMeasureSpec(dipIntToPixels(36), MeasureSpec.EXACTLY),
        )

    companion object {
        private const val MAX = 9999
    }
}
