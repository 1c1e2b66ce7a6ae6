/*
 * A vertical title block with a title line and an optional row showing coupon info and an end
 * date. The title is written at once, but couponInfo and endedAt are only stored in properties.
 * bind must be called after setting them to copy the text into the views and work out which parts
 * are visible.
 */
package com.tortefen.android.feature.shop.home.epoxy

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.view.isVisible
import com.tortefen.android.binding.StoreHomeCatalogTitleBinding

class StoreHomeCatalogTitle @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    private val binding = StoreHomeCatalogTitleBinding.inflate(context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater, this)

    /**
     * A blank or null value hides its own view. The divider shows only when both values are
     * present, and the row shows when either is present. For example, a coupon with no end date
     * shows the coupon text, hides the divider and the date, and keeps the row visible.
     */
    fun bind() {
        binding.couponInfo.text = couponInfo
        binding.endedAt.text = endedAt

        val hasCouponInfo = !(couponInfo.isNullOrBlank())
        val hasEndedAt = !(endedAt.isNullOrBlank())
        binding.couponInfo.isVisible = hasCouponInfo
        binding.divider.isVisible = hasCouponInfo && hasEndedAt
        binding.endedAt.isVisible = hasEndedAt
        binding.couponInfoEndedAtContainer.isVisible = hasCouponInfo || hasEndedAt
    }

    init {
        orientation = VERTICAL
    }

    fun setItemClickListener(listener: OnClickListener?) {
        setOnClickListener(listener)
    }

    fun setPaddingRect(rect: Rect?) {
        rect?.run { setPadding(left, top, right, bottom) }
    }

    fun setTitle(title: CharSequence?) {
        binding.title.text = title
    }

    /**
     * Setting these does not refresh the views. The views change only on the next bind call.
     */
    var couponInfo: CharSequence? = null
    var endedAt: CharSequence? = null
}
