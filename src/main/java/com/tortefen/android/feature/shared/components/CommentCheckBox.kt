/*
 * An image view that acts as a checkbox: a click flips its checked flag and swaps the background
 * and check icon to match. setChecked stores the flag and updates the drawables together. Both
 * constructors call setChecked(false), so a new box starts unchecked and already drawn.
 */
package com.tortefen.android.feature.shared.components

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import com.tortefen.android.R
import com.tortefen.common.util.setBackgroundCompat

class CommentCheckBox : ImageView {

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        isClickable = true
        setChecked(false)
    }

    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(context, attributeSet, defStyleAttr) {
        isClickable = true
        setChecked(false)
    }

    private var checked = false

    /**
     * Setting checkState changes only the flag and leaves the drawables as they are; setChecked
     * updates both.
     */
    var checkState: Boolean
        get() = checked
        set(value) {
            checked = value
        }

    val isChecked: Boolean
        get() = checked

    override fun performClick(): Boolean {
        // The flag is toggled before super, so click listeners already see the new state.
        setChecked(!isChecked)
        return super.performClick()
    }

    fun setChecked(value: Boolean) {
        checked = value
        if (checked) {
            setBackgroundCompat(R.drawable.checkbox_comment_selected)
            setImageResource(R.drawable.ic_check_white)
        } else {
            setBackgroundCompat(R.drawable.checkbox_comment_unselected)
            setImageDrawable(null)
        }
    }
}
