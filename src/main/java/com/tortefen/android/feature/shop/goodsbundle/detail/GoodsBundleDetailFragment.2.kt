/*
 * Turns the goods bundle detail state into the screen's list and supplies the small listener and
 * action objects the screen uses. GoodsBundleModelBuilder reads a GoodsBundleDetailState and a
 * GoodsReactionsState and adds epoxy models in a fixed order: either a lone loading indicator, or
 * banners, the featured goods carousel, the count and sort row, the filter chips, an empty state
 * or a two-column goods grid, and a load-more indicator. ScrollListenerProvider hands out
 * end-of-list listeners that ask the view model for the next page. The category tab actions
 * dismiss the category popup, collapse the expand icon and pass a category id to selectCategory
 * together with the state type read from the view model. BrandSelectListener runs a function
 * stored as a tab's tag and restyles tab labels as selection changes.
 */
package com.tortefen.android.feature.shop.goodsbundle.detail

import android.graphics.Rect
import android.view.View
import androidx.core.content.ContextCompat
import base.format.ext.goods.getIdealDiscountRate
import base.format.ext.goods.getIdealPrice
import com.airbnb.epoxy.Carousel
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.withState
import com.google.android.material.tabs.TabLayout
import com.tortefen.android.R
import com.tortefen.android.binding.GoodsBundleDetailBinding
import com.tortefen.android.feature.shared.design.SmallLoadingIndicatorModel
import com.tortefen.android.feature.shop.shared.reactions.GoodsReactionsState
import com.tortefen.android.widget.recyclerview.EndlessScrollListener
import com.tortefen.common.IdUtils
import com.tortefen.common.image.ImageSize
import com.tortefen.common.util.IntegerUtils
import com.tortefen.common.util.createBoldColoredText
import com.tortefen.common.util.dipToPx
import com.tortefen.common.util.dipToPxInt
import com.tortefen.common.util.getColoredString
import com.tortefen.network.model.shop.brand.BrandOverview
import com.tortefen.network.model.shop.content.GoodsStatus
import com.tortefen.network.model.shop.goodsbundle.CategoryMapItem
import com.tortefen.network.model.shop.goodsbundle.GoodsBundle
import com.tortefen.ui.designsystem.card.Card2GridGoods
import com.tortefen.ui.designsystem.card.Card2GridGoodsModel
import com.tortefen.ui.designsystem.card.CardCarouselGoods
import com.tortefen.ui.designsystem.card.CardCarouselGoodsModel
import com.tortefen.ui.designsystem.list.h28.TextItemModel
import com.tortefen.ui.designsystem.list.compact.ListH48LeftTextTextModel
import com.tortefen.ui.designsystem.space.SpaceModel

/**
 * The nested classes are function or listener objects that keep a reference to this fragment and
 * call its members, such as viewModel, binding and the chip builders, when they are invoked.
 */
class GoodsBundleDetailFragment : ShopContentDetailFragment.GoodsBundleIdContentDetailFragment<GoodsBundleDetailBinding>() {

    /**
     * Builds the epoxy models of the bundle detail list from the bundle state and the goods reactions.
     */
    class GoodsBundleModelBuilder(private val fragment: GoodsBundleDetailFragment) :
        (EpoxyController, GoodsBundleDetailState, GoodsReactionsState) -> Unit {

        /**
         * Forwards to buildModels, so the builder can be passed wherever a function taking a
         * controller, a detail state and a reactions state is expected.
         */
        override fun invoke(epoxyController: EpoxyController, goodsBundleDetailState: GoodsBundleDetailState, goodsReactionsState: GoodsReactionsState) {
            buildModels(epoxyController, goodsBundleDetailState, goodsReactionsState)
        }

        /**
         * Models appear in the order they are added, so the sequence of the sections below is the
         * on-screen order; model ids must stay distinct within one build.
         */
        fun buildModels(context: EpoxyController, state: GoodsBundleDetailState, goodsReactionsState: GoodsReactionsState) {
            // The early return applies only while no bundle has loaded yet and the first fetch is
            // running; once a bundle exists, a later fetch keeps showing the sections below.
            if (state.bundle == null && state.fetchRequest is Loading) {
                context.add(SmallLoadingIndicatorModel()
                        .id("initial loading indicator")
                        .setPadding(Rect(0, fragment.dipToPxInt(30), 0, 0)))
                return
            }
            val banners = state.banners?.data
            // The banner section, with 12dp above and 20dp below, is added only when the banner
            // data is neither null nor empty.
            if (banners != null && banners.isNotEmpty()) {
                context.add(SpaceModel()
                        .id("banner top space")
                        .height(fragment.dipToPxInt(12)))
                // Each banner listener gets the builder and this same banners list, so any
                // position it reports indexes into this list.
                context.add(GoodsBundleBannerModel()
                        .setLabel("goods bundle banners")
                        .setBanners(banners)
                        .setOnBannerClick(BannerClickListener(this, banners))
                        .setOnPageSelected(BannerPositionListener(this, banners))
                        .setOnVisibilityChanged(BannerBoundListener(this, banners)))
                context.add(SpaceModel()
                        .id("banner bottom space")
                        .height(fragment.dipToPxInt(20)))
            }
            val featuredGoods = state.featuredGoods
            val data = featuredGoods?.data
            // The featured section needs at least one item; featuredGoods is non-null on the next
            // lines because data was read from it.
            if (data != null && data.isNotEmpty()) {
                context.add(ListH48LeftTextTextModel()
                        .id("featured goods title")
                        .label(state.featuredGoods!!.title)
                        .textAppearance(R.style.S15BoldGray100))
                // The number of visible items depends on the screen width minus the side space.
                context.add(CarouselModel()
                        .id("featured goods carousel")
                        .setHasFixedSize(true)
                        .setPadding(Carousel.Padding.dp(12, 0, 12, 20, 10))
                        .setNumViewsToShow((fragment.dipToPxInt(96)
                                / (fragment.screenWidth.toFloat() - fragment.dipToPx(80.0f))) + 2.0f)
                        .setOnBoundListener(CarouselBoundListener)
                        .setModels(ArrayList<EpoxyModel<*>>().apply {
                            // At most the first 10 goods become cards, while each click listener
                            // still receives the whole data list.
                            addAll(data.take(10).map { goods ->
                                CardCarouselGoodsModel()
                                        .setLabel("featured goods carousel item", goods.id)
                                        .setGoodsThumbnail(goods.picture
                                                ?.getResizedRatioUrl(ImageSize.S_200.pixelSize))
                                        .setGoodsTitle(CardCarouselGoods.GoodsTitle(
                                                goods.brand?.name ?: IdUtils.empty(),
                                                goods.name ?: IdUtils.empty()))
                                        .setCouponPriceGuideVisible(goods.lowestGoodsCouponInfo != null)
                                        .setDiscountRate(getIdealDiscountRate(goods))
                                        .setFinalPrice("${getIdealPrice(goods)}원")
                                        .setOnClickListener(GoodsOverviewClickListener(goods, this@GoodsBundleModelBuilder, data))
                            })
                            // Checks the size of the full list, not the trimmed one: with 3 goods
                            // there is no see-more card, and with 15 goods there are 10 cards plus
                            // see-more.
                            if (data.size >= 4) {
                                add(GoodsBundleSeeMoreModel()
                                        .id("featured goods carousel see more")
                                        .onClick(FeaturedGoodsClickListener(this@GoodsBundleModelBuilder, data)))
                            }
                        }))
                // The 8dp gray_10 space closes the featured section.
                context.add(SpaceModel()
                        .id("featured goods bottom padding")
                        .height(fragment.dipToPxInt(8))
                        .backgroundColor(R.color.gray_10))
            }
            // From here on every section is built whenever the early loading return was not taken.
            context.add(SpaceModel()
                    .id("goods information top padding")
                    .height(fragment.dipToPxInt(20)))
            // The count label falls back to 0 when goodsCount is null; the right icon color
            // resolves only while the fragment has a context and is null otherwise.
            context.add(TextItemModel()
                    .withId("goods information and sort menu")
                    .setLeftLabel("상품 " + (state.goodsCount?.let { IntegerUtils.formatWithCommas(it) } ?: 0))
                    .setLeftLabelTextAppearance(R.style.OldS14LeftRegularGray60)
                    .setRightLabel(state.sortType.title)
                    .setRightIcon(R.drawable.ic_arrow_down_16_line)
                    .setRightIconColor(fragment.context?.let { ContextCompat.getColor(it, R.color.gray_100) })
                    .setOnRightLabelClicked(RefreshAction(this, state))
                    .setOnRightIconClicked(RetryAction(this, state)))

            // The free delivery, price, goods type and brand chips share one sticky carousel in
            // that order, and the reset chip is passed to GoodsBundleFilterModel separately; the
            // free delivery chip reflects state.filter.isFreeDelivery.
            context.add(GoodsBundleFilterModel(listOf(
                    FilterCarouselModel()
                            .setIdFromStrings("goods filter", "carousel")
                            .setSticky(true)
                            .setCarouselPadding(Carousel.Padding.dp(12, 8, 12, 8, 8))
                            .setFilters(listOf(
                                    fragment.buildFreeDeliveryChipOf(
                                            "filter free delivery",
                                            "무료배송",
                                            state.filter.isFreeDelivery,
                                            FilterChipMode.SWITCH,
                                            onClick = FreeDeliveryAction(this)
                                    ),
                                    fragment.buildPriceChipOf(state),
                                    fragment.buildGoodsTypeChipOf(state),
                                    fragment.buildBrandChipOf(state)
                            )),
                    fragment.buildResetChipOf(state))
            ).id("goods filter"))
            // A null goodsList shows neither the empty state nor the grid; only an empty, non-null
            // list shows the no-goods model.
            if (state.goodsList != null && state.goodsList.isEmpty()) {
                context.add(GoodsBundleNoGoodsModel()
                        .setLabel("no goods"))
            }

            if (state.goodsList != null && state.goodsList.isNotEmpty()) {
                // The counter gives each card its position in goodsList.
                var index = 0
                // Like count, reviews count and liked state come from goodsReactionsState keyed by
                // goods id, falling back to 0, 0 and false when that id has no entry.
                for (goods in state.goodsList) {
                    // Copied per iteration so each card's listeners and padding keep their own
                    // position; e.g. index 0 gets left 12, top 12, right 6, index 1 gets left 6,
                    // top 12, right 12, and index 2 gets left 12, top 0, right 6, all with bottom
                    // 16.
                    val goodsIndex = index
                    // Incremented after the copy, so the first card has position 0.
                    index++
                    context.add(Card2GridGoodsModel()
                            .setIdFromStrings("goods", goods.id)
                            .setLabel(goods.picture
                                    ?.getResizedRatioUrl(ImageSize.S_200.pixelSize))
                            .setBrandName("1:1")
                            .setGoodsLayout(Card2GridGoods.GoodsTitle(
                                    goods.brand?.name ?: IdUtils.empty(),
                                    goods.name ?: IdUtils.empty()))
                            .setSoldOut(goods.lowestGoodsCouponInfo != null)
                            .setTitle(getIdealDiscountRate(goods))
                            .setSubtitle("${getIdealPrice(goods)}원")
                            .setPrice(GoodsStatus.getSoldOutMessage(goods.status))
                            .setStyleRes(R.style.S11RegularWhite)
                            .setIconRes(R.drawable.rounded_rect_2_gray_100)
                            .setRank(goodsReactionsState.reactions[goods.id]?.likeCount ?: 0)
                            .setSpanCount(goodsReactionsState.reactions[goods.id]?.reviewsCount ?: 0)
                            // Two columns: the outer side of each card gets the wider margin.
                            .setPadding(Rect(
                                    if (IntegerUtils.isEven(goodsIndex)) fragment.dipToPxInt(12) else fragment.dipToPxInt(6),
                                    if (goodsIndex <= 1) fragment.dipToPxInt(12) else 0,
                                    if (IntegerUtils.isEven(goodsIndex)) fragment.dipToPxInt(6) else fragment.dipToPxInt(12),
                                    fragment.dipToPxInt(16)
                            ))
                            .setLiked(goodsReactionsState.reactions[goods.id]?.isLiked ?: false)
                            .setClickImage(GoodsLikeClickListener(goods, goodsIndex, this, context, goodsReactionsState))
                            .setClickGoods(GoodsClickListener(goods, goodsIndex, this, context, goodsReactionsState))
                            .setOnVisibilityStateChangedListener(GoodsCardClickListener(goods, goodsIndex, this, context, goodsReactionsState))
                            .setSpanSizeOverride(SpanSizeProvider))
                }
            }
            val listRequest = state.goodsListLoadMoreRequest
            // The load-more indicator, padded 30dp top and bottom, is added last whenever the
            // load-more request is in the Loading state.
            if (listRequest is Loading<*>) {
                context.add(SmallLoadingIndicatorModel()
                        .id("load more loading indicator")
                        .setPadding(Rect(0, fragment.dipToPxInt(30), 0, fragment.dipToPxInt(30))))
            }
        }
    }

    /**
     * Each invoke creates a new ScrollEndListener bound to the same fragment.
     */
    class ScrollListenerProvider(private val fragment: GoodsBundleDetailFragment) :
        () -> ScrollListenerProvider.ScrollEndListener {

        override fun invoke(): ScrollEndListener {
            return ScrollEndListener(fragment)
        }

        /** Requests the next page of goods when the list is scrolled to its end. */
        class ScrollEndListener(private val fragment: GoodsBundleDetailFragment) : EndlessScrollListener() {

            override fun onLoadMore() {
                // Paging goes through the view model; the new goods reach this list through the
                // next buildModels call on the updated state.
                fragment.viewModel.loadMore()
            }
        }
    }

    /**
     * Adapts a lambda to View.OnClickListener, ignoring the clicked view.
     */
    class InvokeClickListener(private val block: () -> Unit) : View.OnClickListener {

        override fun onClick(view: View) {
            block.invoke()
        }
    }

    class NullableClickListener(private val block: (() -> Unit)?) : View.OnClickListener {

        override fun onClick(view: View) {
            // A null block makes the click do nothing.
            block?.invoke()
        }
    }

    object BrandIdSelector : (BrandOverview) -> CharSequence {

        override fun invoke(brand: BrandOverview): CharSequence {
            // Maps a brand to its id, returned as CharSequence.
            return brand.id
        }
    }

    /** Scrolls the tab strip to the given tab while the view is still bound. */
    class TabScrollRunnable(
        private val layout: TabLayout,
        private val position: Int,
        private val fragment: GoodsBundleDetailFragment,
        private val categoryId: Int,
        private val currentBundle: GoodsBundle?,
        private val previousBundle: GoodsBundle?
    ) : Runnable {

        override fun run() {
            // The scroll runs only while the fragment still has its binding; setScrollPosition
            // moves the strip and indicator to the position with zero offset without selecting the
            // tab.
            if (fragment.hasBinding()) {
                layout.setScrollPosition(position, 0.0f, true, true)
            }
        }
    }

    class TabSelectAction(
        private val layout: TabLayout,
        private val fragment: GoodsBundleDetailFragment,
        private val categoryId: Int,
        private val currentBundle: GoodsBundle?,
        private val previousBundle: GoodsBundle?
    ) : () -> Unit {

        override fun invoke() {
            // The popup is dismissed and the expand icon collapsed before the selection, so the
            // category change happens with the popup closed.
            fragment.categoryPopup.dismiss()
            fragment.collapseIcon(fragment.binding.thirdCategoryExpandIcon)
            // selectCategory takes the type from the view model's current state and this action's
            // categoryId.
            withState(fragment.viewModel) { state ->
                fragment.selectCategory(state.type, categoryId)
            }
        }
    }

    class CategoryTabSelectAction(
        private val categoryMapItem: CategoryMapItem,
        private val layout: TabLayout,
        private val fragment: GoodsBundleDetailFragment,
        private val categoryId: Int,
        private val currentBundle: GoodsBundle?,
        private val previousBundle: GoodsBundle?
    ) : () -> Unit {

        override fun invoke() {
            fragment.categoryPopup.dismiss()
            fragment.collapseIcon(fragment.binding.thirdCategoryExpandIcon)
            // Unlike TabSelectAction, the id passed on comes from categoryMapItem rather than from
            // the categoryId field.
            withState(fragment.viewModel) { state ->
                fragment.selectCategory(state.type, categoryMapItem.id)
            }
        }
    }

    /** Runs the action kept in the tab's tag and bolds the label of the selected tab. */
    class BrandSelectListener(private val layout: TabLayout) : TabLayout.OnTabSelectedListener {

        override fun onTabSelected(tab: TabLayout.Tab?) {
            // A tag that is not a function casts to null, so no action runs and only the label is
            // restyled.
            val action = tab?.tag as? () -> Unit
            action?.invoke()
            if (tab != null) {
                val text = tab.text
                if (text != null) {
                    val context = layout.context
                    // The selected label is rebuilt with createBoldColoredText in gray_100 from
                    // the tab's current text.
                    tab.text = createBoldColoredText(context, text.toString(), R.color.gray_100)
                }
            }
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {
            if (tab != null) {
                val text = tab.text
                if (text != null) {
                    val context = layout.context
                    // The unselected label is rebuilt with getColoredString in the same gray_100,
                    // so the two states differ only in what those two helpers apply.
                    tab.text = getColoredString(context, text.toString(), R.color.gray_100)
                }
            }
        }

        /**
         * Reselecting a tab neither reruns its tag action nor changes its label.
         */
        override fun onTabReselected(tab: TabLayout.Tab?) {
            // do nothing
        }
    }
}
