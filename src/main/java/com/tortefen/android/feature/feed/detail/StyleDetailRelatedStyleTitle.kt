/*
 * Draws a header for related styles that is always 48dp tall, with a title and two buttons for
 * one-grid and two-grid view. setViewType tints the button of the current mode dark and the other
 * light. setOnViewTypeButtonClick only reports which mode was tapped and changes no tint itself.
 * The owner must call setViewType after a tap to move the highlight.
 */
package com.tortefen.android.feature.feed.detail

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.tortefen.android.R
import com.tortefen.android.binding.StyleDetailRelatedStyleTitleBinding
import com.tortefen.common.util.dipIntToPixels
import com.tortefen.common.util.getColor
import com.tortefen.common.util.setImageTintColor

class StyleDetailRelatedStyleTitle(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val binding =
        StyleDetailRelatedStyleTitleBinding.inflate(
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
            this
        )

    /**
     * 48dp converted to pixels once, when the view is built.
     */
    private val fixedHeight = dipIntToPixels(48)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The parent's height spec is replaced by an exact 48dp, so the header keeps that height
        // whatever the parent offers; the width spec is passed on unchanged.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(fixedHeight, MeasureSpec.EXACTLY))
    }

    fun setTitle(title: CharSequence?) {
        binding.title.text = title
    }

    /**
     * A null grid type leaves both tints as they were. Otherwise the selected button gets gray_100
     * and the other gets gray_30.
     */
    fun setViewType(gridType: GridType?) {
        gridType?.run {
            when (this) {
                GridType.ONE_GRID -> {
                    binding.viewType1GridButton.setImageTintColor(
                        getColor(R.color.gray_100)
                    )
                    binding.viewType2GridButton.setImageTintColor(
                        getColor(R.color.gray_30)
                    )
                }

                GridType.TWO_GRID -> {
                    binding.viewType1GridButton.setImageTintColor(
                        getColor(R.color.gray_30)
                    )
                    binding.viewType2GridButton.setImageTintColor(
                        getColor(R.color.gray_100)
                    )
                }
            }
        }
    }

    /**
     * The button listeners are set even when the callback is null, so the buttons stay clickable,
     * but a tap then does nothing.
     */
    fun setOnViewTypeButtonClick(listener: ((GridType) -> Unit)?) {
        binding.viewType1GridButton.setOnClickListener {
            listener?.invoke(GridType.ONE_GRID)
        }
        binding.viewType2GridButton.setOnClickListener {
            listener?.invoke(GridType.TWO_GRID)
        }
    }
}
