/*
 * Tab view that inflates its title layout into itself. When the selection changes, it switches the
 * title between two text appearance styles.
 */
package com.tortefen.android.feature.browse

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.tortefen.android.R
import com.tortefen.android.binding.ViewBrowseTabItemBinding
import com.tortefen.common.util.setTextAppearanceCompat

class BrowseTabItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(
    context, attrs, defStyleAttr
) {
    /**
     * The two-argument inflate attaches the layout to this view as its parent.
     */
    private val binding: ViewBrowseTabItemBinding =
        ViewBrowseTabItemBinding.inflate(
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater, this
        )

    override fun setSelected(select: Boolean) {
        // super runs first, so the view's selected state is updated before the title restyles.
        super.setSelected(select)
        binding.title.setTextAppearanceCompat(
            if (select) {
                R.style.S20BoldGray100
            } else {
                R.style.S20BoldGray60
            }
        )
    }

    fun setTitle(title: CharSequence) {
        binding.title.text = title
    }
}
