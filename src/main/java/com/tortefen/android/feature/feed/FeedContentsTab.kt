/*
 * Tab view that inflates its item layout into itself and switches the title between the bold and
 * regular 15 styles as its selected state changes, while setTitle only sets the text.
 */
package com.tortefen.android.feature.feed

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.tortefen.android.R
import com.tortefen.android.binding.FeedMenuItemBinding as ItemFeedMenuBinding
import com.tortefen.common.util.setTextAppearanceCompat

class FeedContentsTab internal constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: ItemFeedMenuBinding

    init {
        val inflater = this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Passing this as the parent attaches the inflated views directly to this layout.
        binding = ItemFeedMenuBinding.inflate(inflater, this)
    }

    override fun setSelected(selected: Boolean) {
        // super runs first so the view's own selected state is updated before the style changes.
        super.setSelected(selected)
        binding.title.setTextAppearanceCompat(if (selected) R.style.S15BoldGray100 else R.style.S15RegularGray100)
    }

    fun setTitle(title: CharSequence) {
        binding.title.text = title
    }
}
