/*
 * Empty-state view for the wish list that inflates its layout into itself when constructed and
 * lets callers set only the see-goods button's click handler.
 */
package com.tortefen.android.feature.profile.wishlist

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.tortefen.android.binding.ViewWishListEmptyBinding

class WishListEmpty @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    private val binding: ViewWishListEmptyBinding

    init {
        val layoutInflater =
            this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Inflates with this view as parent, so the layout is attached here before any setter
        // runs.
        binding = ViewWishListEmptyBinding.inflate(layoutInflater, this)
    }

    /**
     * Passing null removes an earlier listener.
     */
    fun setOnSeeGoodsButtonClick(listener: View.OnClickListener?) {
        binding.seeGoodsButton.setOnClickListener(listener)
    }
}
