/*
 * Shows a catalog cover card: a rounded, cross-faded cover image loaded by Glide, plus a
 * goods-count label and a closing-time label that each become visible only once their setter gives
 * them a value. Callers fill it through the setters in any order, and padding and click handling
 * apply to the whole card.
 */
package com.tortefen.ui.epoxy.store

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.DrawableIds
import app.ui.binding.CatalogCover as ViewCatalogCoverBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.tortefen.common.util.IntegerUtils
import com.tortefen.common.util.dipIntToPixels
import com.tortefen.common.util.setPaddingRect
import com.tortefen.common.util.setVisible
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale

/**
 * 카탈로그 커버 뷰
 * */
class CatalogCover @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    /**
     * Inflated with this view as the parent, so the cover image and both labels sit inside this
     * layout.
     */
    private val viewBinding =
        ViewCatalogCoverBinding.inflate(getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater, this)

    /**
     * Converted from 4dp to pixels once per instance, because RoundedCorners takes its radius in
     * pixels.
     */
    private val cornerRadius = dipIntToPixels(4)

    fun setCoverImageUrl(coverImageUrl: String?) {
        Glide.with(this).load(coverImageUrl)
            .placeholder(DrawableIds.shape_placeholder_rounded_rect_4_image_viewer_h140)
            .centerCrop()
            .transition(DrawableTransitionOptions.withCrossFade())
            .transform(RoundedCorners(cornerRadius))
            .into(viewBinding.coverImage)
    }

    @SuppressLint("SetTextI18n")
    fun setGoodsCount(count: Int) {
        // Made visible on every call, and nothing in this class hides it again.
        viewBinding.goodsCount.setVisible()
        viewBinding.goodsCount.text = "${IntegerUtils.formatWithCommas(count)} 개 상품"
    }

    fun setClosingDateTime(dateTime: OffsetDateTime?) {
        // A null time leaves the label untouched. The pattern prints the month and day without
        // leading zeros and the hour on a 12-hour clock with the Korean AM/PM marker.
        dateTime?.let {
            viewBinding.closingDateTime.setVisible()
            viewBinding.closingDateTime.text =
                dateTime.format(DateTimeFormatter.ofPattern("M/d일 a h시 까지", Locale.KOREA))
        }
    }

    fun setPadding(rect: Rect?) {
        this.setPaddingRect(rect)
    }

    fun setOnClick(clickListener: OnClickListener?) {
        setOnClickListener(clickListener)
    }

}
