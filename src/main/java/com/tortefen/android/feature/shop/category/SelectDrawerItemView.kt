/*
 * A full-width, 56dp-tall text row for a selection drawer list. Construction sets padding,
 * vertical centering, a selector background and a gray text style. setSelected then swaps the text
 * style and the trailing check icon to match the selection state.
 */
package com.tortefen.android.feature.shop.category

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.tortefen.android.R
import com.tortefen.common.util.clearCompoundDrawables
import com.tortefen.common.util.dipIntToPixels
import com.tortefen.common.util.setBackgroundRes
import com.tortefen.common.util.setHorizontalPadding
import com.tortefen.common.util.setRightDrawableRes
import com.tortefen.common.util.setTextAppearanceCompat

class SelectDrawerItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {
    private val horizontalPadding = dipIntToPixels(20)
    private val itemHeight = dipIntToPixels(56)

    init {
        // RecyclerView.LayoutParams are set here, so the row is full width and 56dp tall inside a
        // RecyclerView with no further layout setup.
        layoutParams = RecyclerView.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            itemHeight
        )
        setHorizontalPadding(horizontalPadding)
        gravity = Gravity.CENTER_VERTICAL
        setBackgroundRes(R.drawable.selector_select_drawer_item)
        setTextAppearanceCompat(R.style.H5Gray600)
    }

    /**
     * super runs first, so the view's selected state is updated before the style and right
     * drawable change. Deselecting applies H5Gray800, not the H5Gray600 set at construction.
     */
    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        if (selected) {
            setTextAppearanceCompat(R.style.H5BoldGray800)
            setRightDrawableRes(R.drawable.ic_check_line_24)
        } else {
            setTextAppearanceCompat(R.style.H5Gray800)
            clearCompoundDrawables()
        }
    }
}
