/*
 * A vertical layout with 20dp side padding that shows a detail title, a description and an
 * optional promotion block from its inflated binding. The title and description setters can show
 * their views but never hide them; hideTitleViews hides all three. Callers set the four promotion
 * fields before calling showPromotion.
 */
package com.tortefen.android.feature.shop.catalog

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.tortefen.android.databinding.CatalogDetailTitleBinding
import com.tortefen.common.util.ViewUtils

class CatalogDetailTitleView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding: CatalogDetailTitleBinding = CatalogDetailTitleBinding.inflate(LayoutInflater.from(context), this)

    var promotionTitle: String? = null
    var promotionTitleColor: String? = null
    var promotionSubTitle: String? = null
    var promotionSubTitleColor: String? = null

    fun setDetailTitle(title: CharSequence?) {
        binding.detailTitleText.text = title
        // The text is always set, but the view is shown only for non-blank text. Otherwise it
        // keeps its earlier visibility.
        if (!title.isNullOrBlank()) {
            ViewUtils.show(binding.detailTitleText)
        }
    }

    fun setDetailDescription(description: CharSequence?) {
        binding.detailDescriptionText.text = description
        if (!description.isNullOrBlank()) {
            ViewUtils.show(binding.detailDescriptionText)
        }
    }

    init {
        orientation = VERTICAL
        ViewUtils.setHorizontalPadding(this, ViewUtils.dpToPx(this, 20))
    }

    fun showPromotion() {
        // Title and subtitle must both be non-blank; otherwise nothing changes.
        if (!promotionTitle.isNullOrBlank() && !promotionSubTitle.isNullOrBlank()) {
            binding.promotionTitleText.text = promotionTitle
            binding.promotionSubTitleText.text = promotionSubTitle

            // Each color is an optional string passed to Color.parseColor, which throws on a
            // format it does not recognise.
            promotionTitleColor?.let {
                ViewUtils.setTextColor(binding.promotionTitleText, Color.parseColor(it))
            }

            promotionSubTitleColor?.let {
                ViewUtils.setTextColor(binding.promotionSubTitleText, Color.parseColor(it))
            }
            ViewUtils.show(binding.promotionTitleContainer)
        }
    }

    fun hideTitleViews() {
        ViewUtils.hide(binding.promotionTitleContainer)
        ViewUtils.hide(binding.detailTitleText)
        ViewUtils.hide(binding.detailDescriptionText)
    }
}
