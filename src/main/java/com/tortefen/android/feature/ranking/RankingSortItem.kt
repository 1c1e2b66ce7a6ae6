/*
 * Draws one row of the sort drawer, with a title, an optional description and a selection marker
 * inflated from a view binding, padded 12dp horizontally and fixed at 56dp tall. The setters are
 * independent and can be called in any order. setSelected both restyles the title and shows or
 * hides the marker, while the whole row acts as the click target.
 */
package com.tortefen.android.feature.ranking

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.tortefen.android.R
import com.tortefen.android.binding.ViewRankingSortItemBinding
import com.tortefen.common.util.dipIntToPixels
import com.tortefen.common.util.setHorizontalPadding
import com.tortefen.common.util.setTextAppearanceCompat

class RankingSortItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val binding: ViewRankingSortItemBinding

    init {
        // The two-argument inflate attaches the layout's views directly into this row.
        binding = ViewRankingSortItemBinding.inflate(context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater, this)
        setHorizontalPadding(dipIntToPixels(12))
    }

    // Each item always has a fixed height of 56dp
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The parent's height spec is discarded; the width spec passes through unchanged.
        super.onMeasure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(dipIntToPixels(56), View.MeasureSpec.EXACTLY))
    }

    fun setDescription(text: CharSequence?) {
        binding.description.text = text
    }

    fun setOnClick(listener: OnClickListener?) {
        // The listener goes on the row itself, so a tap anywhere on it triggers the click.
        setOnClickListener(listener)
    }

    fun setSelected(selected: Boolean?) {
        // A null value counts as unselected: the title switches between S15RegularGray100 and
        // S15BoldGray100, and the marker is GONE unless selected.
        binding.title.setTextAppearanceCompat(if (selected == true) R.style.S15BoldGray100 else R.style.S15RegularGray100)
        binding.selected.visibility = if (selected == true) View.VISIBLE else View.GONE
    }

    fun setTitle(title: CharSequence?) {
        binding.title.text = title
    }
}
