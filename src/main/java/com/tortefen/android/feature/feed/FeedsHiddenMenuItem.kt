/*
 * Menu row that inflates its item layout into itself. Selecting it switches the title between the
 * S20BoldGray100 and S20BoldGray60 styles, and setTitle only sets the text.
 */
package com.tortefen.android.feature.feed

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.tortefen.android.R
import com.tortefen.android.binding.ItemFeedsHiddenMenuBinding
import com.tortefen.common.util.setTextAppearanceCompat

class FeedsHiddenMenuItem internal constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Starts null and is never assigned inside this class.
     */
    var menu: FeedSection? = null

    private val binding: ItemFeedsHiddenMenuBinding

    init {
        val inflater = this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Passing this as the parent attaches the inflated views directly to this layout.
        binding = ItemFeedsHiddenMenuBinding.inflate(inflater, this)
    }

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        binding.title.setTextAppearanceCompat(if (selected) R.style.S20BoldGray100 else R.style.S20BoldGray60)
    }

    fun setTitle(title: CharSequence) {
        binding.title.text = title
    }
}
