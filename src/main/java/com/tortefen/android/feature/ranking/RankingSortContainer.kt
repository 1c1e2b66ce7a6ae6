/*
 * Shows a row of daily, weekly and monthly period buttons plus a separate sort button, inflated
 * from a view binding and padded horizontally by 6dp. Tapping a period button first reports the
 * matching PeriodicalType through onPeriodicalTypeButtonClick, then restyles all three so only the
 * tapped one uses the bold text appearance. The owner drives the sort button's click, text and
 * visibility entirely through the setters, and the container keeps no selected value beyond the
 * text styles.
 */
package com.tortefen.android.feature.ranking

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.tortefen.android.R
import com.tortefen.android.binding.ViewRankingSortContainerBinding
import com.tortefen.common.util.dipIntToPixels
import com.tortefen.common.util.setHorizontalPadding
import com.tortefen.common.util.setTextAppearanceCompat
import com.tortefen.network.model.shop.PeriodicalType

class RankingSortContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val binding: ViewRankingSortContainerBinding

    /**
     * Set by the owner; while null, a tap only changes the button styles.
     */
    var onPeriodicalTypeButtonClick: ((PeriodicalType) -> Unit)? = null

    init {
        // The two-argument inflate attaches the layout's views straight into this container, with
        // this as their parent.
        binding = ViewRankingSortContainerBinding.inflate(context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater, this)
        setHorizontalPadding(dipIntToPixels(6))

        // The callback runs before the restyle, and nothing here applies an initial selection, so
        // no button is restyled by this class until the first tap.
        binding.dailyButton.setOnClickListener {
            onPeriodicalTypeButtonClick?.invoke(PeriodicalType.DAILY)
            binding.dailyButton.setButtonSelected(true)
            binding.weeklyButton.setButtonSelected(false)
            binding.monthlyButton.setButtonSelected(false)
        }
        binding.weeklyButton.setOnClickListener {
            onPeriodicalTypeButtonClick?.invoke(PeriodicalType.WEEKLY)
            binding.dailyButton.setButtonSelected(false)
            binding.weeklyButton.setButtonSelected(true)
            binding.monthlyButton.setButtonSelected(false)
        }
        binding.monthlyButton.setOnClickListener {
            onPeriodicalTypeButtonClick?.invoke(PeriodicalType.MONTHLY)
            binding.dailyButton.setButtonSelected(false)
            binding.weeklyButton.setButtonSelected(false)
            binding.monthlyButton.setButtonSelected(true)
        }
    }

    // The container always has a fixed height of 28dp
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The parent's height spec is discarded and replaced, while the width spec passes through
        // unchanged.
        super.onMeasure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(dipIntToPixels(28), View.MeasureSpec.EXACTLY))
    }

    fun setOnSortButtonClick(listener: OnClickListener?) {
        binding.sortButton.setOnClickListener(listener)
    }

    fun setSortButtonText(text: CharSequence?) {
        binding.sortButton.text = text
    }

    fun setSortButtonVisible(value: Boolean?) {
        // A null value counts as false, and GONE means the hidden button takes no space in the
        // row.
        binding.sortButton.visibility = if (value == true) View.VISIBLE else View.GONE
    }

    /**
     * Selection is shown only through text appearance: true gives S13BoldGray100, false gives
     * S13RegularGray50.
     */
    private fun TextView.setButtonSelected(value: Boolean) {
        setTextAppearanceCompat(if (value) R.style.S13BoldGray100 else R.style.S13RegularGray50)
    }
}
