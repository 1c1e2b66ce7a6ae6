/*
 * Shows a drawer listing the goods related to a live or replayed shopping stream, where the user
 * can open a goods detail page, add chosen options to the cart, or buy them at once. The drawer
 * shares two view models with its parent fragment. ShoppableKore supplies the goods list through
 * viewData and reports cart and order outcomes. ShoppableLiveStore receives a minimize action
 * before another screen opens. Row clicks go through the adapter's view holder, which sends
 * analytics events and dispatches AddCart or OrderGoods actions to ShoppableKore, and the
 * subscription made in onCreate turns the resulting states into toasts or the order sheet.
 */
package com.tortefen.android.feature.shoppablelive.shopping

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.tortefen.android.R
import com.tortefen.android.analytics.ScreenType
import com.tortefen.android.analytics2.AddToCart
import com.tortefen.android.analytics2.AddToCartEvent
import com.tortefen.android.analytics2.BeginCheckout
import com.tortefen.android.analytics2.ClickBuyConfirmButton
import com.tortefen.android.analytics2.ClickGoodsDetailAddCartEvent
import com.tortefen.android.analytics2.ClickShoppableLiveGoodsListCart
import com.tortefen.android.analytics2.ClickShoppableLiveGoodsListItem
import com.tortefen.android.analytics2.ClickShoppableLiveGoodsOptionBuyEvent
import com.tortefen.android.analytics2.ClickShoppableLiveGoodsOptionCart
import com.tortefen.android.analytics2.ClickShoppableReplayGoodsListCart
import com.tortefen.android.analytics2.ClickShoppableReplayGoodsListItem
import com.tortefen.android.analytics2.ClickShoppableReplayGoodsOptionBuy
import com.tortefen.android.analytics2.ClickShoppableReplayGoodsOptionCart
import com.tortefen.android.analytics2.VisitShoppableLiveGoodsList
import com.tortefen.android.analytics2.VisitShoppableReplayGoodsList
import com.tortefen.android.feature.shared.ActionViewModel
import com.tortefen.android.feature.shared.BindableViewHolder
import com.tortefen.android.feature.shared.imageloader.GlideImageLoader
import com.tortefen.android.feature.shop.goods.detail.GoodsDetailActivity
import com.tortefen.android.feature.shop.goods.detail.optionselector.GoodsDetailOptionSelector
import com.tortefen.android.feature.shop.order.OrderSheetActivity
import com.tortefen.android.feature.shoppablelive.ShoppableKore
import com.tortefen.android.feature.shoppablelive.ShoppableLiveStore
import com.tortefen.android.media.config.NetworkErrors
import com.tortefen.android.shared.utils.IntentHelpers
import com.tortefen.android.twitter.FormatUtils.formatWon
import com.tortefen.android.ui.component.BaseDrawer
import com.tortefen.common.emptyString
import com.tortefen.common.image.ImageSize
import com.tortefen.common.util.dipToPx
import com.tortefen.common.util.dipToPxInt
import com.tortefen.common.util.toIntOrZero
import com.tortefen.network.model.goods.Goods
import com.tortefen.network.model.shop.GoodsOrderReq
import com.tortefen.network.model.shop.cart.Cart
import com.tortefen.network.model.shop.cart.CartItem
import com.tortefen.ui.widgets.CustomToast.Position
import com.tortefen.ui.widgets.toast
import com.tortefen.ui.widgets.showFragmentToast
import app.tracking.TrackerHolder
import dagger.android.support.AndroidSupportInjection
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import javax.inject.Inject

/**
 * A drawer built on BaseDrawer whose content area holds one vertical RecyclerView; it needs the
 * live id argument and a parent fragment whose view models it can share.
 */
class RelatedGoodsDrawer : BaseDrawer() {
    companion object {
        private const val EXTRA_STRING_LIVE_ID = "EXTRA_STRING_LIVE_ID"
        private const val EXTRA_INT_STREAMING_TYPE = "EXTRA_INT_STREAMING_TYPE"

        /**
         * Puts the live id and streaming type into the arguments bundle, so both are kept when the
         * fragment is re-created; the streaming type defaults to 0, which the tracking code treats
         * as live.
         */
        fun newInstance(liveId: String, streamingType: Int = 0) = RelatedGoodsDrawer().apply {
            arguments = bundleOf(
                EXTRA_STRING_LIVE_ID to liveId,
                EXTRA_INT_STREAMING_TYPE to streamingType
            )
        }
    }

    /**
     * Injected in onAttach; both view models in onCreate are built with this factory.
     */
    @Inject
    lateinit var koreFactory: ActionViewModel.ViewModelFactory

    /**
     * Holds the view-data subscription made in onCreate and is cleared in onDestroyView.
     */
    private val disposables = CompositeDisposable()

    /**
     * Falls back to an empty string when no argument was given, and onViewCreated then dismisses
     * the drawer at once.
     */
    private val liveId: String by lazy {
        arguments?.getString(EXTRA_STRING_LIVE_ID) ?: emptyString()
    }

    // 0 tracks events as a live stream, any other value as a replay
    private val streamingType: Int by lazy { arguments?.getInt(EXTRA_INT_STREAMING_TYPE) ?: 0 }

    private lateinit var videoKore: ShoppableLiveStore

    private lateinit var kore: ShoppableKore

    private lateinit var goodsAdapter: GoodsAdapter

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so koreFactory is already set when onCreate builds
        // the view models.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both providers are scoped to the parent fragment, so the drawer gets the parent's
        // existing view model instances rather than new ones; requireParentFragment throws if the
        // drawer is not shown as a child fragment.
        videoKore = ViewModelProvider(requireParentFragment(), koreFactory).get(ShoppableLiveStore::class.java)
        kore = ViewModelProvider(requireParentFragment(), koreFactory).get(ShoppableKore::class.java).apply {
            // Every state that ShoppableKore emits is handled here, including the cart and order
            // results triggered by the view holder's addToCart and buyNow.
            disposables += subscribeViewData {
                when (it.state) {
                    ShoppableKore.State.ADD_CART_COMPLETED -> {
                        this@RelatedGoodsDrawer.toast(R.string.cmrc_tr_cart_saved, Position.BottomPosition(dipToPxInt(20)))
                    }
                    ShoppableKore.State.ADD_CART_FAILED -> {
                        // A toast appears only when NetworkErrors yields a message for the
                        // throwable; a null result shows nothing.
                        NetworkErrors.toErrorMessage(it.throwable)?.let { errorMessage -> this@RelatedGoodsDrawer.toast(errorMessage.message, Position.BottomPosition(dipToPxInt(20))) }
                    }
                    ShoppableKore.State.ORDER_GOODS_COMPLETED -> {
                        // The video is minimized before the order sheet opens, and the sheet is
                        // not launched if the fragment has no attached context.
                        videoKore.dispatch(ShoppableLiveStore.Action.VideoMinimize)
                        context?.let { OrderSheetActivity.launch(it, "direct") }
                    }
                    ShoppableKore.State.ORDER_GOODS_FAILED -> {
                        NetworkErrors.toErrorMessage(it.throwable)?.let { errorMessage -> this@RelatedGoodsDrawer.toast(errorMessage.message, Position.BottomPosition(dipToPxInt(20))) }
                    }
                    else -> Unit
                }
            }
        }
    }

    /**
     * Builds on the base drawer's view, sets a fixed title and adds the list to contentContainer;
     * the adapter must be created here because onViewCreated fills it.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? = super.onCreateView(inflater, container, savedInstanceState).apply {
        title.text = "관련 상품"
        goodsAdapter = GoodsAdapter(inflater.context)
        contentContainer.addView(RecyclerView(inflater.context).apply {
            layoutManager = LinearLayoutManager(inflater.context, RecyclerView.VERTICAL, false)
            adapter = goodsAdapter
        })
    }

    override fun onDestroyView() {
        // clear disposes the subscription but leaves the container usable for later additions.
        disposables.clear()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A blank id, whether empty or whitespace only, closes the drawer before any tracking or
        // list setup runs.
        if (liveId.isBlank()) {
            dismiss()
            return
        }

        if (streamingType == 0) {
            TrackerHolder.eventTracker.track(VisitShoppableLiveGoodsList(liveId))
        } else {
            TrackerHolder.eventTracker.track(VisitShoppableReplayGoodsList(liveId))
        }

        // The current view data is read once, with no subscription. If it is null, the progress
        // bar stays visible and the list stays empty. Otherwise the subtitle shows the count, so
        // three related goods show "3".
        kore.viewData?.let { state ->
            subTitle.text = state.relatedGoods.size.toString()
            goodsAdapter.items = state.relatedGoods
            progressBar.visibility = View.GONE
        }
    }

    /**
     * Declared as an inner class so its rows can reach the drawer's liveId, streamingType, view
     * models and childFragmentManager.
     */
    inner class GoodsAdapter(context: Context) : RecyclerView.Adapter<BindableViewHolder<Goods>>() {
        private val imageLoader = GlideImageLoader.with(context)

        /**
         * Each assignment replaces the whole list and redraws every row, with no item-level
         * diffing.
         */
        var items: List<Goods> = listOf()
            set(value) {
                field = value
                notifyDataSetChanged()
            }

        override fun getItemCount(): Int = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindableViewHolder<Goods> = GoodsViewHolder(parent)

        override fun onBindViewHolder(holder: BindableViewHolder<Goods>, position: Int) {
            // getOrNull leaves the holder unbound instead of throwing when the position is past
            // the end of the list.
            items.getOrNull(position)?.let(holder::bind)
        }

        inner class GoodsViewHolder(parent: ViewGroup) : BindableViewHolder<Goods>(
            LayoutInflater.from(parent.context).inflate(R.layout.item_shoppable_live_related_goods, parent, false)
        ) {
            /**
             * requireViewById throws if the inflated layout lacks the id, so the layout and these
             * fields must stay in step.
             */
            private val thumbnail: AppCompatImageView = itemView.requireViewById(R.id.iv_thumbnail)
            private val brand: AppCompatTextView = itemView.requireViewById(R.id.tv_brand)
            private val title: AppCompatTextView = itemView.requireViewById(R.id.tv_title)
            private val discountRate: AppCompatTextView = itemView.requireViewById(R.id.tv_discount_rate)
            private val subtotal: AppCompatTextView = itemView.requireViewById(R.id.tv_subtotal)
            private val optionButton: AppCompatImageView = itemView.requireViewById(R.id.iv_option_button)

            init {
                optionButton.setOnClickListener {
                    // adapterPosition is read at click time. A holder that is no longer bound
                    // gives NO_POSITION (-1), for which getOrNull returns null, so the click is
                    // ignored. Goods without optionInfo also do nothing.
                    items.getOrNull(adapterPosition)?.let { goods ->
                        goods.optionInfo?.let {
                            if (streamingType == 0) {
                                TrackerHolder.eventTracker.track(ClickShoppableLiveGoodsListCart(liveId, goods.id))
                            } else {
                                TrackerHolder.eventTracker.track(ClickShoppableReplayGoodsListCart(liveId, goods.id))
                            }
                            // The selector opens with no preselected options. Its callback sends
                            // ADD_CART and BUY to the two private methods below and ignores every
                            // other action.
                            GoodsDetailOptionSelector.newInstance(goods.price.toIntOrZero(), it, emptyList(), emptyMap()) { action, _, options ->
                                when (action) {
                                    GoodsDetailOptionSelector.PurchaseAction.ADD_CART -> addToCart(options, goods.id, goods.name, goods.categories.firstOrNull()?.name)
                                    GoodsDetailOptionSelector.PurchaseAction.BUY -> buyNow(options, goods.id)
                                    else -> Unit
                                }
                            }.show(childFragmentManager, "TAG_OPTION_BOTTOM_SHEET")
                        }
                    }
                }

                itemView.setOnClickListener {
                    // The click tracks, minimizes the video and opens the detail screen only when
                    // the row's goods has an id and the context resolves to an activity.
                    items.getOrNull(adapterPosition)?.id?.run {
                        val activity = IntentHelpers.findActivity(context)
                        activity?.let {
                            if (streamingType == 0) {
                                TrackerHolder.eventTracker.track(ClickShoppableLiveGoodsListItem(liveId, this))
                            } else {
                                TrackerHolder.eventTracker.track(ClickShoppableReplayGoodsListItem(liveId, this))
                            }
                            videoKore.dispatch(ShoppableLiveStore.Action.VideoMinimize)
                            GoodsDetailActivity.launch(it, this, ScreenType.SHOPPABLE_LIVE.screenName)
                        }
                    }
                }
            }

            /**
             * An empty option map shows a prompt and sends neither analytics nor a cart request.
             */
            private fun addToCart(options: Map<Goods.Option, Int>, goodsId: String, goodsName: String?, categoryName: String?) {
                if (options.isEmpty()) {
                    this@RelatedGoodsDrawer.toast(R.string.cmrc_tr_cart_select_option, Position.BottomPosition(dipToPxInt(20)))
                    return
                }

                // Options without a price count as 0. For example, option A at 10000 with count 2
                // and an unpriced option B with count 1 give totalPrice 20000 and quantity 3.
                val totalPrice = options.map { (option, count) -> count * (option.price ?: 0) }.sum()
                val quantity = options.values.sum()
                val optionIds = options.keys.map { it.id }

                // Three general cart events fire first, then one live or replay event, all before
                // the request is dispatched, so they are sent even if the request later fails.
                TrackerHolder.eventTracker.track(ClickGoodsDetailAddCartEvent(goodsId, optionIds, totalPrice, quantity, categoryName))
                TrackerHolder.eventTracker.track(AddToCart(quantity.toLong(), goodsName, goodsId, totalPrice.toDouble(), totalPrice.toDouble(), "KRW"))
                TrackerHolder.eventTracker.track(AddToCartEvent(totalPrice.toDouble(), goodsId, "product", "KRW"))

                if (streamingType == 0) {
                    TrackerHolder.eventTracker.track(ClickShoppableLiveGoodsOptionCart(liveId, goodsId))
                } else {
                    TrackerHolder.eventTracker.track(ClickShoppableReplayGoodsOptionCart(liveId, goodsId))
                }

                // Creates one CartItem per chosen option, each with the option's names and count;
                // success or failure returns as a state through the subscription made in onCreate.
                Cart(options.map { CartItem(goodsId, it.key.names, it.value) }).let {
                    kore.dispatch(ShoppableKore.Action.AddCart(it))
                }
            }

            private fun buyNow(options: Map<Goods.Option, Int>, goodsId: String) {
                if (options.isEmpty()) {
                    this@RelatedGoodsDrawer.toast(R.string.cmrc_tr_buy_select_option, Position.BottomPosition(dipToPxInt(20)))
                    return
                }

                // Uses the same total rule as addToCart: each count times its price, with unpriced
                // options adding 0.
                val totalPrice = options.map { (option, count) -> count * (option.price ?: 0) }.sum()
                TrackerHolder.eventTracker.track(BeginCheckout("KRW", totalPrice.toDouble()))
                TrackerHolder.eventTracker.track(ClickBuyConfirmButton(goodsId))
                if (streamingType == 0) {
                    TrackerHolder.eventTracker.track(ClickShoppableLiveGoodsOptionBuyEvent(liveId, goodsId))
                } else {
                    TrackerHolder.eventTracker.track(ClickShoppableReplayGoodsOptionBuy(liveId, goodsId))
                }

                // Sends one order request for this goods with every chosen option. On
                // ORDER_GOODS_COMPLETED, the drawer minimizes the video and opens the order sheet.
                kore.dispatch(
                    ShoppableKore.Action.OrderGoods(
                        listOf(GoodsOrderReq(goodsId, options.map { (option, count) -> GoodsOrderReq.Option(option.names, count) }))
                    )
                )
            }

            @SuppressLint("SetTextI18n")
            override fun bind(item: Goods) = item.run {
                // The thumbnail is requested at S_64 size on both sides, and it is loaded only
                // when the resize URL is present and not blank; otherwise the recycled row's
                // earlier image, or its load still under way, is cleared.
                val resizeUrl = picture?.getResizeUrl(ImageSize.S_64.pixelSize, ImageSize.S_64.pixelSize)
                if (!resizeUrl.isNullOrBlank()) {
                    imageLoader.loadRoundRect(resizeUrl, thumbnail, itemView.context.dipToPx(6f), itemView.context.dipToPx(1f), ContextCompat.getColor(itemView.context, R.color.gray900_alpha_10))
                } else {
                    Glide.with(thumbnail).clear(thumbnail)
                }
                // Inside item.run, the bare name brand would refer to the goods' brand field, so
                // this@GoodsViewHolder selects the row's brand view.
                this@GoodsViewHolder.brand.text = this.brand?.name
                title.text = name
                // A rate of 0 hides the label, so a recycled row never shows a stale rate; any
                // other value is shown with a percent sign, so 15 becomes "15%".
                calculateDiscountRate().let {
                    if (it == 0) {
                        this@GoodsViewHolder.discountRate.visibility = View.GONE
                    } else {
                        this@GoodsViewHolder.discountRate.visibility = View.VISIBLE
                        this@GoodsViewHolder.discountRate.text = "$it%"
                    }
                }
                subtotal.text = formatWon(price)
            }
        }
    }
}
