/*
 * A RelativeLayout that holds one inflated birthdate_input view. Its label shows the text for
 * labelResId, or is hidden when that is 0. getText reads the inputField's text.
 */
package com.tortefen.android.feature.tutorial.birthday

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import com.tortefen.android.R

class BirthdateInputField @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : RelativeLayout(context, attrs, defStyle) {

    var labelResId: Int = 0
    var margin: Int = 0

    /**
     * init runs before a caller can set labelResId, so the field built here has its label hidden.
     * Calling setup again adds a second field.
     */
    init{
        setup()
    }

    private fun createField(): View {
        val view = LayoutInflater.from(context).inflate(R.layout.birthdate_input, null, false)
        val label = view.findViewById<TextView>(R.id.fieldLabel)
        if (labelResId != 0) {
            label.text = label.context.getText(labelResId)
        }
        label.visibility = if (labelResId == 0) GONE else VISIBLE
        return view
    }


    fun setup() {
        this.layoutParams = LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        this.addView(createField())
    }

    /**
     * The cast requires the TextView's text to be a String instance.
     */
    fun getText(): String = (findViewById<TextView>(R.id.inputField)).text as String

}
