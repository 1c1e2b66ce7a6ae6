/*
 * Vertical numeric keypad made of three inflated digit rows and one zero row. Each digit row gets
 * its own default and press drawables and a starting number. bindRow labels the row's keys
 * consecutively from that number. The zero row sets the drawables on its zero key and connects the
 * clear button to ClearButtonClickListener. Touches on keys are handled by BirthdayKeypadButton
 * itself, so the keypad only builds and configures the rows.
 */
package com.tortefen.android.feature.tutorial.birthday

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.tortefen.android.R

class BirthdayKeypad @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {

    init{
        orientation = LinearLayout.VERTICAL
        addView(createRow(R.drawable.birthday_keypad_first_row_default, R.drawable.birthday_keypad_first_row_press, 1))
        addView(createRow(R.drawable.birthday_keypad_second_row_default, R.drawable.birthday_keypad_second_row_press, 4))
        addView(createRow(R.drawable.birthday_keypad_third_row_default, R.drawable.birthday_keypad_third_row_press, 7))
        addView(createZeroRow())
    }

    private fun createRow(defaultResId: Int, pressResId: Int, startNum: Int) : View {
        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(R.layout.tutorial_birthday_keypad_row, null, false) as RelativeLayout
        val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        view.layoutParams = params
        // This sets the keypad's own gravity to center the rows, so every call repeats the same
        // value.
        gravity = Gravity.CENTER_HORIZONTAL
        bindRow(view, pressResId, defaultResId, startNum)
        return view
    }

    private fun createZeroRow(): View {
        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(R.layout.tutorial_birthday_keypad_zero_row, null, false) as RelativeLayout
        val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        view.layoutParams = params
        gravity = Gravity.CENTER_HORIZONTAL
        val zeroButton = view.findViewById<BirthdayKeypadButton>(R.id.zero)
        zeroButton.pressResId = R.drawable.birthday_keypad_last_row_press
        zeroButton.defaultResId = R.drawable.birthday_keypad_last_row_default
        // The default drawable is applied at build time so the key shows its idle state before any
        // touch. BirthdayKeypadButton swaps in pressResId on ACTION_DOWN.
        zeroButton.setBackgroundResource(zeroButton.defaultResId)
        view.findViewById<View>(R.id.clearButton).setOnClickListener(ClearButtonClickListener)
        return view
    }


    /**
     * The range skips the row's last child, and every other child must be a BirthdayKeypadButton
     * or the cast throws. For example, a row with four children and startNum 4 labels children 0
     * to 2 as 4, 5 and 6.
     */
    private fun bindRow(row: RelativeLayout, pressResId: Int, defaultResId: Int, startNum: Int) {
        (0..(row.childCount - 2)).forEach {
            val child = row.getChildAt(it) as BirthdayKeypadButton
            child.text = (startNum + it).toString()
            child.pressResId = pressResId
            child.defaultResId = defaultResId
            child.setBackgroundResource(child.defaultResId)
        }
    }

}
