/*
 * A tab label forced to 48dp tall whose text style and indicator change when the tab is selected.
 * Appearance is updated either by setSelected, which uses the view's own selected state, or by
 * refreshAppearance, which uses the tabSelected property instead. The indicator flag and the
 * unselected style are read only when one of these two runs, so set them before calling either.
 */
package com.tortefen.ui.designsystem.list.compact

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import app.ui.StyleResourceIds
import app.ui.binding.TabSubMenuH48Binding
import com.tortefen.common.util.dipIntToPixels
import com.tortefen.common.util.setPaddingHorizontal
import com.tortefen.common.util.setTextAppearanceCompat

class TabSubMenuH48 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val viewBinding = TabSubMenuH48Binding.inflate(
        context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater, this
    )

    /**
     * Applied in init, after XML attributes, so it replaces any horizontal padding given in a
     * layout file.
     */
    init {
        setPaddingHorizontal(dipIntToPixels(12))
    }

    /**
     * Read only by refreshAppearance(); setSelected does not update it, so it can differ from
     * isSelected.
     */
    var tabSelected: Boolean = false
    var unselectedTextAppearanceResId: Int? = null
    private var indicatorVisible: Boolean = false

    fun setLabel(label: CharSequence?) {
        viewBinding.text.text = label
    }

    fun setOnClick(listener: View.OnClickListener?) {
        setOnClickListener(listener)
    }

    /**
     * Only stores the flag; the indicator view changes on the next setSelected or
     * refreshAppearance call.
     */
    fun setIndicatorVisible(indicatorVisible: Boolean) {
        this.indicatorVisible = indicatorVisible
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(dipIntToPixels(48), MeasureSpec.EXACTLY))
    }

    override fun setSelected(isSelected: Boolean) {
        super.setSelected(isSelected)
        updateAppearance(isSelected)
    }

    private fun updateAppearance(isSelected: Boolean) {
        viewBinding.text.setTextAppearanceCompat(
                if (isSelected) StyleResourceIds.S15BoldGray100
                else unselectedTextAppearanceResId ?: StyleResourceIds.S15RegularGray50
        )
        // The indicator shows only when the flag and the selection are both true; for example, a
        // visible flag on an unselected tab keeps it gone.
        viewBinding.indicator.isGone = indicatorVisible == false || isSelected == false
    }

    fun refreshAppearance() {
        updateAppearance(tabSelected)
    }

}
