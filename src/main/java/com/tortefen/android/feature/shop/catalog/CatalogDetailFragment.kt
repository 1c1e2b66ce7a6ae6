/*
 * Shows a catalog page as a two-column grid with a header of catalog pictures, a cover image, a
 * carousel of featured goods and a title block, followed by the catalog's goods. Data comes from
 * CatalogDetailViewModel: onStart triggers fetchAll, every state change lands in invalidate, and
 * invalidate rebuilds the Epoxy models in createController. Scrolling near the end calls loadMore.
 * A successful fetch also sets the toolbar title and wires the share button, and the cart badge
 * follows a separate flow tied to the view lifecycle. onCreate finishes the activity early when
 * the user is logged out or the catalog id is blank.
 */
package com.tortefen.android.feature.shop.catalog

import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.view.View

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.airbnb.epoxy.Carousel
import com.airbnb.epoxy.carousel
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.Uninitialized
import com.airbnb.mvrx.RedeliverOnStart
import com.airbnb.mvrx.args
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.tortefen.android.R
import com.tortefen.android.analytics.AnalyticsScreen
import com.tortefen.android.analytics.ShareLocation
import com.tortefen.android.analytics.withShareLocation
import com.tortefen.android.cart.CartCountManager
import com.tortefen.android.data.repository.shop.ShopRepository
import com.tortefen.android.databinding.FragmentCatalogDetailBinding
import com.tortefen.android.event.ClickCatalogGoodsEvent
import com.tortefen.android.event.ShareCatalogEvent
import com.tortefen.android.event.ViewCatalogDetailEvent
import com.tortefen.android.event.ViewScreenEvent
import com.tortefen.android.feature.feed.hashtag.epoxy.GoodsListItemModelView
import com.tortefen.android.feature.feed.hashtag.epoxy.goodsListItemModelView
import com.tortefen.android.feature.intro.SplashActivity
import com.tortefen.android.feature.shared.design.loadingIndicator
import com.tortefen.android.feature.sharer.ShareDrawer
import com.tortefen.android.feature.shop.cart.CartActivity
import com.tortefen.android.feature.shop.goods.detail.GoodsDetailActivity
import com.tortefen.android.local.history.recent.view.RecentView
import com.tortefen.android.local.history.recent.view.RecentViewManager
import com.tortefen.android.mavericks.BaseMavericksFragment
import com.tortefen.android.mavericks.MvRxEpoxyController
import com.tortefen.android.mavericks.simpleController
import com.tortefen.android.sharer.facebook.FacebookTemplate
import com.tortefen.android.sharer.instagram.InstagramTemplate
import com.tortefen.android.sharer.kakao.KakaoLinkObject
import com.tortefen.android.sharer.kakao.KakaoLinkTemplate
import com.tortefen.android.widget.recyclerview.EndlessScrollListener
import com.tortefen.common.emptyString
import com.tortefen.common.util.dp
import com.tortefen.common.util.dpToPx
import com.tortefen.common.ext.orZero
import com.tortefen.common.ext.toPlainText
import com.tortefen.common.image.ImageSize
import com.tortefen.common.utils.ScreenUtils
import com.tortefen.network.model.shop.content.GoodsStatus
import com.tortefen.ui.designsystem.card.CardCarouselGoods
import com.tortefen.ui.designsystem.card.CardCarouselGoodsModel
import com.tortefen.ui.widgets.showToast

import core.shared.account.UserStore
import core.shared.analytics.AnalyticsManager
import core.shared.goods.price.formatDiscountRate
import core.shared.goods.price.formatPrice

import javax.inject.Inject

class CatalogDetailFragment :
        BaseMavericksFragment<FragmentCatalogDetailBinding>(FragmentCatalogDetailBinding::inflate) {

    @Inject
    lateinit var shopRepository: ShopRepository

    @Inject
    lateinit var userStore: UserStore

    @Inject
    lateinit var cartCountManager: CartCountManager

    private val args: CatalogDetailArgs by args()

    private val viewModel: CatalogDetailViewModel by fragmentViewModel()

    /**
     * The first access also creates the controller, whose initializer sets spanCount to 2, so the
     * grid is always built with two spans and uses the controller's span lookup.
     */
    private val gridLayoutManager: GridLayoutManager by lazy {
        GridLayoutManager(context, controller.spanCount).apply {
            spanSizeLookup = controller.spanSizeLookup
        }
    }

    /**
     * Lazy creation lets createController capture viewModel and the screen-size values on first
     * use, not at construction.
     */
    private val controller: MvRxEpoxyController by lazy {
        createController().apply {
            spanCount = 2
        }
    }

    /**
     * Reads the context lazily, so the first access must happen while the fragment is attached.
     */
    private val screenWidth: Int by lazy { ScreenUtils.getScreenWidthCached(context) }

    // Cover image uses a 16:9 ratio
    private val coverHeight: Int by lazy { (screenWidth * 9.0f / 16.0f).toInt() }

    /**
     * Collects in viewLifecycleOwner.lifecycleScope, so collection stops when the view is
     * destroyed and requireBinding is only reached while a view exists.
     */
    private fun bindCartCount() {
        cartCountManager.cartCountFlow()
                .onEach { state ->
                    val cartCount = state.cartCount
                    // Only Success updates the badge. Fail is printed, and Loading or
                    // Uninitialized states leave the current count unchanged.
                    if (cartCount is Success) {
                        requireBinding().cartButton.setCount(cartCount())
                    } else if (cartCount is Fail) {
                        cartCount.error.printStackTrace()
                    }
                }
                .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * Emits models top to bottom in this order: coupon pictures, cover, featured carousel, title,
     * then goods. With a null catalog the goods list is still emitted without a header.
     */
    private fun createController(): MvRxEpoxyController = simpleController(viewModel) { state ->
        if (state.fetchAllRequest is Loading) {
            loadingIndicator {
                id("initial loading indicator")
                padding(Rect(0, dp(100), 0, 0))
            }
            return@simpleController
        }

        val catalog = state.catalog
        // Epoxy models use their full span count by default, so every header model fills a whole
        // row, unlike the goods items below.
        if (catalog != null) {
            // Each picture's id is part of the model id, which keeps the ids unique across
            // pictures.
            for (catalogPicture in catalog.pictures) {
                catalogCouponView {
                    id("catalog coupon view", catalogPicture.id)
                    picture(catalogPicture)
                }
            }
            if (catalog.hasCover) {
                catalogCoverView {
                    id("catalog cover view")
                    width(screenWidth)
                    height(coverHeight)
                    imageUrl(catalog.getCoverImageUrl(screenWidth, coverHeight))
                }
            }
            val featuredGoods = state.featuredGoods
            if (featuredGoods.data.isNotEmpty()) {
                catalogFeaturedGoodsTitleView {
                    id("catalog featured goods title")
                    title(state.featuredGoods.title)
                }
                carousel {
                    id("catalog featured goods carousel")
                    hasFixedSize(true)
                    padding(Carousel.Padding.dp(20, 0, 20, 0, 10))
                    // Divides the usable width by one card width plus its gap, giving a fractional
                    // count. If dp(1) is 3 px on a 1080 px screen, this is (1080 - 60) / (420 +
                    // 30) ≈ 2.27 cards visible.
                    numViewsToShowOnScreen((screenWidth - dp(20)).toFloat() / (dp(140) + dp(10)))
                    // The price string gets a fixed suffix appended. Null brand and name become
                    // empty strings because GoodsInfo takes non-null text.
                    models(featuredGoods.data.map { content ->
                        CardCarouselGoodsModel()
                                .id("catalog featured goods", content.id)
                                .imageUrl(content.picture?.getResizedRatioUrl(ImageSize.S_200.size))
                                .goodsInfo(
                                        CardCarouselGoods.GoodsInfo(
                                                content.brand?.name ?: emptyString(),
                                                content.name ?: emptyString()
                                        )
                                )
                                .hasCoupon(content.lowestGoodsCouponInfo != null)
                                .discountRate(formatDiscountRate(content))
                                .price(formatPrice(content) + "원")
                                .onClickListener { view ->
                                    val goodsId = content.id
                                    // Blank or null ids are ignored. Unlike the grid items below,
                                    // this click sends no analytics event.
                                    if (!goodsId.isNullOrBlank()) {
                                        GoodsDetailActivity.start(
                                                view.context,
                                                goodsId,
                                                AnalyticsScreen.CATALOG_DETAIL.screenName
                                        )
                                    }
                                }
                    })
                }
            }
            catalogTitleView {
                id("catalog title view")
                promotionTitle(catalog.promotion?.title?.text)
                promotionTitleColor(catalog.promotion?.title?.color)
                promotionSubtitle(catalog.promotion?.subtitle?.text)
                promotionSubtitleColor(catalog.promotion?.subtitle?.color)
                detailTitle(catalog.detailTitle)
                detailDescription(catalog.detailDescription)
            }
        }

        // Each goods item takes one of the two spans, so items pair up two per row.
        for (content in state.goodsList) {
            goodsListItemModelView {
                id("product list item view", content.id)
                imageUrl(content.picture?.getResizedRatioUrl(ImageSize.S_200.size, ImageSize.S_200.size))
                brandName(content.brand?.name)
                goodsName(content.name)
                priceInfo(GoodsListItemModelView.PriceInfo(content.discountRate.orZero(), content.price.orZero()))
                soldOutMessage(GoodsStatus.getSoldOutMessage(content.status))
                // The listener captures the state from this build, so the tracked catalog type and
                // theme are the values at the time the model was built.
                onClickListener { _ ->
                    val context = context
                    val goodsId = content.id
                    // Uses the fragment's context, so a click after the fragment is detached does
                    // nothing.
                    if (context != null && goodsId != null) {
                        GoodsDetailActivity.start(context, goodsId, AnalyticsScreen.CATALOG_DETAIL.screenName)
                        AnalyticsManager.tracker().track(
                                ClickCatalogGoodsEvent(
                                        args.catalogId,
                                        state.catalog?.type,
                                        state.catalog?.theme,
                                        goodsId,
                                        "store.catalog"
                                )
                        )
                    }
                }
                spanSizeOverride { _, _, _ -> 1 }
            }
        }
    }

    /**
     * Must run after the view exists. The scroll listener asks the view model for the next page
     * whenever EndlessScrollListener reports that the end is near.
     */
    private fun setupViews() {
        requireBinding().toolbar.setNavigationOnClickListener {
            activity?.finish()
        }
        requireBinding().cartButton.setOnClickListener {
            val context = context ?: return@setOnClickListener
            CartActivity.start(context)
        }
        requireBinding().recyclerView.apply {
            layoutManager = gridLayoutManager
            addItemDecoration(SpacingItemDecoration(context))
            addOnScrollListener(object : EndlessScrollListener() {
                override fun onLoadMore() {
                    viewModel.loadMore()
                }
            })
            setController(controller)
        }
    }

    /**
     * The share listener is replaced on each delivery, so it always uses the most recently fetched
     * catalog.
     */
    private fun observeCatalog() {
        // RedeliverOnStart delivers the latest Success value again each time the view lifecycle
        // starts. The destructured first component is the catalog.
        viewModel.asyncSubscribe(
                CatalogDetailState::fetchAllRequest,
                RedeliverOnStart,
                onSuccess = { (catalog) ->
                    requireBinding().toolbar.title = catalog.detailTitle?.toPlainText()
                    requireBinding().shareButton.setOnClickListener {
                        // Falls back to fixed base URLs when the app config or its values are
                        // null. The web link and the deep link are built separately from the
                        // catalog id.
                        val webUrl = appConfigManager.config?.webUrl ?: "https://www.shop.example/"
                        val webShareUrl = webUrl + "/catalogs/" + args.catalogId
                        val shareUrl = appConfigManager.config?.shareUrl ?: "https://www.shop.example/share"
                        val deepLink = shareUrl + "/catalogs/" + args.catalogId

                        // Height of the shared image follows the first picture's ratio unless a cover exists
                        val imageHeight: Int = if (!catalog.hasCover) {
                            val picture = catalog.pictures.firstOrNull()
                            if (picture != null) {
                                (if (picture.orientation == 1) {
                                    screenWidth * picture.originalRatio
                                } else {
                                    screenWidth / picture.originalRatio
                                }).toInt()
                            } else {
                                screenWidth
                            }
                        } else {
                            coverHeight
                        }

                        // Without a cover, the first picture is resized to the computed height. If
                        // there are no pictures, the default share picture, resized only by width,
                        // is used instead.
                        val imageUrl: String? = if (!catalog.hasCover) {
                            catalog.pictures.firstOrNull()?.getResizeUrl(screenWidth, imageHeight)
                                    ?: catalog.defaultSharePicture?.getResizedRatioUrl(screenWidth)
                        } else {
                            catalog.getCoverImageUrl(screenWidth, coverHeight)
                        }

                        // Every share target needs an image, so with no URL the user only gets a
                        // retry toast and no drawer opens.
                        if (imageUrl == null) {
                            showToast(R.string.please_try_again_later)
                            return@setOnClickListener
                        }

                        // Each share channel gets its own URL tagged with its ShareLocation, so
                        // the destination can tell which channel a link came through. The untagged
                        // deepLink is also passed to the drawer.
                        val webShareUrlLocationWildCard = withShareLocation(webShareUrl, ShareLocation.KAKAO_TALK)
                        val deepLinkLocationWildCard = withShareLocation(deepLink, ShareLocation.KAKAO_TALK)
                        val kakaoLink = KakaoLinkObject.Link(webShareUrlLocationWildCard, deepLinkLocationWildCard)
                        val content = KakaoLinkObject.Content(
                                catalog.title.toPlainText(),
                                imageUrl,
                                kakaoLink,
                                catalog.description,
                                screenWidth,
                                imageHeight
                        )
                        val feed = KakaoLinkTemplate.Feed(
                                content,
                                buttons = listOf(KakaoLinkObject.Button(getString(R.string.view_details), kakaoLink))
                        )
                        val facebookMessengerLocationWildCard =
                                withShareLocation(deepLink, ShareLocation.FACEBOOK_MESSENGER)
                        val instagramLocationWildCard = withShareLocation(deepLink, ShareLocation.INSTAGRAM)
                        // Shown in childFragmentManager, so the drawer's lifetime is bound to this
                        // fragment. The share event is tracked when the drawer opens, not when
                        // something is actually shared.
                        ShareDrawer.newInstance(
                                feed,
                                facebookMessengerLocationWildCard,
                                InstagramTemplate(imageUrl, instagramLocationWildCard),
                                FacebookTemplate.Story(imageUrl),
                                withShareLocation(deepLink, ShareLocation.MESSAGE),
                                deepLink,
                                args.catalogId,
                                AnalyticsScreen.CATALOG_DETAIL.screenName
                        ).show(childFragmentManager, null)
                        AnalyticsManager.tracker().track(ShareCatalogEvent(args.catalogId, catalog.title))
                    }
                }
        )
    }

    /**
     * Called from onViewCreated, so it records again each time a new view is created for this
     * fragment.
     */
    private fun trackScreenView() {
        AnalyticsManager.tracker().track(ViewCatalogDetailEvent(args.catalogId, args.referrer, args.referrerSection))
        AnalyticsManager.tracker().track(ViewScreenEvent("catalog-" + args.catalogId))
    }

    /**
     * Mavericks calls this on state changes. Model building is requested here rather than done
     * synchronously.
     */
    override fun invalidate() {
        controller.requestModelBuild()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A logged-out user is sent to the splash screen, and the activity finishes before the
        // recent-view entry is recorded.
        if (!userStore.isLoggedIn()) {
            context?.let {
                SplashActivity.start(it)
            }
            activity?.finish()
            return
        }
        if (args.catalogId.isBlank()) {
            activity?.finish()
            return
        }
        // Recorded once per fragment creation, only after both checks pass.
        RecentViewManager.add(RecentView(RecentView.Type.Catalog, args.catalogId))
    }

    override fun onDestroy() {
        // Cancels a pending build before destruction, so models are not built for a torn-down
        // fragment.
        controller.cancelPendingModelBuild()
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        // Fetches only when nothing has been loaded or the last attempt failed. A prior success is
        // kept when the fragment restarts, while a failure is retried on every start.
        withState(viewModel) { state ->
            if (state.fetchAllRequest is Uninitialized || state.fetchAllRequest is Fail) {
                viewModel.fetchAll()
            }
        }
    }

    /**
     * setupViews runs before observeCatalog, so the bindings exist before the success callback
     * touches the toolbar and share button.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        bindCartCount()
        observeCatalog()
        trackScreenView()
    }

    /**
     * Adds spacing only to goods grid items. The left column gets 20 dp outside and 5 dp inside,
     * the right column is mirrored, so the gap between columns totals 10 dp, and every item has 20
     * dp below it.
     */
    private class SpacingItemDecoration(context: Context) : RecyclerView.ItemDecoration() {
        private val outerSpacing: Int = context.dpToPx(20)
        private val innerSpacing: Int = context.dpToPx(5)

        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            super.getItemOffsets(outRect, view, parent, state)
            if (view is GoodsListItemModelView) {
                val params = view.layoutParams as? GridLayoutManager.LayoutParams
                // A view without grid layout params is treated as the left column.
                if ((params?.spanIndex ?: 0) == 0) {
                    outRect.set(outerSpacing, 0, innerSpacing, outerSpacing)
                } else {
                    outRect.set(innerSpacing, 0, outerSpacing, outerSpacing)
                }
            } else {
                // Clears any offset set by the base class, so header rows and the carousel get no
                // spacing.
                outRect.setEmpty()
            }
        }
    }
}
