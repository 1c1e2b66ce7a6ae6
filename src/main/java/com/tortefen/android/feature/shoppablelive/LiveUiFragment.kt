/*
 * Drives the overlay drawn on top of a shoppable live video: the header, chat list, message input,
 * quick-message shortcuts, goods tag, coupon, like effects and the exit view shown after
 * minimizing. Three view models scoped to the parent fragment feed it. ShoppableKore carries
 * content, goods and coupons, ShoppableLiveStore carries playback, and ShoppableLiveViewModel
 * carries chat. observeViewModels turns their state streams into view changes, and user input goes
 * back to them through dispatch. Calls must run in order: onCreate resolves the view models and
 * the keyboard popup, onViewCreated binds views before subscribing, and onResume/onPause connect
 * and disconnect chat unless the video has been minimized. Immersive mode and the keyboard both
 * toggle the same groups, mostly through cloned ConstraintSets applied to rootView.
 */
package com.tortefen.android.feature.shoppablelive

import android.annotation.SuppressLint
import android.graphics.Rect
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.view.inputmethod.EditorInfo
import android.widget.Space
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.emoji2.text.EmojiCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.TransitionManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.tortefen.android.R
import com.tortefen.android.analytics.ScreenType as AnalyticsScreen
import com.tortefen.android.binding.FragmentLiveUiBinding
import com.tortefen.android.binding.LayoutShoppableVideoHeaderBinding
import com.tortefen.android.di.BaseDi2Fragment
import com.tortefen.android.analytics2.ClickShoppableLiveCartButton as LiveCartClickEvent
import com.tortefen.android.analytics2.ClickShoppableLiveCloseButton as LiveCloseClickEvent
import com.tortefen.android.analytics2.ClickShoppableLiveGoodsButton as LiveGoodsTagClickEvent
import com.tortefen.android.analytics2.ClickShoppableLiveMessageButton as LiveMessageClickEvent
import com.tortefen.android.analytics2.ClickShoppableLiveShareButton as LiveShareClickEvent
import com.tortefen.android.analytics2.ClickShoppableLiveMessageShortcutEvent as LiveShortcutClickEvent
import com.tortefen.android.feature.shared.BindableViewHolder
import com.tortefen.android.feature.shared.ActionViewModel
import com.tortefen.android.feature.shared.EdgeScrollListener as ScrollPositionListener
import com.tortefen.android.feature.shared.components.FlingGestureDetector as SwipeGestureDetector
import com.tortefen.android.feature.shared.components.TapGestureDetector
import com.tortefen.android.feature.shared.webview.WebViewActivity
import com.tortefen.android.feature.shoppablelive.coupon.LiveCouponView
import com.tortefen.android.feature.shoppablelive.coupon.LiveCouponsDrawer
import com.tortefen.android.feature.shoppablelive.effect.ElasticInterpolator
import com.tortefen.android.feature.shoppablelive.effect.LikeEffectView
import com.tortefen.android.feature.shoppablelive.chat.ChatMessage
import com.tortefen.android.feature.shoppablelive.chat.LiveCouponInfo
import com.tortefen.android.feature.shoppablelive.shopping.CartDrawer
import com.tortefen.android.feature.shoppablelive.shopping.RelatedGoodsDrawer
import com.tortefen.android.feature.shoppablelive.shopping.RoundCornerImageView
import com.tortefen.android.feature.shoppablelive.viewholder.EmptyViewHolder
import com.tortefen.android.feature.shoppablelive.viewholder.SystemMessageViewHolder
import com.tortefen.android.feature.shoppablelive.viewholder.UserMessageViewHolder
import com.tortefen.android.feature.upload.KeyboardHeightPopup as KeyboardHeightProvider
import com.tortefen.android.twitter.FormatUtils as NumberFormatter
import com.tortefen.android.cart.AppResources
import com.tortefen.android.config.RemoteConfigManager
import com.tortefen.android.shared.utils.IntentHelpers as LinkNavigator
import java.util.UUID
import com.tortefen.common.util.afterTextChanged as addAfterTextChangedListener
import com.tortefen.common.util.enableTruncate as addClickableSpan
import com.tortefen.common.util.setOnActionListener as addOnActionListener
import com.tortefen.common.util.enableLink as applyLinkClick
import androidx.core.view.updatePadding as applyPadding
import com.tortefen.common.util.applyTextColor
import com.tortefen.common.util.clearText
import com.tortefen.common.util.dip
import com.tortefen.common.util.hideKeyboard
import com.tortefen.common.util.isInitialized
import com.tortefen.common.util.isVisible
import com.tortefen.common.util.showKeyboard
import com.tortefen.common.util.getTextOrNull
import com.tortefen.common.image.ImageSize
import com.tortefen.common.utils.LinkUtils
import com.tortefen.network.model.goods.Goods
import com.tortefen.network.model.shoppablelive.LiveContent
import app.event.EventTracker as AnalyticsTracker
import app.auth.session.LiveChatMessenger
import app.config.FeatureChecker
import javax.inject.Inject

/**
 * Must be created as a child of another fragment, because every view model lookup in onCreate goes
 * through requireParentFragment, which throws when there is no parent.
 */
class LiveUiFragment : BaseDi2Fragment<FragmentLiveUiBinding>(FragmentLiveUiBinding::inflate) {
    @Inject
    lateinit var imageLoader: AppResources

    @Inject
    lateinit var liveChatConnector: LiveChatMessenger

    @Inject
    lateinit var koreFactory: ActionViewModel.ViewModelFactory

    @Inject
    lateinit var featureChecker: FeatureChecker

    @Inject
    lateinit var analytics: RemoteConfigManager

    /**
     * These lateinit fields are assigned in onCreate, so they can be used from any later lifecycle
     * callback but not before.
     */
    private lateinit var chatKore: ShoppableLiveViewModel
    internal lateinit var videoKore: ShoppableLiveStore
    internal lateinit var shoppableKore: ShoppableKore
    private lateinit var messageAdapter: MessageAdapter
    internal lateinit var liveId: String
    private lateinit var keyboardHeightProvider: KeyboardHeightProvider
    /**
     * Once true, the shortcuts stay hidden: CHAT_CONNECTED, showUiViews and hideUiViews all skip
     * them. It is saved and restored with the instance state.
     */
    private var isMessageSent: Boolean = false
    /**
     * Set only when VIDEO_MINIMIZE arrives and never cleared here. After that, onResume and
     * onPause stop connecting or disconnecting chat and resuming the video.
     */
    private var isVideoMinimized: Boolean = false
    /**
     * Mirrors the last height reported by keyboardListener, where any positive height counts as
     * visible. A root tap uses it to choose between closing the keyboard and toggling immersive
     * mode.
     */
    private var isKeyboardVisible = false
    /**
     * Restored in onCreate and applied in onViewCreated. While true, most show paths skip making
     * views visible and leave that to showUiViews.
     */
    internal var isImmersiveMode = false
    private var previousScreen: String? = null
    private lateinit var headerBinding: LayoutShoppableVideoHeaderBinding

    private lateinit var rootView: ConstraintLayout
    /**
     * Epoch milliseconds after which the downloadable coupon may be shown during playback. It
     * stays at TIME_NOT_RECEIVED until DOWNLOAD_COUPON_UPDATED delivers a nonzero exposure time.
     */
    private var couponExpiryTime: Long = TIME_NOT_RECEIVED
    /**
     * Offset in seconds added to the exposure time. For example, couponExposedAt 1_000_000 with an
     * offset of 30 gives couponExpiryTime 1_030_000.
     */
    private var delaySeconds: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without an id argument a random UUID is used, so the chat repository created below
        // always receives a non-null id.
        liveId = arguments?.getString(EXTRA_STRING_LIVE_ID) ?: UUID.randomUUID().toString()
        previousScreen = arguments?.getString(EXTRA_PREVIOUS_SCREEN)
        // Both restored flags default to false on a fresh start, when savedInstanceState is null.
        isMessageSent = savedInstanceState?.getBoolean(SAVED_IS_MESSAGE_SENT) ?: false
        isImmersiveMode = savedInstanceState?.getBoolean(SAVED_IMMERSIVE_MODE, false) ?: false
        // All three view models come from the parent fragment's store with the same factory. They
        // outlive this fragment's view and are shared with other children of that parent.
        shoppableKore = ViewModelProvider(requireParentFragment(), koreFactory).get(ShoppableKore::class.java)
        videoKore = ViewModelProvider(requireParentFragment(), koreFactory).get(ShoppableLiveStore::class.java)
        chatKore =
            ViewModelProvider(requireParentFragment(), koreFactory).get(ShoppableLiveViewModel::class.java)
                .also { it.chatManager = ShoppableLiveChatRepositoryImpl(liveId, liveChatConnector) }
        // Needs the activity. The popup itself is only shown in onResume and dismissed in onPause
        // and onDestroyView.
        keyboardHeightProvider = KeyboardHeightProvider(requireActivity())
    }

    override fun onDestroyView() {
        // Dismissed before super so the popup never outlives the view it reports for.
        keyboardHeightProvider.dismissPopup()
        super.onDestroyView()
    }

    override fun onPause() {
        // Every pause refreshes the coupon and resets the keyboard state. onResume reveals the
        // coupon again and re-shows the popup.
        coupon.refresh()
        messageField.hideKeyboard()
        // Collapsing the spacer to zero keeps the controls from staying raised while the keyboard
        // is hidden during the pause.
        setKeyboardSpace(0)
        keyboardHeightProvider.dismissPopup()
        // Once minimized, chat has already been released in the VIDEO_MINIMIZE branch, so no
        // disconnect is dispatched here.
        if (!isVideoMinimized) {
            chatKore.dispatch(ShoppableLiveViewModel.ViewAction.DisconnectAction)
        }
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Uses the same reveal call as showCoupon, so a bound coupon becomes visible again after
        // every resume.
        coupon.reveal(15)
        // The listener is attached before the popup is shown, so heights reported once the popup
        // is up reach setKeyboardSpace.
        keyboardHeightProvider.setKeyboardHeightListener(keyboardListener)
        keyboardHeightProvider.showPopup()
        if (!isVideoMinimized) {
            // ConnectAction pairs with the DisconnectAction from onPause. Playback resume and
            // prepare are sent only while the video is not minimized.
            chatKore.dispatch(ShoppableLiveViewModel.ViewAction.ConnectAction)
            videoKore.dispatch(ShoppableLiveStore.Action.VideoResumed)
            videoKore.dispatch(ShoppableLiveStore.Action.PrepareWhenReady)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(SAVED_IS_MESSAGE_SENT, isMessageSent)
        outState.putBoolean(SAVED_IMMERSIVE_MODE, isImmersiveMode)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The header layout is bound onto the same root, so its views are found inside
        // binding.root and no separate inflation happens.
        headerBinding = LayoutShoppableVideoHeaderBinding.bind(binding.root)
        // initViews assigns every lateinit view field. Both the visibility setup and the observers
        // below depend on that.
        initViews()
        // Applies the restored immersive state before any observer runs, so the first emissions
        // see the correct visibility.
        if (isImmersiveMode) hideUiViews() else showUiViews()
        // All subscriptions are registered through disposeOnDestroyView, so they end with this
        // view.
        observeViewModels()
        // Repeats the CONTENT_LOADED branch of the subscription for content that was already
        // loaded in viewData when this view was created.
        shoppableKore.viewData?.let {
            if (it.state == ShoppableKore.State.CONTENT_LOADED) {
                showLiveContent(it.content)
                showGoodsTag(it.relatedGoods)
                chatKore.dispatch(ShoppableLiveViewModel.ViewAction.AddEntranceMessage(it.content?.entranceMessage))
            }
        }
    }

    /**
     * A positive height swaps the like button for the send button, focuses the input and switches
     * to the non-product state. Zero restores the like button and, when goods exist, the goods
     * tag, but only outside immersive mode. Focus is cleared in both modes.
     */
    private val keyboardListener = object : KeyboardHeightProvider.KeyboardHeightListener {
        override fun onKeyboardHeightChanged(height: Int) {
            setKeyboardSpace(height)
            isKeyboardVisible = height > 0
            if (isKeyboardVisible) {
                likeButton.visibility = View.GONE
                sendMessageButton.visibility = View.VISIBLE
                // Posted so the focus change runs after the constraint change from
                // setKeyboardSpace, rather than in the middle of it.
                messageField.post {
                    messageField.requestFocus()
                }
                showNonProductState()
            } else {
                if (!isImmersiveMode) {
                    likeButton.visibility = View.VISIBLE
                    sendMessageButton.visibility = View.GONE
                    // The goods tag comes back only if ShoppableKore holds at least one related
                    // goods item. Otherwise the non-product views stay.
                    if (!shoppableKore.viewData?.relatedGoods.isNullOrEmpty()) {
                        showRelatedProductView()
                    }
                }
                messageField.post {
                    messageField.clearFocus()
                }
            }
        }
    }

    /**
     * A null chat viewData counts as disabled. Taps on the root do nothing until chat is connected
     * and the entrance message has been added.
     */
    private fun isChatEnabled(): Boolean = chatKore.viewData.let { viewData ->
        viewData != null && viewData.isConnectCompleted && viewData.isEntranceMessageAdded
    }

    /**
     * With the keyboard open a tap only closes it, which leaves immersive mode unchanged.
     */
    private fun hideKeyboardOrFocusInput() {
        if (isKeyboardVisible) {
            messageField.hideKeyboard()
        } else {
            toggleImmersiveMode()
        }
    }

    /**
     * Hides the goods tag and discount rate and shows the non-product group. It is used while
     * typing and when no goods exist. requestLayout follows each visibility change.
     */
    private fun showNonProductState() {
        relatedProductViews.visibility = View.GONE
        relatedProductViews.requestLayout()
        goodsTagDiscountRate.visibility = View.GONE
        goodsTagDiscountRate.requestLayout()
        nonProductViews.visibility = View.VISIBLE
        nonProductViews.requestLayout()
    }

    /**
     * Alpha goes back to 0 so that the fade-in on CHAT_CONNECTED starts from transparent again.
     */
    private fun hideShortcuts() {
        shortcuts.visibility = View.GONE
        shortcuts.alpha = 0f
    }

    private fun observeViewModels() {
        disposeOnDestroyView(chatKore.subscribeViewData { viewState ->
            when (viewState.state) {
                // The viewer count comes from chat updates as well as from loaded content in
                // showLiveContent.
                ShoppableLiveViewModel.ViewState.VIEWER_COUNT_UPDATED -> setViewerCount(viewState.viewCount)
                ShoppableLiveViewModel.ViewState.WAITING_MESSAGES,
                ShoppableLiveViewModel.ViewState.MESSAGE_ARRIVED -> {
                    // WAITING_MESSAGES and MESSAGE_ARRIVED both replace the adapter data through
                    // submit.
                    messageAdapter.submit(viewState.messages)
                    // The list is reverse-laid-out, so position 0 is the newest message. It
                    // scrolls only when scrollListener reports the list at its edge, which leaves
                    // a user reading older messages where they are.
                    if (scrollListener.atEdge) {
                        messageList.smoothScrollToPosition(0)
                    }
                }
                ShoppableLiveViewModel.ViewState.FIXED_MESSAGE_ARRIVED -> {
                    // Cloning the current constraints and applying them after
                    // beginDelayedTransition animates the fixed message showing or hiding.
                    val constraintSet = ConstraintSet()
                    constraintSet.clone(rootView)
                    // A null fixed message hides the layout, whatever the immersive mode.
                    if (viewState.fixedMessage == null) {
                        constraintSet.setVisibility(fixedMessageLayout.id, ConstraintSet.GONE)
                    } else {
                        fixedMessage.text = viewState.fixedMessage.text
                        // Any link tapped in the fixed message first minimizes the video. WEB
                        // links then open in WebViewActivity and APP links through LinkNavigator,
                        // both tagged with the shoppable live screen name. Other link types only
                        // minimize.
                        fixedMessage.applyLinkClick { linkType, url ->
                            context?.apply {
                                videoKore.dispatch(ShoppableLiveStore.Action.VideoMinimize)
                                when (linkType) {
                                    LinkUtils.LinkType.WEB -> {
                                        WebViewActivity.start(
                                            this,
                                            url,
                                            previousScreen = AnalyticsScreen.SHOPPABLE_LIVE.screenName
                                        )
                                    }
                                    LinkUtils.LinkType.APP -> {
                                        LinkNavigator.openUrl(
                                            this,
                                            url,
                                            sourceScreen = AnalyticsScreen.SHOPPABLE_LIVE.screenName
                                        )
                                    }
                                    else -> Unit
                                }
                            }
                        }
                        // Adds the expand and collapse labels, shown in Korean, to long fixed
                        // messages.
                        fixedMessage.addClickableSpan(
                            "더 보기",
                            "간단히 보기"
                        )
                        fixedMessageUserNickname.text = viewState.fixedMessage.user.profile.nickname
                        Glide.with(fixedMessageProfile)
                            .asBitmap()
                            .load(viewState.fixedMessage.encodedText)
                            .placeholder(R.drawable.shape_circle_gray_200)
                            .error(R.drawable.profile_140x140)
                            .transition(BitmapTransitionOptions.withCrossFade())
                            .circleCrop()
                            .into(fixedMessageProfile)
                        // In immersive mode the text is still updated but the layout stays hidden.
                        // showUiViews shows it later because chatKore.viewData.fixedMessage is
                        // then non-null.
                        if (!isImmersiveMode) {
                            constraintSet.setVisibility(
                                fixedMessageLayout.id,
                                ConstraintSet.VISIBLE
                            )
                        }
                    }
                    TransitionManager.beginDelayedTransition(rootView)
                    constraintSet.applyTo(rootView)
                }
                // A missing reaction adds zero hearts.
                ShoppableLiveViewModel.ViewState.REACTION_ARRIVED -> likeEffectView.addHearts(viewState.reaction?.hearts ?: 0L)

                ShoppableLiveViewModel.ViewState.CHAT_CONNECTED -> {
                    setInputEnabled(true) // if the view state is connect
                    // Mirrors the afterTextChanged rule: text typed before the connection counts
                    // immediately.
                    sendMessageButton.isEnabled = !messageField.text.isNullOrEmpty()

                    // In immersive mode only the alpha is restored and the visibility is left to
                    // showUiViews. The labelled return leaves this lambda only, not
                    // observeViewModels.
                    if (isImmersiveMode) {
                        shortcuts.alpha = 1f
                        return@subscribeViewData
                    }

                    // Shortcuts fade in over 250 ms on each connect, until the user has sent a
                    // message.
                    if (!isMessageSent) {
                        shortcuts.animate().withStartAction {
                            shortcuts.visibility = View.VISIBLE
                        }.setDuration(250).alpha(1f).start()
                    }
                }
                ShoppableLiveViewModel.ViewState.CHAT_DISCONNECTED -> {
                    // Disconnecting disables every input, the send button and the shortcuts.
                    // CHAT_CONNECTED is the only path that re-enables them.
                    setInputEnabled(false) // if the view state is disconnect
                    sendMessageButton.isEnabled = false

                    hideShortcuts()
                }
                // Hiding the keyboard reaches keyboardListener with height 0, which restores the
                // like button and goods tag.
                ShoppableLiveViewModel.ViewState.MESSAGE_SENT -> messageField.hideKeyboard()

                // A live end reported by chat is forwarded to the video store.
                ShoppableLiveViewModel.ViewState.LIVE_END -> videoKore.dispatch(ShoppableLiveStore.Action.VideoEnd)
                ShoppableLiveViewModel.ViewState.COUPON_STATE_UPDATED -> {
                    // A null coupon is ignored. Otherwise the coupon and its exposure time are
                    // passed on to ShoppableKore.
                    viewState.liveCoupon?.let {
                        shoppableKore.dispatch(
                            ShoppableKore.Action.UpdateLiveCoupon(
                                it,
                                viewState.couponExposedAt
                            )
                        )
                    }
                }
                else -> Unit
            }
        })

        disposeOnDestroyView(videoKore.subscribeViewData { viewState ->
            when (viewState.state) {
                ShoppableLiveStore.State.VIDEO_PLAYING -> {
                    // Checked on every VIDEO_PLAYING emission while the coupon view is hidden. For
                    // example, with couponExpiryTime 1_030_000 and a current time of 1_031_000,
                    // ShowDownloadCoupon is dispatched. While the time is TIME_NOT_RECEIVED
                    // nothing happens.
                    if (!binding.lcvCoupon.isVisible()) {
                        val couponExpireCountDownTicks = System.currentTimeMillis()
                        if (couponExpiryTime != TIME_NOT_RECEIVED && couponExpiryTime <= couponExpireCountDownTicks) {
                            // show the downloadable coupon once its exposure time has passed
                            shoppableKore.dispatch(ShoppableKore.Action.ShowDownloadCoupon)
                        }
                    }
                }
                ShoppableLiveStore.State.VIDEO_TIME_UPDATED -> {
                    // Playback position is forwarded to chat on every time update.
                    chatKore.dispatch(ShoppableLiveViewModel.ViewAction.UpdateLiveTime(viewState.videoTime))
                }
                ShoppableLiveStore.State.VIDEO_MINIMIZE -> {
                    // Minimizing releases chat and, if a fragment is found under the video tag,
                    // fills the exit view with a captured frame, the author and the previous
                    // screen. The cast assumes that tag belongs to ShoppableVideoFragment. Without
                    // that fragment the exit view stays hidden.
                    isVideoMinimized = true
                    chatKore.dispatch(ShoppableLiveViewModel.ViewAction.ReleaseChatAction)
                    fragmentManager?.findFragmentByTag(SHOPPABLE_VIDEO_FRAGMENT_TAG)?.let {
                        liveExitView.bind(
                            liveId,
                            (it as ShoppableVideoFragment).captureVideoBitmap(),
                            shoppableKore.viewData?.content?.author,
                            previousScreen
                        )
                        liveExitView.visibility = View.VISIBLE
                    }
                }
                else -> Unit
            }
        })
        disposeOnDestroyView(shoppableKore.subscribeViewData { viewState ->
            when (viewState.state) {
                // Same steps as onViewCreated's initial render: header, goods tag, then the
                // entrance message for chat.
                ShoppableKore.State.CONTENT_LOADED -> {
                    showLiveContent(viewState.content)
                    showGoodsTag(viewState.relatedGoods)
                    chatKore.dispatch(
                        ShoppableLiveViewModel.ViewAction.AddEntranceMessage(
                            viewState.content?.entranceMessage
                        )
                    )
                }

                ShoppableKore.State.SHOW_CODE_COUPON -> {
                    // SHOW_CODE_COUPON and SHOW_DOWNLOAD_COUPON each do nothing when couponInfo is
                    // null.
                    viewState.couponInfo?.let { showCoupon(it) }
                }

                ShoppableKore.State.SHOW_DOWNLOAD_COUPON -> {
                    viewState.couponInfo?.let { showDownloadableCoupons(it) }
                }

                ShoppableKore.State.DOWNLOAD_COUPON_UPDATED -> {
                    // A null or zero exposure time leaves the previous expiry untouched. Otherwise
                    // the expiry becomes the exposure time plus the offset converted to
                    // milliseconds.
                    viewState.couponExposedAt?.let {
                        if (it != 0L) {
                            delaySeconds = viewState.couponDisplayOffset
                            couponExpiryTime = it + delaySeconds * 1000L
                        }
                    }
                }
                else -> Unit
            }
        })
    }

    private fun sendMessage(message: String?) {
        // Null or blank input returns early, so it neither dispatches anything nor sets
        // isMessageSent.
        if (message.isNullOrBlank()) return
        chatKore.dispatch(ShoppableLiveViewModel.ViewAction.SendMessage(message))
        // Scrolls to position 0, the newest message in the reversed list.
        messageList.smoothScrollToPosition(0)
        isMessageSent = true
        hideShortcuts()
    }

    private fun showCoupon(couponCodeInfo: LiveCouponInfo) {
        // Only the first entry of data is shown, and an empty list leaves the coupon view
        // unchanged.
        if (couponCodeInfo.data.isEmpty()) return

        coupon.relatedLiveId = liveId
        coupon.bindWithLabel(couponCodeInfo.labelTitle, couponCodeInfo.data.first())
        coupon.reveal(15)
    }

    private fun showDownloadableCoupons(couponInfo: LiveCouponInfo) {
        if (couponInfo.data.isEmpty()) return

        coupon.relatedLiveId = liveId
        // The download click opens LiveCouponsDrawer in childFragmentManager, so the drawer
        // belongs to this fragment.
        coupon.bindCouponItem(couponInfo.data.first())
        coupon.onDownloadCouponClicked = (
            View.OnClickListener {
                val ft = childFragmentManager
                LiveCouponsDrawer.newInstance(liveId)
                    .show(ft, LiveCouponsDrawer::class.simpleName)
            }
        )
    }

    @SuppressLint("SetTextI18n")
    private fun showGoodsTag(goodsList: List<Goods>) {
        if (goodsList.isNotEmpty()) {
            val goods = goodsList.firstOrNull()
            if (goods != null) {
                Glide.with(this)
                    .load(goods.picture?.getResizeUrl(ImageSize.S_64.pixelSize, ImageSize.S_64.pixelSize))
                    .error(R.color.gray100)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(goodsTagThumbnail)

                goodsTagTitle.text = goods.name
                goodsTagDiscountRate.text = "${goods.calculateDiscountRate()}%"
                goodsTagSubTotal.text = NumberFormatter.formatWon(goods.price)
            }
        }
        if (isImmersiveMode) return

        if (goodsList.isEmpty()) {
            showNonProductState()
        } else {
            showRelatedProductView()
        }
    }

    /**
     * A null content leads to a null image load and null texts, and leaves the viewer count as it
     * was.
     */
    private fun showLiveContent(content: LiveContent?) {
        Glide.with(this)
            .asBitmap()
            .load(content?.author?.profileImageUrl)
            .placeholder(R.drawable.shape_circle_gray_200)
            .error(R.drawable.profile_140x140)
            .transition(BitmapTransitionOptions.withCrossFade())
            .circleCrop()
            .into(streamerProfileImage)

        streamerName.text = content?.author?.nickname
        liveTitle.text = content?.title
        (liveBadge.background as? AnimationDrawable)?.apply {
            start()
        }

        content?.let { setViewerCount(it.viewCount) }
        // Header visibility is only ever turned on here, and only outside immersive mode.
        if (!isImmersiveMode) {
            headerViews.visibility = View.VISIBLE
        }
    }

    /**
     * uiViews and likeButton become INVISIBLE, which keeps their space. The other groups become
     * GONE. The coupon is hidden only when coupons exist, and shortcuts only while no message has
     * been sent.
     */
    private fun hideUiViews() {
        val constraintSet = ConstraintSet()
        constraintSet.clone(rootView)

        constraintSet.setVisibility(uiViews.id, View.INVISIBLE)
        constraintSet.setVisibility(likeButton.id, View.INVISIBLE)
        constraintSet.setVisibility(nonProductViews.id, View.GONE)
        constraintSet.setVisibility(relatedProductViews.id, View.GONE)
        constraintSet.setVisibility(goodsTagDiscountRate.id, View.GONE)
        constraintSet.setVisibility(fixedMessageLayout.id, View.GONE)

        shoppableKore.viewData?.coupons?.let {
            if (it.isNotEmpty()) {
                constraintSet.setVisibility(coupon.id, View.GONE)
            }
        }

        if (!isMessageSent) {
            constraintSet.setVisibility(shortcuts.id, View.INVISIBLE)
        }

        TransitionManager.beginDelayedTransition(rootView)
        constraintSet.applyTo(rootView)
    }

    /**
     * The spacer's height equals the keyboard height, so 0 collapses it. It is applied without a
     * transition, unlike the visibility changes.
     */
    private fun setKeyboardSpace(height: Int) {
        val constraintSet = ConstraintSet()
        constraintSet.clone(rootView)

        constraintSet.constrainHeight(keyboardSpace.id, height)
        constraintSet.applyTo(rootView)
    }

    /**
     * Called with false in initViews and on disconnect, and with true on CHAT_CONNECTED.
     */
    private fun setInputEnabled(isEnabled: Boolean) {
        messageInputArea.isEnabled = isEnabled
        messageField.isEnabled = isEnabled
        cartButton.isEnabled = isEnabled
        messageButton.isEnabled = isEnabled
        likeButton.isEnabled = isEnabled
    }

    /**
     * The discount rate is shown only when the first related goods item is onSale. A missing item
     * or a null flag hides it.
     */
    private fun showRelatedProductView() {
        relatedProductViews.visibility = View.VISIBLE
        relatedProductViews.requestLayout()
        val relatedProduct = shoppableKore.viewData?.relatedGoods?.firstOrNull()
        goodsTagDiscountRate.visibility = if ((relatedProduct?.onSale) == true) {
            View.VISIBLE
        } else {
            View.GONE
        }
        goodsTagDiscountRate.requestLayout()
        nonProductViews.visibility = View.GONE
        nonProductViews.requestLayout()
    }

    /**
     * Reverses hideUiViews. It uses relatedGoods to choose between the goods tag and the
     * non-product group, restores the coupon and fixed message only when their data exists, and
     * restores shortcuts only while no message has been sent.
     */
    private fun showUiViews() {
        val constraintSet = ConstraintSet()
        constraintSet.clone(rootView)

        constraintSet.setVisibility(uiViews.id, View.VISIBLE)
        constraintSet.setVisibility(likeButton.id, View.VISIBLE)
        if (shoppableKore.viewData?.relatedGoods.isNullOrEmpty()) {
            constraintSet.setVisibility(relatedProductViews.id, View.GONE)
            constraintSet.setVisibility(goodsTagDiscountRate.id, View.GONE)
            constraintSet.setVisibility(nonProductViews.id, View.VISIBLE)
        } else {
            constraintSet.setVisibility(nonProductViews.id, View.GONE)
            constraintSet.setVisibility(relatedProductViews.id, View.VISIBLE)
            val relatedProduct = shoppableKore.viewData?.relatedGoods?.firstOrNull()
            constraintSet.setVisibility(
                goodsTagDiscountRate.id,
                if ((relatedProduct?.onSale) == true) View.VISIBLE else View.GONE
            )
        }

        shoppableKore.viewData?.coupons?.let {
            if (it.isNotEmpty()) {
                constraintSet.setVisibility(coupon.id, View.VISIBLE)
            }
        }

        if (!isMessageSent) {
            constraintSet.setVisibility(shortcuts.id, View.VISIBLE)
        }

        chatKore.viewData?.let {
            if (it.fixedMessage != null) {
                constraintSet.setVisibility(fixedMessageLayout.id, View.VISIBLE)
            }
        }

        TransitionManager.beginDelayedTransition(rootView)
        constraintSet.applyTo(rootView)
    }

    /**
     * Flips the flag before choosing, so each call alternates between hideUiViews and showUiViews.
     */
    internal fun toggleImmersiveMode() {
        isImmersiveMode = !isImmersiveMode
        if (isImmersiveMode) hideUiViews() else showUiViews()
    }

    /**
     * The viewer group is made visible on the first count and is never hidden again by this class.
     * The value is formatted by formatNumber.
     */
    private fun setViewerCount(value: Int) {
        if (viewerCountViews.visibility != View.VISIBLE) {
            val constraintSet = ConstraintSet()
            constraintSet.clone(rootView)
            constraintSet.setVisibility(viewerCountViews.id, View.VISIBLE)
            constraintSet.applyTo(rootView)
        }

        viewerCount.text = NumberFormatter.formatNumber(value)
    }

    private lateinit var viewerCount: AppCompatTextView
    private lateinit var streamerProfileImage: AppCompatImageView
    private lateinit var liveTitle: AppCompatTextView
    private lateinit var liveBadge: AppCompatImageView
    private lateinit var streamerName: AppCompatTextView
    private lateinit var shareButton: AppCompatImageView
    private lateinit var messageField: AppCompatEditText
    private lateinit var likeEffectView: LikeEffectView
    private lateinit var sendMessageButton: AppCompatTextView
    private lateinit var cartButton: AppCompatImageView
    private lateinit var messageButton: AppCompatImageView
    private lateinit var likeButton: AppCompatImageView
    private lateinit var messageList: RecyclerView
    private lateinit var shortcuts: RecyclerView
    private lateinit var closeButton: AppCompatImageView
    private lateinit var fixedMessageLayout: ConstraintLayout
    private lateinit var fixedMessageProfile: AppCompatImageView
    private lateinit var fixedMessageUserNickname: AppCompatTextView
    private lateinit var fixedMessage: AppCompatTextView
    private lateinit var keyboardSpace: Space
    private lateinit var coupon: LiveCouponView
    private lateinit var headerViews: Group
    private lateinit var viewerCountViews: Group
    private lateinit var messageInputArea: View

    private lateinit var liveExitView: ShoppableLiveExitView
    private lateinit var relatedProductViews: Group
    private lateinit var nonProductViews: Group
    private lateinit var goodsTagView: View
    private lateinit var goodsTagTitle: AppCompatTextView
    private lateinit var goodsTagDiscountRate: AppCompatTextView
    private lateinit var goodsTagSubTotal: AppCompatTextView

    private lateinit var uiViews: Group

    @SuppressLint("ClickableViewAccessibility")
    private fun initViews() {
        // rootView is assigned first because the ConstraintSet helpers and the touch listener
        // below all use it.
        rootView = binding.root

        // Header
        viewerCount = headerBinding.tvViewerCount
        streamerProfileImage = headerBinding.ivStreamerProfileImage
            .also { it.setOnClickListener(AuthorAvatarClickListener(it, this)) }
        liveTitle = headerBinding.tvLiveTitle
        liveBadge = headerBinding.ivLiveBadge
        streamerName = headerBinding.tvStreamerName
        shareButton = headerBinding.ivShareButton

        // Bottom Views
        messageField = binding.etMessageField
            .also { it.setOnTouchListener(InputFocusTouchListener(it, this)) }
        likeEffectView = binding.levLikeEffectView
        sendMessageButton = binding.tvSendMessageButton
        cartButton = binding.ivCartButton
        messageButton = binding.ivMessageButton
        likeButton = binding.ivLikeButton
        keyboardSpace = binding.sKeyboardSpace
        coupon = binding.lcvCoupon
        headerViews = binding.gHeaderViews
        viewerCountViews = headerBinding.gViewerCountViews
        messageInputArea = binding.vChatMessageInputArea
        closeButton = headerBinding.ivCloseButton

        // The exit view gets Glide requests from the injected AppResources. Its close button
        // finishes the whole activity.
        liveExitView = binding.slevView.also {
            it.imageLoader = imageLoader.glideRequests
            it.closeButton.setOnClickListener {
                activity?.finish()
            }

            it.userImage.setOnClickListener(ExitViewClickListener(it, this))
        }

        relatedProductViews = binding.gRelatedProductViews
        nonProductViews = binding.gNonProductViews

        goodsTagView = binding.vGoodsTag
            .also {
                it.setOnClickListener {
                    // The goods and cart drawers use fragmentManager, the manager holding this
                    // fragment, whereas the coupons drawer uses childFragmentManager. A null
                    // manager skips the drawer but still records the event.
                    AnalyticsTracker.getInstance().track(LiveGoodsTagClickEvent(liveId))
                    fragmentManager?.let { manager ->
                        RelatedGoodsDrawer.newInstance(liveId)
                            .show(manager, "RelatedGoodsDrawer")
                    }
                }
            }
        goodsTagThumbnail = binding.rcivGoodsTagThumbnail.apply {
            targetCorner = RoundCornerImageView.CornerRadius.LeftCorners(dip(12f))
        }
        goodsTagTitle = binding.tvGoodsTagTitle
        goodsTagDiscountRate = binding.tvGoodsTagDiscountRate
        goodsTagSubTotal = binding.tvGoodsTagSubtotal
        cartButton.setOnClickListener {
            AnalyticsTracker.getInstance().track(LiveCartClickEvent(liveId))
            fragmentManager?.let { manager ->
                CartDrawer.newInstance(liveId) {
                    videoKore.dispatch(ShoppableLiveStore.Action.VideoMinimize)
                }
                    .show(manager, "CartDrawer")
            }
        }
        uiViews = binding.gUiViews
        messageButton.setOnClickListener {
            AnalyticsTracker.getInstance().track(LiveMessageClickEvent(liveId))
            // Switches to the input state first, then posts focus and the keyboard so they run
            // after that layout change.
            showNonProductState()
            nonProductViews.post {
                messageField.requestFocus()
                messageField.showKeyboard()
            }
        }
        shareButton.setOnClickListener {
            AnalyticsTracker.getInstance().track(LiveShareClickEvent(liveId))

            // Sharing requires both a context and a shareUrl in loaded content. Otherwise only the
            // event is recorded.
            context?.let { c ->
                shoppableKore.viewData?.content?.shareUrl?.let {
                    LinkNavigator.showShareSheet(
                        c,
                        it,
                        null
                    )
                }
            }
        }

        messageAdapter = MessageAdapter()
        messageList = binding.rvChatMessageList.also {
            // reverseLayout is true, so index 0 (the newest message) is drawn at the bottom and
            // new messages inserted at 0 appear there.
            it.layoutManager =
                SmoothScrollLinearLayoutManager(
                    it,
                    it.context, RecyclerView.VERTICAL,
                    true
                )
            it.adapter = messageAdapter
            // Without an item animator, inserted messages appear without animation.
            it.itemAnimator = null
            it.addItemDecoration(
                BottomSpacingDecoration(it)
            )
            it.addOnScrollListener(scrollListener)
            it.addOnItemTouchListener(
                TapToggleListener(
                    it,
                    this
                )
            )
        }

        fixedMessageLayout = binding.clFixedMessageLayout
        fixedMessageProfile = binding.ivFixedMessageUserProfile
        fixedMessageUserNickname = binding.tvFixedMessageUserNickname
        fixedMessage = binding.tvFixedMessage

        shortcuts = binding.rvShortcuts.also {
            it.layoutManager =
                LinearLayoutManager(it.context, LinearLayoutManager.HORIZONTAL, false)
            it.adapter = ShortcutAdapter()
            it.addItemDecoration(
                HorizontalSpacingDecoration(
                    it
                )
            )
        }

        closeButton.setOnClickListener {
            AnalyticsTracker.getInstance().track(LiveCloseClickEvent(liveId))
            activity?.finish()
        }
        // Root taps act only when isChatEnabled is true, and then either close the keyboard or
        // toggle immersive mode.
        val tapDetector = TapGestureDetector(rootView, {
            if (isChatEnabled()) {
                hideKeyboardOrFocusInput()
            }
        })

        val swipeDetector = context?.let {
            SwipeGestureDetector(it) { velocityY ->
                if (velocityY > 0 && videoKore.viewData?.let { viewData -> !viewData.isPlayingAd } == true) {
                    videoKore.dispatch(ShoppableLiveStore.Action.VideoMinimize)
                    true
                } else {
                    false
                }
            }
        }

        rootView.setOnTouchListener(object : View.OnTouchListener {

            // taps are only handled between the header and the bottom controls
            private val rect = Rect()

            private fun View.inBounds(): Boolean {
                // A root that has not been laid out yet ignores touches.
                if (width == 0 || height == 0) return false
                val imageWidth = width
                val imageHeight = height
                if (rect.isEmpty) {
                    val bottomOffset =
                        if ((
                            shoppableKore
                                .viewData
                                ?.relatedGoods
                                .isNullOrEmpty()
                            )
                        ) 68 else 80
                    val bottom = imageHeight - this@LiveUiFragment.dip(bottomOffset)
                    rect.set(0, this@LiveUiFragment.dip(64), imageWidth, bottom)
                }
                return true
            }

            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                if (v == null) return false
                if (event == null) return false
                if (!v.inBounds()) return false

                // The swipe detector sees each event first, so a consumed fling is never also
                // treated as a tap.
                if (swipeDetector?.onTouchEvent(event) == true) {
                    return true
                }

                // Touches outside the rectangle return false and pass on to other handlers.
                return if (rect.contains(event.x.toInt(), event.y.toInt())) {
                    tapDetector.onTouchEvent(event)
                } else false
            }
        })

        // Input stays disabled until chat reports CHAT_CONNECTED.
        setInputEnabled(false)
        sendMessageButton.isEnabled = false
        // Shared by the keyboard send action and the send button. The field is cleared even when
        // sendMessage ignores blank text.
        val sendAction = {
            val field = messageField
            sendMessage(getTextOrNull(field))
            field.clearText()
        }
        messageField.addOnActionListener(EditorInfo.IME_ACTION_SEND) {
            sendAction()
        }
        // Keeps the send button enabled only while the field has text.
        messageField.addAfterTextChangedListener { text ->
            sendMessageButton.isEnabled = text.isNotEmpty()
        }

        sendMessageButton.setOnClickListener { sendAction() }

        likeButton.setOnClickListener {
            // Each tap sends one reaction, spawns the local effect and bounces the button with an
            // ElasticInterpolator.
            chatKore.dispatch(ShoppableLiveViewModel.ViewAction.SendReactionAction)
            likeEffectView.spawnEffects()

            val bounceAnim = AnimationUtils.loadAnimation(context, R.anim.bounce_live_like_button)
            val interpolator = ElasticInterpolator()
            bounceAnim.interpolator = interpolator
            likeButton.startAnimation(bounceAnim)
        }
    }

    /**
     * Created with the fragment, before initViews attaches it to the message list. The
     * MESSAGE_ARRIVED branch reads its atEdge flag.
     */
    private val scrollListener = ScrollPositionListener()

    private lateinit var goodsTagThumbnail: AppCompatImageView

    /**
     * Holds chat messages newest first. submit replaces the list reference, and bind and view type
     * both look items up by position.
     */
    class MessageAdapter : RecyclerView.Adapter<BindableViewHolder<ChatMessage>>() {
        private var messages: List<ChatMessage> = emptyList()

        override fun onBindViewHolder(holder: BindableViewHolder<ChatMessage>, position: Int) {
            // getOrNull makes out-of-range positions bind nothing instead of throwing.
            messages.getOrNull(position)?.let { holder.bind(it) }
        }

        override fun getItemCount(): Int = messages.size

        /**
         * The view type follows the message subclass. An out-of-range position maps to the
         * placeholder type, which creates an EmptyViewHolder.
         */
        override fun getItemViewType(position: Int): Int =
            messages.getOrNull(position)?.let {
                when (it) {
                    is ChatMessage.UserChatMessage -> VIEW_TYPE_USER_MESSAGE
                    is ChatMessage.SystemChatMessage -> VIEW_TYPE_SYSTEM_MESSAGE
                }
            } ?: VIEW_TYPE_PLACEHOLDER

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindableViewHolder<ChatMessage> =
            when (viewType) {
                VIEW_TYPE_USER_MESSAGE -> UserMessageViewHolder(parent)
                VIEW_TYPE_SYSTEM_MESSAGE -> SystemMessageViewHolder(parent)
                else -> EmptyViewHolder(parent)
            }

        /**
         * An empty list triggers a full refresh. A list at least as long as the old one announces
         * only the extra items at the head, so 5 old and 8 new messages give
         * notifyItemRangeInserted(0, 3). That count is correct only when the new messages are
         * prepended at index 0 and the older ones keep their order.
         */
        fun submit(newMessages: List<ChatMessage>) {
            val oldMessages = ArrayList<ChatMessage>()
            oldMessages.addAll(messages)
            if (newMessages.isEmpty()) {
                messages = newMessages
                notifyDataSetChanged()
            } else if (newMessages.size >= oldMessages.size) {
                messages = newMessages
                // new messages are added at the head of the reversed list
                notifyItemRangeInserted(0, newMessages.size - oldMessages.size)
            }
        }

        companion object {
            private const val VIEW_TYPE_USER_MESSAGE = 0
            private const val VIEW_TYPE_SYSTEM_MESSAGE = 1
            private const val VIEW_TYPE_PLACEHOLDER = 2
        }
    }

    /**
     * Inner so that its holders can read liveId and call sendMessage on this fragment.
     */
    inner class ShortcutAdapter : RecyclerView.Adapter<BindableViewHolder<String>>() {
        /**
         * Fixed quick messages. Each one is sent as typed chat when tapped.
         */
        private val shortcutMessages = listOf(
            "\uc548\ub155\ud558\uc138\uc694!", "\ud83d\udc4b",
            "\u2764\ufe0f", "\ud83d\ude0d\ud83d\ude0d\ud83d\ude0d", "\ud83d\udc95", "\ud83d\ude0a", "\ud83d\udc4f"
        )

        override fun onBindViewHolder(holder: BindableViewHolder<String>, position: Int) {
            holder.bind(shortcutMessages[position])
        }

        override fun getItemCount(): Int = shortcutMessages.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindableViewHolder<String> =
            ShortcutViewHolder(parent)
    }

    /**
     * The item view is a TextView built in code, capsule-shaped and centered, with 12dp horizontal
     * padding, a 52dp minimum width and a height that fills the row.
     */
    inner class ShortcutViewHolder(parent: ViewGroup) : BindableViewHolder<String>(
        TextView(parent.context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
            applyTextColor(-1)
            minWidth = dip(52)
            background = ContextCompat.getDrawable(parent.context, R.drawable.shape_capsule_white32)
            gravity = Gravity.CENTER
            applyPadding(left = dip(12), right = dip(12))
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
    ) {
        // Assigned in bind, which runs before the view is attached, so the click listener always
        // reads the current item.
        private lateinit var shortcutMessage: String

        init {
            itemView.setOnClickListener {
                // A shortcut tap records an event with the text and then goes through sendMessage,
                // so it also sets isMessageSent and hides the shortcuts.
                AnalyticsTracker.getInstance().track(LiveShortcutClickEvent(liveId, shortcutMessage))
                sendMessage(shortcutMessage)
            }
        }

        // The text size is set on every bind because holders are recycled: 16dip when EmojiCompat
        // is initialized and has a glyph for the text, 14dip otherwise.
        override fun bind(item: String) {
            shortcutMessage = item
            (itemView as TextView).text = item
            val emojiCompat = EmojiCompat.get()
            // emoji-only shortcuts are drawn slightly larger
            if (emojiCompat.isInitialized && emojiCompat.hasEmojiGlyph(item)) {
                (itemView as TextView).setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f)
            } else {
                (itemView as TextView).setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
            }
        }
    }

    companion object {
        /**
         * Sentinel kept in couponExpiryTime until a nonzero exposure time arrives. VIDEO_PLAYING
         * compares against it before checking the clock.
         */
        private const val TIME_NOT_RECEIVED = -9223372036854775807
        private const val EXTRA_STRING_LIVE_ID = "EXTRA_STRING_LIVE_ID"
        private const val EXTRA_PREVIOUS_SCREEN = "EXTRA_PREVIOUS_SCREEN"
        private const val SAVED_IS_MESSAGE_SENT = "SAVED_IS_MESSAGE_SENT"
        private const val SAVED_IMMERSIVE_MODE = "SAVED_IMMERSIVE_MODE"
        private const val SHOPPABLE_VIDEO_FRAGMENT_TAG = "ShoppableVideoFragment"
        /**
         * The live id and previous screen travel in the arguments and are read back in onCreate. A
         * null previousScreen is stored as null.
         */
        fun newInstance(liveId: String, previousScreen: String?) =
            LiveUiFragment().also {
                it.arguments = Bundle().apply {
                    putString(EXTRA_STRING_LIVE_ID, liveId)
                    putString(EXTRA_PREVIOUS_SCREEN, previousScreen)
                }
            }
    }
}
