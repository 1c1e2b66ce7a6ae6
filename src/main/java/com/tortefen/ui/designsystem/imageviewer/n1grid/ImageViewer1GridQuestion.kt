/*
 * A vertical LinearLayout with a single question label. The colour setter tints the whole view's
 * background, and a tap anywhere on the view fires the click hook.
 */
package com.tortefen.ui.designsystem.imageviewer.n1grid

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.annotation.ColorInt
import app.ui.binding.ImageViewer1gridQuestionBinding

class ImageViewer1GridQuestion constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {
    constructor(context: Context) : this(context, null)

    private val viewBinding = ImageViewer1gridQuestionBinding.inflate(context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater, this)

    init {
        orientation = VERTICAL
    }

    fun setOnItemClicked(block: ((Int?) -> Unit)?) {
        // The block always receives null, since this view has no item index to report.
        setOnClickListener { block?.invoke(null) }
    }

    fun setQuestion(question: String?) {
        viewBinding.label.text = question
    }

    fun setQuestionColor(@ColorInt color: Int) {
        setBackgroundColor(color)
    }
}
