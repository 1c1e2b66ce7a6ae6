/*
 * Builds the main top bar from a view binding inflated into this layout, with a search field, a
 * cart button with a badge, and a settings icon. Taps on the search field are forwarded to
 * onClickSearchBar. The cart and settings buttons open their activities directly through the
 * listener classes at the bottom.
 */
package com.tortefen.android.feature.shared.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.util.Pair
import com.tortefen.android.binding.MainToolbarBinding
import com.tortefen.android.feature.setting.SettingsActivity
import com.tortefen.android.feature.shop.cart.CartActivity
import com.tortefen.common.util.setBackgroundColorResource
import com.tortefen.common.util.setVisibleWhen
import com.tortefen.android.R

class MainToolbar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: MainToolbarBinding
    /**
     * Cleared in onDetachedFromWindow before the superclass detach runs.
     */
    private val helper = io.reactivex.disposables.CompositeDisposable()

    private val searchBar: AppCompatTextView
    var onClickSearchBar: View.OnClickListener? = null

    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // The binding inflates its layout straight into this view, so the toolbar itself is the
        // root of the inflated views.
        binding = MainToolbarBinding.inflate(inflater, this)

        setBackgroundColorResource(R.color.white)

        searchBar = binding.tvSearch

        // onClickSearchBar is read when the tap happens, so it can be set or changed after
        // construction; while it is null, taps do nothing.
        searchBar.setOnClickListener { view ->
            onClickSearchBar?.onClick(view)
        }

        binding.cartButton.setOnClickListener(CartClickListener(context))
        binding.ivSettings.setOnClickListener(SettingsClickListener(context))
    }

    /**
     * Pairs the search field with its transitionName, for use as a shared element in an activity
     * transition.
     */
    fun createSearchBarPair(): Pair<View, String> {
        return Pair.create(searchBar, searchBar.transitionName)
    }

    fun setBadgeCount(count: Int) {
        binding.cartButton.count = count
    }

    override fun onDetachedFromWindow() {
        helper.clear()
        super.onDetachedFromWindow()
    }

    /**
     * Shows or hides only the settings icon.
     */
    fun setup(visible: Boolean) {
        binding.ivSettings.setVisibleWhen(visible)
    }

    /**
     * Keeps the context passed to the toolbar and uses it to start the cart screen.
     */
    private class CartClickListener(private val context: Context) : View.OnClickListener {
        override fun onClick(v: View?) {
            CartActivity.start(context)
        }
    }

    private class SettingsClickListener(private val context: Context) : View.OnClickListener {
        override fun onClick(v: View?) {
            SettingsActivity.start(context)
        }
    }
}
