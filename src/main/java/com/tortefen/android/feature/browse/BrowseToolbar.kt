/*
 * Browse screen toolbar holding a search view and a cart button. setCollapsed switches text style,
 * icon tints and backgrounds between the collapsed and expanded looks. The search click forwards
 * to onClickSearchBar, and the cart click opens the cart screen.
 */
package com.tortefen.android.feature.browse

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.util.Pair
import com.tortefen.android.R
import com.tortefen.android.binding.ViewBrowseToolbarBinding
import com.tortefen.android.feature.shop.cart.CartActivity
import com.tortefen.common.util.setDrawableTint
import com.tortefen.common.util.setTextAppearanceCompat

class BrowseToolbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val binding: ViewBrowseToolbarBinding
    private var collapsed = false

    var onClickSearchBar: View.OnClickListener? = null

    private fun setSearchBackground(collapsed: Boolean) {
        if (collapsed) {
            binding.searchView.setBackgroundResource(R.drawable.capsule_gray_10)
        } else {
            binding.searchView.setBackgroundResource(R.drawable.capsule_white_alpha_10)
        }
    }

    /**
     * Pairs the search view with its transition name, the form used for shared-element
     * transitions.
     */
    val searchTransitionPair: Pair<View, String>
        get() = Pair.create(binding.searchView, binding.searchView.transitionName)

    fun setCartCount(cartCount: Int) {
        binding.cartButton.count = cartCount
    }

    fun setCollapsed(collapsed: Boolean) {
        this.collapsed = collapsed
        binding.searchView.setTextAppearanceCompat(
            if (collapsed) R.style.S15RegularGray60 else R.style.S15RegularWhite
        )
        binding.searchView.setDrawableTint(if (collapsed) R.color.gray_50 else R.color.white)
        // setSearchBackground at the end sets the background again. In the expanded state the
        // drawable left in place is capsule_white_alpha_10, not this one.
        binding.searchView.setBackgroundResource(if (collapsed) R.drawable.capsule_gray_10 else R.drawable.capsule_black_alpha_25)

        binding.cartButton.setIconTint(if (collapsed) R.color.gray_100 else R.color.white)

        setSearchBackground(collapsed)
    }

    init {
        binding = ViewBrowseToolbarBinding.inflate(
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater, this
        )

        binding.searchView.setOnClickListener { view: View? ->
            if (onClickSearchBar != null) {
                onClickSearchBar!!.onClick(view)
            }
        }

        binding.cartButton.setOnClickListener(CartClickListener(context))
    }

    /**
     * Starts CartActivity with the context the toolbar was built with.
     */
    private class CartClickListener(private val context: Context) : View.OnClickListener {
        override fun onClick(v: View?) {
            CartActivity.start(context)
        }
    }
}
