/*
 * Handles a tap on a brand coupon by turning its status into a string and matching it against
 * Coupon.StatusType; only a Receivable coupon is downloaded, through the fragment.
 */
package com.tortefen.android.feature.shop.brand.detail

import android.view.View
import com.tortefen.network.model.shop.coupon.Coupon

/**
 * A receivable coupon is downloaded; one already received does nothing.
 */
internal class CouponClickListener(val coupon: Coupon, val modelBuilder: ModelBuilder, val coupons: List<Coupon>, val brandDetailState: BrandDetailState) : View.OnClickListener {
    override fun onClick(v: View) {
        if (Coupon.StatusType.getType("${coupon.status}") == Coupon.StatusType.Receivable) {
            modelBuilder.fragment.downloadCoupon(coupon.id)
        }
    }
}
