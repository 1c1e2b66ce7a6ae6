/*
 * Screen that shows one goods item as an Epoxy list and handles buying it. Two view models feed
 * the list: GoodsDetailViewModel holds the goods, options, tabs, reviews and request results, and
 * ReviewReactionsViewModel holds review likes. simpleController combines both states, and
 * GoodsDetailEpoxyBuilder turns them into models, rebuilt whenever invalidate runs. onViewCreated
 * wires the toolbar, the contents tab and the option sheet to view model calls, then subscribes to
 * state so request results become toasts, cart refreshes and order screens. Click listeners
 * receive this fragment and work through its public members, such as viewModel, eventTracker,
 * loginManager, args and goodsDeepLink.
 */
package com.tortefen.android.feature.shop.goods.detail

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.widget.Toast
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.GroupModel_
import com.airbnb.epoxy.ModelGroupHolder
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.args
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.tortefen.android.R
import com.tortefen.android.analytics.ScreenType
import com.tortefen.android.analytics2.ClickGoodsDetailGoToTopEvent
import com.tortefen.android.binding.FragmentGoodsDetailBinding
import com.tortefen.android.cart.AppPreferences
import com.tortefen.android.cart.CartCountManager
import com.tortefen.android.config.RemoteConfigManager
import com.tortefen.android.feature.search.SearchActivity
import com.tortefen.android.feature.shop.cart.CartActivity
import com.tortefen.android.feature.shop.brand.detail.BrandDetailActivity
import com.tortefen.android.feature.shop.goods.detail.review.ReviewStylingListActivity
import com.tortefen.android.feature.shop.order.OrderSheetActivity
import com.tortefen.android.feature.upload.mvrx.review.ReviewWrittenListItemModel
import com.tortefen.android.feature.upload.mvrx.shared.ReviewReactions
import com.tortefen.android.feature.upload.mvrx.shared.ReviewReactionsState
import com.tortefen.android.feature.upload.mvrx.shared.ReviewReactionsViewModel
import com.tortefen.android.mavericks.BaseMavericksFragment
import com.tortefen.android.media.config.NetworkErrors
import com.tortefen.android.mavericks.simpleController
import com.tortefen.android.notification.NotificationConditionsStore
import com.tortefen.android.session.SessionManager
import com.tortefen.common.ImageUrls
import com.tortefen.common.image.ImageSize
import com.tortefen.common.util.dipToPxInt
import com.tortefen.network.model.goods.Goods
import com.tortefen.network.model.goods.RecommendedGoods
import com.tortefen.network.model.shop.GoodsOrderReq
import com.tortefen.network.model.shop.brand.Brand
import com.tortefen.network.model.shop.cart.Cart
import com.tortefen.network.model.shop.cart.CartItem
import com.tortefen.ui.designsystem.list.compact.LeftThumbnailTextModel
import com.tortefen.ui.designsystem.tooltip.Tooltip
import app.config.FeatureChecker
import app.event.EventTracker
import androidx.lifecycle.lifecycleScope
import io.reactivex.subjects.PublishSubject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import javax.inject.Inject

/**
 * 굿즈 상세화면: pictures, price and coupons, brand, the description / review / Q&A / policy tabs,
 * related contents and recommended goods, with the like, gift and buy menu at the bottom. GoodsDetailActivity
 * hosts it.
 */
class GoodsDetailFragment :
    BaseMavericksFragment<FragmentGoodsDetailBinding>(FragmentGoodsDetailBinding::inflate) {

    /**
     * Its stream drives the cart badge, and a successful cart add asks it to fetch the count
     * again.
     */
    @Inject
    lateinit var cartCountManager: CartCountManager

    @Inject
    lateinit var eventTracker: EventTracker

    @Inject
    lateinit var featureFlagManager: FeatureChecker

    @Inject
    lateinit var remoteConfig: RemoteConfigManager

    /**
     * runIfLoggedIn gates the coupon, Q&A and restock actions, each passing goodsDeepLink.
     */
    @Inject
    lateinit var loginManager: SessionManager

    @Inject
    lateinit var notificationConditionsStore: NotificationConditionsStore

    @Inject
    lateinit var sharedPreferenceManager: AppPreferences

    /**
     * Carries the goods id and the previous screen and medium used in tracking.
     */
    val args: GoodsDetailArgs by args()

    val viewModel: GoodsDetailViewModel by fragmentViewModel()

    /**
     * Scoped to this fragment and seeded with each review's like state when reviews load.
     */
    val reviewReactionsViewModel: ReviewReactionsViewModel by fragmentViewModel()

    /**
     * Tells the description's YouTube player that the screen is gone.
     */
    val destroySubject: PublishSubject<Any> = PublishSubject.create()

    /**
     * The gift guide over the gift menu; cleared once dismissed.
     */
    internal var tooltip: Tooltip? = null

    /**
     * The app deep link of this goods, handed to the share sheet and to each login check.
     */
    val goodsDeepLink: String
        get() = "stsh://goods/${args.goodsId}"

    private val epoxyBuilder by lazy { GoodsDetailEpoxyBuilder(this) }

    /**
     * Lazy, so it is built on its first use in onViewCreated; each build passes both current
     * states to the Epoxy builder.
     */
    private val controller by lazy {
        simpleController(viewModel, reviewReactionsViewModel) { state, reactions ->
            epoxyBuilder(this, state, reactions)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fetching in onCreate rather than onViewCreated loads the goods once per fragment
        // instance, not again each time the view is recreated.
        viewModel.fetch()
        reviewReactionsViewModel.subscribeToEvents()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            // With no attached activity the back tap does nothing.
            naviationBackButton.setOnClickListener { activity?.onBackPressed() }
            homeButton.setOnClickListener(ShopButtonClickListener(homeButton, this@GoodsDetailFragment))
            searchButton.setOnClickListener {
                SearchActivity.startFromContext(requireContext())
            }
            cartButton.setOnClickListener { CartActivity.start(requireContext()) }
            epoxyRecyclerView.setController(controller)
            epoxyRecyclerView.addOnScrollListener(ScrollListener(epoxyRecyclerView, this@GoodsDetailFragment))
            goToTopButton.setOnClickListener {
                epoxyRecyclerView.smoothScrollToPosition(0)
                eventTracker.track(ClickGoodsDetailGoToTopEvent())
            }
            // The handler gets a state snapshot taken now; selecting a tab goes through the view
            // model, so the snapshot need not stay current.
            contentsTab.setOnClickTabItem(GoodsDetailTabSelectHandler(this@GoodsDetailFragment, withState(viewModel) { it }))

            // Both option lists are forwarded on every change, so the view model's selection
            // mirrors the sheet.
            goodsOptionContainer.setOptionChanged { options, subOptions ->
                viewModel.selectOptions(options)
                viewModel.selectSubOptions(subOptions)
            }
            goodsOptionContainer.setOnClickAddToCart { addSelectedOptionsToCart() }
            // The buy and gift buttons turn the current selection into order requests through
            // orderRequestsOf.
            goodsOptionContainer.setOnClickBuy {
                withState(viewModel) {
                    if (it.selectedOptions.isEmpty()) Toast.makeText(requireContext(), R.string.cmrc_tr_buy_select_option, Toast.LENGTH_SHORT).show()
                    viewModel.orderGoods(orderRequestsOf(it))
                }
            }
            goodsOptionContainer.setOnClickRequestGift { withState(viewModel) { viewModel.orderGoodsByRequests(orderRequestsOf(it)) } }
            // Restock requests go through requestRestockNotification, which needs a signed-in
            // user.
            goodsOptionContainer.setOnClickRestockNotification { optionId, names ->
                requestRestockNotification(optionId, names)
            }
        }

        // Only a successful count updates the badge; collection runs in the view's lifecycle
        // scope, so it stops when the view is destroyed.
        cartCountManager.stream.onEach { state ->
            if (state.async is Success) binding.cartButton.count = state.async.invoke()
        }.launchIn(viewLifecycleOwner.lifecycleScope)
        // A loaded goods refreshes the option sheet's notice with the current selection and may
        // show the gift tooltip; a null goods only reaches GoodsSubscriber.
        viewModel.onEach(GoodsDetailState::goods) { goods ->
            GoodsSubscriber(this)(goods)
            if (goods != null) {
                withState(viewModel) { state ->
                    binding.goodsOptionContainer.setNotice(goods, state.selectedOptions, state.selectedSubOptions)
                }
                showGiftTooltip(goods)
            }
        }
        // A selection change resets the notice, but only once goods are loaded.
        viewModel.onEach(GoodsDetailState::selectedOptions, GoodsDetailState::selectedSubOptions) { options, subOptions ->
            withState(viewModel) { state ->
                state.goods?.let { binding.goodsOptionContainer.setNotice(it, options, subOptions) }
            }
        }
        // The contents tab is a view outside the list, so its selected tab and review count are
        // pushed to it directly.
        viewModel.onEach(GoodsDetailState::selectedContentsTabItem, GoodsDetailState::reviewsTotal) { tab, total ->
            binding.contentsTab.setTabItemSelected(tab)
            binding.contentsTab.setReviewCount(total)
        }
        // Each review's like flag, like count and style id go to the reactions view model, which
        // buildReviewSectionFrom reads back for the like state.
        viewModel.onEach(GoodsDetailState::reviews) { reviews ->
            reviews?.let { list ->
                reviewReactionsViewModel.addReviewReactions(list.map { ReviewReactions(it.id, it.isLiked, it.likeCount, it.style?.id) })
            }
        }
        // A successful cart add refreshes the badge count, closes the option sheet and confirms
        // with a toast; a failure shows the server's message.
        viewModel.onAsync(GoodsDetailState::addCartRequest, onSuccess = {
            cartCountManager.fetchCartCount()
            binding.goodsOptionContainer.hideOptionSheet()
            Toast.makeText(requireContext(), R.string.cmrc_tr_cart_saved, Toast.LENGTH_SHORT).show()
        }, onFail = { showRequestError(it) })
        // Order and gift successes both close the sheet and open the order sheet, the gift one
        // flagged as a gift request.
        viewModel.onAsync(GoodsDetailState::orderGoodsRequest, onSuccess = {
            binding.goodsOptionContainer.hideOptionSheet()
            OrderSheetActivity.launch(requireContext())
        }, onFail = { showRequestError(it) })
        viewModel.onAsync(GoodsDetailState::giftGoodsRequest, onSuccess = {
            binding.goodsOptionContainer.hideOptionSheet()
            OrderSheetActivity.launch(requireContext(), forGiftRequest = true)
        }, onFail = { showRequestError(it) })
        // Restock results toast the option names joined by slashes, so Black and M give Black / M;
        // other states do nothing.
        viewModel.onEach(GoodsDetailState::restockNotificationRequest, GoodsDetailState::restockOptionNames) { request, names ->
            when (request) {
                is Success -> Toast.makeText(requireContext(), "${names.joinToString(" / ")} 재입고 알림을 신청했습니다.", Toast.LENGTH_SHORT).show()
                is Fail -> showRequestError(request.error)
                else -> Unit
            }
        }
    }

    override fun invalidate() {
        // Mavericks calls this on state changes; it asks the controller to rebuild its models from
        // the latest states.
        binding.epoxyRecyclerView.requestModelBuild()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A written question shows up when the Q&A list is loaded again from its first page.
        if (requestCode == REQUEST_WRITE_QNA && resultCode == Activity.RESULT_OK) {
            viewModel.fetchQnaPage()
        }
    }

    override fun onDestroyView() {
        // Clearing tooltip matters because showGiftTooltip shows nothing while it is non-null;
        // without it, a recreated view would get no tooltip.
        destroySubject.onNext(Unit)
        tooltip?.dismiss()
        tooltip = null
        super.onDestroyView()
    }

    fun toggleLike(goods: Goods) {
        // A null isLiked counts as not liked, so the tap likes.
        if (goods.isLiked == true) viewModel.clearLike() else viewModel.like()
    }

    fun sendToBrandPage(brand: Brand) {
        BrandDetailActivity.start(requireContext(), brand.id, ScreenType.GOODS_DETAIL.screenName)
    }

    fun requestRestockNotification(optionId: String, name: List<String>) {
        loginManager.runIfLoggedIn(requireContext(), goodsDeepLink) {
            // The option is selected only after the login check passes.
            viewModel.selectOption(optionId, name)
        }
    }

    fun openRecommendedGoodsDetail(data: RecommendedGoods, contentId: String) {
        // The section's recommend type is passed along with the new goods id.
        GoodsDetailActivity.launch(requireContext(), contentId, ScreenType.GOODS_DETAIL.screenName, data.recommendType)
    }

    /**
     * The review tab: each review's author row above its text, rating, answers and media, with the
     * like state taken from the reactions.
     */
    fun buildReviewSectionFrom(controller: EpoxyController, state: GoodsDetailState, reactionsState: ReviewReactionsState) {
        GoodsDetailReviewTitleModel()
            .id("goods detail review title")
            .reviewCount(state.reviewsTotal)
            .onSeeMoreButtonClick(View.OnClickListener {
                // A goods id that is not an integer makes the see-more button do nothing.
                args.goodsId.toIntOrNull()?.let { goodsId ->
                    startActivity(ReviewStylingListActivity.createIntent(requireContext(), goodsId, previousScreen = ScreenType.GOODS_DETAIL.screenName))
                }
            })
            .addTo(controller)
        // The rating row appears only when statistics have loaded.
        state.reviewStatistics?.let { statistics ->
            GoodsDetailReviewRatingModel()
                .id("goods detail review rating")
                .setAspectRatio(statistics.rating)
                .addTo(controller)
        }
        // Reactions come from the reactions view model and fall back to the review's own values
        // until it has them; model ids include the review id so Epoxy can tell reviews apart when
        // diffing.
        state.reviews?.forEachIndexed { position, review ->
            val reactions = reactionsState.reactions[review.id] ?: ReviewReactions(review.id, review.isLiked, review.likeCount, review.style?.id)
            val author = LeftThumbnailTextModel()
                .id("review author ${review.id}")
                .setThumbnailUrl(review.author.profile?.let { ImageUrls.sizedUrl(it.id, ImageSize.S_40.pixelSize, ImageSize.S_40.pixelSize) })
                .setLabel(review.author.nickname)
                .setOnItemClicked(AuthorClickListener(review, position, this, controller, reactionsState, state))
            // setHasMore gets true only when the review's id maps to true in
            // reviewDescriptionExpandedMap, and a missing id gives false; the item has 16 dp
            // padding left and right.
            val item = ReviewWrittenListItemModel()
                .id("review item ${review.id}")
                .setRating(reactions.likeCount)
                .setEditable(reactions.isLiked)
                .setMinHeight(review.rating)
                .setSubtitle(review.text.description)
                .setHasMore(state.reviewDescriptionExpandedMap[review.id] == true)
                .setAnswers(review.answers)
                .setMedia(review.style?.media.orEmpty())
                .setStyleId(review.style?.id)
                .setDate(review.createdAt)
                .setPadding(Rect(dipToPxInt(16), 0, dipToPxInt(16), 0))
                .setOnClick(ToggleClickListener(reactions, review, position, this, controller, reactionsState, state))
                .setOnTextExpand(ExpandedChangeCallback(reactions, review, position, this, controller, reactionsState, state))
                .setOnMediaItemClick(StyleSelectedFunction(reactions, review, position, this, controller, reactionsState, state))
                .setOnRatingChange(StyleSelectedCallback(reactions, review, position, this, controller, reactionsState, state))
            // The author row and the review item are wrapped in one group model with the review
            // group layout, and the group's visibility changes are forwarded to
            // ReviewClickCallback.
            val callback = ReviewClickCallback<GroupModel_, ModelGroupHolder>(review, position, this, controller, reactionsState, state)
            GroupModel_(R.layout.view_goods_detail_review_group).apply {
                id("review group", review.id.toString())
                add(author)
                add(item)
                onVisibilityStateChanged { model, view, visibility -> callback.onVisibilityStateChanged(model, view, visibility) }
            }.addTo(controller)
        }
    }

    /**
     * Each selected option becomes one CartItem with its values and quantity; two options with
     * quantities 1 and 3 give two items in one Cart.
     */
    private fun addSelectedOptionsToCart() = withState(viewModel) { state ->
        if (state.selectedOptions.isEmpty()) Toast.makeText(requireContext(), R.string.cmrc_tr_cart_select_option, Toast.LENGTH_SHORT).show()
        val items = orderRequestsOf(state).flatMap { request ->
            request.options.map { CartItem(request.goodsId, it.values, it.quantity) }
        }
        viewModel.addCart(Cart(items))
    }

    private fun orderRequestsOf(state: GoodsDetailState): List<GoodsOrderReq> {
        // No selection gives no requests; otherwise one request for this goods holds every
        // selected option's names and quantity.
        if (state.selectedOptions.isEmpty()) return emptyList()
        return listOf(
            GoodsOrderReq(
                state.goodsId,
                state.selectedOptions.map { (option, quantity) -> GoodsOrderReq.Option(option.names, quantity) }
            )
        )
    }

    /**
     * Shown once a goods with a gift menu is on screen; a scroll or a tap on gift or buy hides it.
     */
    private fun showGiftTooltip(goods: Goods) {
        // Shown at most once per view: a tooltip already set, or a sold-out goods, stops it. It is
        // anchored to the gift menu inside the contents container and placed above it.
        if (tooltip != null || goods.isSoldOut()) return
        tooltip = Tooltip(
            binding.giftMenu,
            binding.contentsContainer,
            "친구에게 선물을 요청해 보세요",
            placement = Tooltip.Placement.TOP
        ).also { it.show(true) }
    }

    /**
     * The server's message of a refused request (NetworkErrors' default when it gives none).
     */
    private fun showRequestError(error: Throwable) {
        Toast.makeText(requireContext(), NetworkErrors.toErrorMessage(error).message, Toast.LENGTH_SHORT).show()
    }

    companion object {
        /**
         * Request code for the Q&A write screen, matched in onActivityResult.
         */
        const val REQUEST_WRITE_QNA = 1001
    }
}
