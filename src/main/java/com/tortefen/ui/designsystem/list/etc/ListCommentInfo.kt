/*
 * Info bar on a gray background with a bold label, a normal label and a close control, held at an
 * exact 40dp height.
 */
package com.tortefen.ui.designsystem.list.etc

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.ColorIds
import app.ui.binding.ListCommentInfoBinding
import com.tortefen.common.util.dipIntToPixels
import com.tortefen.common.util.setBackgroundColorResource

class ListCommentInfo @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: ListCommentInfoBinding =
        ListCommentInfoBinding.inflate(
            this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
            this
        )

    init {
        setBackgroundColorResource(ColorIds.gray_10)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The height spec is replaced by exactly 40dp, converted on each measure; width follows
        // the parent.
        super.onMeasure(
            widthMeasureSpec,
            View.MeasureSpec.makeMeasureSpec(dipIntToPixels(40), View.MeasureSpec.EXACTLY)
        )
    }

    fun setBoldLabel(label: CharSequence?) {
        var text = label
        // Labels over 14 characters are cut to their first 13 plus an ellipsis, so the result is
        // 14 long: a 20-character label shows 13 characters then "…", while one of exactly 14
        // stays whole. Null passes through unchanged.
        if (label != null && label.length > 14) {
            text = label.subSequence(0, 13).toString() + "…"
        }
        binding.boldLabel.text = text
    }

    fun setNormalLabel(label: CharSequence?) {
        binding.normalLabel.text = label
    }

    fun setOnClickClose(listener: View.OnClickListener?) {
        binding.close.setOnClickListener(listener)
    }
}
