/*
 * Holds the immutable MvRx state of a brand detail screen: the brand load, the goods and styles
 * tabs with their filters, sort orders and paged lists, plus related brands and best reviews. Each
 * list keeps separate Async values for its first fetch and its next-page fetch, alongside the
 * loaded data and a total count. Every field but brandId has a default, so a fresh state opens on
 * the goods tab, sorted newest, with the all-goods category and nothing loaded.
 */
package com.tortefen.android.feature.shop.brand.detail

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized
import com.tortefen.network.model.PagingApiResponse
import com.tortefen.network.model.brand.BrandFeaturedProductList
import com.tortefen.network.model.shop.brand.Brand
import com.tortefen.network.model.shop.brand.BrandOverview
import com.tortefen.network.model.shop.content.Catalog
import com.tortefen.network.model.shop.content.PagingGoodsOverviews
import com.tortefen.network.model.store.BestReviews
import com.tortefen.network.model.style.BaseStyle

data class BrandDetailState(
    val brandId: String,
    val initialFetchRequest: Async<Brand> = Uninitialized,
    val brand: Brand? = null,
    val selectedTab: BrandDetailTab = BrandDetailTab.GOODS,
    val featuredGoods: BrandFeaturedProductList? = null,
    val goodsCatalogs: PagingApiResponse<Catalog>? = null,
    val isGoodsFreeDelivery: Boolean = false,
    val selectedGoodsSortType: GoodsSortOrder = GoodsSortOrder.NEWEST,
    val goodsCategories: List<GoodsCategory>? = null,
    val isGoodsCategoriesTabOpen: Boolean = false,
    val selectedGoodsCategory: GoodsCategory = allGoodsCategory,
    val goodsFetchRequest: Async<PagingGoodsOverviews> = Uninitialized,
    val goodsNextFetchRequest: Async<PagingGoodsOverviews> = Uninitialized,
    val goodsList: PagingGoodsOverviews? = null,
    val goodsTotalCount: Int = 0,
    val relatedBrands: PagingApiResponse<BrandOverview>? = null,
    val stylesFetchRequest: Async<PagingApiResponse<BaseStyle>> = Uninitialized,
    val stylesNextFetchRequest: Async<PagingApiResponse<BaseStyle>> = Uninitialized,
    val selectedStyleSortType: StyleSortType = StyleSortType.SCORE_DESC,
    val selectedStyleType: StyleType = StyleType.ALL,
    val styleList: PagingApiResponse<BaseStyle>? = null,
    val styleTotalCount: Int = 0,
    val bestReviews: BestReviews? = null
) : MvRxState {

    /**
     * MvRx builds the initial state through a constructor that takes the screen's args, so only
     * brandId is copied and every other field starts at its default.
     */
    constructor(args: BrandDetailArgs) : this(args.brandId)

    /**
     * The shared allGoodsCategory uses a null id, so null stands for no category filter.
     */
    data class GoodsCategory(val id: Int?, val label: String)

    enum class BrandDetailTab(private val koreanName: String, val englishLabel: String) {
        GOODS("상품", "Goods"),
        STYLES("스타일", "Styles")
    }

    /**
     * queryType is null only for ALL, and only VIDEO_REVIEW has a slug that differs from its
     * queryType.
     */
    enum class StyleType(val displayName: String, val queryType: String?, val slug: String) {
        ALL("전체", null, "overall"),
        PURCHASE_REVIEW("구매후기", "review", "review"),
        VIDEO_REVIEW("동영상후기", "video", "video-review")
    }

    companion object {
        /**
         * This is the default for selectedGoodsCategory; as a data class value, any GoodsCategory
         * with a null id and the same label equals it.
         */
        val allGoodsCategory = GoodsCategory(null, "전체")
    }
}
