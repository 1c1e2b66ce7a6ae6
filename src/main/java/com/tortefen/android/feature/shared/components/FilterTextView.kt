package com.tortefen.android.feature.shared.components

import android.content.Context
import android.util.AttributeSet
import android.widget.Checkable
import android.widget.TextView

class FilterTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet, defStyle: Int = android.R.attr.textViewStyle) :
        TextView(context, attrs, defStyle), Checkable {
    /**
     * Added to the drawable state while checked, so state-list drawables can match it.
     */
    private val checkedStateArray = intArrayOf(android.R.attr.state_checked)

    /**
     * Indicates the view's checked status.
     */
    private var checked: Boolean = false

    /**
     * Property-style access to isChecked/setChecked.
     */
    var checkState: Boolean
        get() = isChecked
        set(value) {
            isChecked = value
        }

    init {
        init()
    }

    private fun init() {

    }


    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // Add the state check property to the View since buttons
        // do not have this property:
        val drawableState = super.onCreateDrawableState(extraSpace + 1)

        // If the current state is check then
        // merge the states:
        if (isChecked) {
            mergeDrawableStates(drawableState, checkedStateArray)
        }
        return drawableState
    }

    override fun isChecked(): Boolean {
        return checked
    }

    override fun setChecked(checked: Boolean) {
        // The flag is stored, then the drawable state is rebuilt so onCreateDrawableState reads it.
        this.checked = checked
        refreshDrawableState()
    }

    override fun toggle() {
        isChecked = !isChecked
    }
}
