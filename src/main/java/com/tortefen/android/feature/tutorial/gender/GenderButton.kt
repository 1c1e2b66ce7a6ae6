/*
 * A vertical LinearLayout that stacks an image checkbox above a text label, both built from three
 * resource ids read from XML attributes. Each constructor calls applyAttributes, which reads the
 * ids and only then creates the two children, because the children copy those ids when they are
 * built. isChecked holds the state, and setCheckStatus copies it into the checkbox image. A tap on
 * the checkbox goes through CheckClickListener, which checks this button, asks the GenderGroup two
 * levels up to flip its siblings, and then forwards the tap to viewClickListener.
 */
package com.tortefen.android.feature.tutorial.gender

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.TextViewCompat
import com.tortefen.android.R
import com.tortefen.android.StyleableAttrs
import com.tortefen.common.util.dpToPx

class GenderButton : LinearLayout {

    /**
     * Drawable for the unchecked state; copied into GenderCheckBox.defaultResource when the
     * checkbox is created.
     */
    var iconResourceId: Int = 0

    var textResourceId: Int = 0

    /**
     * Drawable shown while checked; copied into GenderCheckBox.checkResource.
     */
    var checkResourceId: Int = 0

    /**
     * Set through setOnCheckListener; CheckClickListener calls it with this button after every
     * checkbox tap, whether or not the state changed.
     */
    var viewClickListener: OnClickListener? = null
    var checkButton: GenderCheckBox? = null
    var isChecked: Boolean = false

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        applyAttributes(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        applyAttributes(attrs)
    }

    private fun createCheckBox(): View {
        val checkBox = GenderCheckBox(context).apply {
            layoutParams = LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
            defaultResource = iconResourceId
            checkResource = this@GenderButton.checkResourceId
            // During construction isChecked is still false, so the checkbox starts with the
            // unchecked drawable.
            setCheck(this@GenderButton.isChecked)
            setOnClickListener(CheckClickListener(this, this@GenderButton))
        }
        return checkBox
    }

    private fun createLabel(): View {
        val textView = TextView(context).apply {
            val params = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
            params.gravity = Gravity.CENTER_HORIZONTAL
            params.topMargin = dpToPx(16)
            layoutParams = params

            TextViewCompat.setTextAppearance(this, R.style.Body2Gray800)
            gravity = Gravity.CENTER
            // Needs textResourceId to be assigned already, which applyAttributes does before
            // calling this.
            text = context.getString(textResourceId)
        }
        return textView
    }

    private fun applyAttributes(attrs: AttributeSet?) {
        attrs?.let {
            // The getResourceId indexes are positions in StyleableAttrs.GenderButton: 1 is the
            // icon, 2 the text and 0 the checked drawable. When an attribute is absent, the fixed
            // resource given as the second argument is used.
            val typedArray = context.obtainStyledAttributes(it, StyleableAttrs.GenderButton)
            iconResourceId = typedArray.getResourceId(1, R.drawable.male_check_icon_button)
            textResourceId = typedArray.getResourceId(2, R.string.male)
            checkResourceId = typedArray.getResourceId(0, R.drawable.grphc_gender_m_active)
            typedArray.recycle()
        }
        orientation = LinearLayout.VERTICAL
        // createCheckBox always builds a GenderCheckBox, so this cast holds.
        checkButton = createCheckBox() as GenderCheckBox
        addView(checkButton)
        addView(createLabel())
    }

    fun setCheckStatus(checked: Boolean) {
        isChecked = checked
        checkButton?.setCheck(checked)
    }

    /**
     * The listener is stored for CheckClickListener and is also set on the layout itself. A tap on
     * the plain label therefore reaches it directly and leaves the check state unchanged.
     */
    fun setOnCheckListener(listener: OnClickListener?) {
        viewClickListener = listener
        super.setOnClickListener(listener)
    }

    // Checks the button if it is not yet checked and lets the enclosing group update the other buttons.
    private class CheckClickListener(
        private val box: GenderCheckBox,
        private val button: GenderButton
    ) : View.OnClickListener {
        /**
         * A tap on an unchecked button sets it to true and calls selectButton(button, true), which
         * unchecks every other button in the group. A tap on a button that is already checked
         * changes nothing, but the listener still fires.
         */
        override fun onClick(v: View) {
            val isChecked = button.isChecked
            if (!isChecked) {
                button.setCheckStatus(!isChecked)
                // The box's parent is this GenderButton, whose parent must be a GenderGroup;
                // otherwise the cast throws ClassCastException.
                val parent = box.parent
                (parent.parent as GenderGroup).selectButton(button, button.isChecked)
            }
            button.viewClickListener?.onClick(button)
        }
    }
}
