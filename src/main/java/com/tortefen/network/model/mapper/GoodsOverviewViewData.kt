/*
 * Flattens either a Goods or a GoodsOverviewContent into one mutable view object with the same
 * fields. Both converters accept null and then return an object whose fields are all null or
 * false. Each converter copies the shared fields and then derives isShowOriginalPrice by the same
 * rule; they differ only in how discountRate and isDiscounted are filled.
 */
package com.tortefen.network.model.mapper

import com.tortefen.network.model.BaseContent
import com.tortefen.network.model.goods.Goods
import com.tortefen.network.model.media.Picture
import com.tortefen.network.model.shop.brand.Brand
import com.tortefen.network.model.shop.content.GoodsOverviewContent

class GoodsOverviewViewData : BaseViewDataInterface {
    var id: String? = null
    var brand: Brand? = null
    var discountRate: String? = null
    var isDiscounted: Boolean = false
    var isShowOriginalPrice: Boolean = false
    var name: String? = null
    var picture: Picture? = null
    var price: String? = null
    var priceOriginal: String? = null
    var status: String? = null
    /**
     * True only when status is exactly "normal"; a null status gives false.
     */
    val isStatusNoraml: Boolean
        get() = status == STATUS_NORMAL

    companion object {
        private val STATUS_NORMAL = "normal"

        fun convertFromGoods(goods: Goods?): GoodsOverviewViewData {
            val overviewData = GoodsOverviewViewData()
            overviewData.id = goods?.id
            overviewData.brand = goods?.brand
            // The rate is turned into text here; it stays null when goods or its rate is null.
            overviewData.discountRate = goods?.discountRate?.toString()
            overviewData.name = goods?.name
            overviewData.picture = goods?.picture
            overviewData.price = goods?.price
            overviewData.priceOriginal = goods?.priceOriginal
            overviewData.status = goods?.status
            // True only when an original price exists, is not "0" and differs from price: price
            // "9000" with original "12000" gives true, while equal strings or original "0" give
            // false. The prices are compared as strings, so "9000" and "9000.0" count as
            // different.
            overviewData.isShowOriginalPrice = (goods != null
                    && goods.priceOriginal != null && "0" != goods.priceOriginal
                    && (goods.price == null || goods.price != goods.priceOriginal))
            // Here isDiscounted is copied from isShowOriginalPrice rather than read from the
            // source.
            overviewData.isDiscounted = overviewData.isShowOriginalPrice
            return overviewData
        }

        fun convertFromGoodsOverview(goods: GoodsOverviewContent?): GoodsOverviewViewData {
            val overviewData = GoodsOverviewViewData()
            overviewData.id = goods?.id
            overviewData.brand = goods?.brand
            overviewData.discountRate = goods?.discountRate
            // A null source or a null flag gives false.
            overviewData.isDiscounted = goods?.isDiscounted ?: false
            overviewData.name = goods?.name
            overviewData.picture = goods?.picture
            overviewData.price = goods?.price
            overviewData.priceOriginal = goods?.priceOriginal
            overviewData.status = goods?.status
            overviewData.isShowOriginalPrice = (goods != null
                    && goods.priceOriginal != null && "0" != goods.priceOriginal
                    && (goods.price == null || goods.price != goods.priceOriginal))
            return overviewData
        }
    }
}
