/*
 * Shows one store tab as a label with a badge that can be shown or hidden, both inflated into this
 * layout. The label changes to a bold or regular style when the tab's selected state changes.
 */
package com.tortefen.android.feature.shop

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.tortefen.android.R
import com.tortefen.android.databinding.ViewStoreTabBinding
import com.tortefen.common.view.TextStyleUtils

class StoreTab constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
                                        ) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * The inflater is given this view as the parent, so the tab layout is built inside this
     * ConstraintLayout.
     */
    val binding: ViewStoreTabBinding = ViewStoreTabBinding.inflate(
        context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
        this
                                                                          )

    fun setBadgeVisible(visible: Boolean) {
        binding.newBadge.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setLabel(label: CharSequence) {
        binding.label.text = label
    }

    /**
     * Calls the superclass first so the selected state is set, then sets the label style to match
     * it.
     */
    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        TextStyleUtils.setTextStyle(
            binding.label,
            if (selected) R.style.S15BoldGray100 else R.style.S15RegularGray100
                                       )
    }
}
