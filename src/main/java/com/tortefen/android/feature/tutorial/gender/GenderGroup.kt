/*
 * A LinearLayout whose children must all be GenderButton instances. selectButton walks them by
 * index from 0 up to the last child and gives every button except the given one the opposite of
 * checked. With no children the loop is skipped, and any other kind of child throws
 * ClassCastException.
 */
package com.tortefen.android.feature.tutorial.gender

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

class GenderGroup : LinearLayout {

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    // Gives every child button other than the given one the opposite check state.
    fun selectButton(button: GenderButton, checked: Boolean) {
        // holders is the last valid index, or -1 when there are no children.
        val holders = childCount - 1
        if (holders >= 0) {
            var index = 0
            while (true) {
                val view = getChildAt(index) as GenderButton
                if (view != button) {
                    view.setCheckStatus(!checked)
                }
                if (index == holders) {
                    break
                }
                ++index
            }
        }
    }
}
