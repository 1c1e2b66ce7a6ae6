/*
 * A row with a white background that inflates its title binding into itself and sets the title
 * text.
 */
package com.tortefen.android.feature.shop.catalog

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.tortefen.android.R
import com.tortefen.android.databinding.CatalogFeaturedGoodsListTitleBinding
import com.tortefen.common.util.ViewUtils

class CatalogFeaturedGoodsListTitleView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * The binding is public, so callers can reach the inflated views directly.
     */
    val binding: CatalogFeaturedGoodsListTitleBinding = CatalogFeaturedGoodsListTitleBinding.inflate(context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater, this)

    init {
        ViewUtils.setBackgroundColorRes(this, R.color.white)
    }

    fun setTitle(title: CharSequence?) {
        // A null or blank title leaves the existing text unchanged rather than clearing it.
        if (!title.isNullOrBlank()) {
            binding.title.text = title
        }
    }
}
