/*
 * Horizontal white bar holding a delete button and an update button. The buttons come from an
 * inflated binding, and callers wire their click handlers through the two setters.
 */
package com.tortefen.android.feature.upload.mvrx.review.mylist.written

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.tortefen.android.R
import com.tortefen.android.binding.MyReviewWrittenListButtonsBinding
import com.tortefen.common.util.dipIntToPixels

class MyReviewWrittenListButtons
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    // The two-argument binding inflate attaches the layout's views directly under this
    // LinearLayout.
    private val binding = MyReviewWrittenListButtonsBinding.inflate(context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater, this)

    init {
        orientation = HORIZONTAL
        // Density-independent values become pixels here: 12 on the left, 14 on top, 12 on the
        // right and 12 at the bottom.
        setPadding(
            dipIntToPixels(12),
            dipIntToPixels(14),
            dipIntToPixels(12),
            dipIntToPixels(12)
        )
        setBackgroundResource(R.color.white)
    }

    // Passing null removes the delete button's listener.
    fun setOnDeleteButtonClick(listener: View.OnClickListener?) = binding.deleteButton.setOnClickListener(listener)

    fun setOnUpdateButtonClick(listener: View.OnClickListener?) = binding.updateButton.setOnClickListener(listener)
}
