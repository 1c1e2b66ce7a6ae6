/*
 * An ImageButton with a white background that shows one of two drawables. setCheck stores the flag
 * and swaps between checkResource and defaultResource, so both must be assigned before the first
 * setCheck call. setChecked only stores the flag and leaves the image unchanged.
 */
package com.tortefen.android.feature.tutorial.gender

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.widget.ImageButton

class GenderCheckBox : ImageButton {

    private var checked: Boolean = false
    var defaultResource: Int = 0
    var checkResource: Int = 0

    constructor(context: Context) : super(context) {
        setBackgroundColor(Color.WHITE)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        setBackgroundColor(Color.WHITE)
    }

    fun setCheck(checked: Boolean) {
        this.checked = checked
        if (checked) {
            setImageResource(checkResource)
        } else {
            setImageResource(defaultResource)
        }
    }

    fun setChecked(checked: Boolean) {
        this.checked = checked
    }
}
