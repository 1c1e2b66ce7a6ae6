package com.tortefen.network.model.shop.content

import android.os.Parcelable
import com.tortefen.common.IdUtils
import com.tortefen.network.model.BaseContent
import com.tortefen.network.model.component.Component
import com.tortefen.network.model.component.feed.FeedComponent
import com.tortefen.network.model.media.Picture
import com.tortefen.network.model.shop.brand.Brand
import kotlinx.android.parcel.Parcelize
import java.io.Serializable

/**
 * 상품 요약 정보 (component "__type__": "GoodsOverview")
 */
@Parcelize
data class GoodsOverviewContent(
    val id : String = IdUtils.empty(),
    val brand : Brand? = null,
    // 할인 percentage
    val discountRate : String? = null,
    val isDiscounted : Boolean = false,
    val name : String? = null,
    val picture: Picture? = null,
    val price: String? = null,
    val priceOriginal: String? = null,
    val lowestGoodsCouponInfo : GoodsCouponInformation? = null,  // 쿠폰 적용 시 최저가 정보
    val status : String? = null,
    val reviewsCount : Int? = null,
    val likeCount : Int? = null,
    val isLiked : Boolean? = null,
    val isNew : Boolean? = null,
    val visible : Boolean = true
) : BaseContent, Component, FeedComponent, Serializable, Parcelable {
    /**
     * Declared in the body, not the constructor, so equals, hashCode, copy and the Parcelable
     * write all skip it. An instance rebuilt from a Parcel always gets "GoodsOverview" back,
     * whatever was assigned before.
     */
    override var __type__: String = "GoodsOverview"

    /**
     * 상품 최저가에 대한 쿠폰 할인 정보
     */
    @Parcelize
    data class GoodsCouponInformation(
        val couponPrice : Int,   // 쿠폰 적용 시 할인된 가격
        val couponDiscountRate : Int     // 쿠폰 적용 시 할인 %
    ) : Parcelable

}
