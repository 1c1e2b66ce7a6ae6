/*
 * Wraps an inflated view_gnb_main_item layout in a FrameLayout that fills its parent, and sets the
 * layout's text view to the string resource textId in upper case. titleView looks that text view
 * up again on each access.
 */
package com.tortefen.android.feature.main

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.StringRes
import com.tortefen.android.R

class GNBMainItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    @StringRes private var textId: Int = 0
) :
    FrameLayout(context, attrs, defStyleAttr) {

    val titleView: TextView
        get() = findViewById<View>(R.id.text) as TextView

    init {
        layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // Inflating with a null parent drops the root's XML layout attributes, so addView applies
        // FrameLayout's default params.
        val view = LayoutInflater.from(context).inflate(R.layout.view_gnb_main_item, null, false)
        view.findViewById<TextView>(R.id.text)!!.text = resources.getString(textId).uppercase()
        addView(view)
    }
}
