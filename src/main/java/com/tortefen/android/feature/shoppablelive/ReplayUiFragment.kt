/*
 * Drives the overlay drawn over a shoppable live replay: a header with streamer info, a timeline
 * with highlight markers, a goods card, a coupon, a reversed chat list and gesture-driven seeking.
 * Three view models taken from the parent fragment feed it. ShoppableKore supplies content, goods
 * and coupons; ShoppableLiveStore reports video state and takes play, pause, seek and minimize
 * actions; ShoppableLiveViewModel2 replays chat aligned with the video position. Each seek is sent
 * to both the video store and the chat model, so the messages follow the playhead. Position,
 * duration, play state and immersive mode survive recreation through the saved state bundle.
 */
package com.tortefen.android.feature.shoppablelive

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.Group
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.TransitionManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.facebook.shimmer.ShimmerFrameLayout
import com.tortefen.android.R
import com.tortefen.android.analytics.LiveViewReporter
import com.tortefen.android.analytics.ScreenType
import com.tortefen.android.analytics2.ClickShoppableReplayCartButton
import com.tortefen.android.analytics2.ClickShoppableReplayCloseButton
import com.tortefen.android.analytics2.ClickShoppableReplayCommentButton
import com.tortefen.android.analytics2.ClickShoppableReplayGoodsButtonEvent
import com.tortefen.android.analytics2.ClickShoppableReplayHighlightButtonEvent
import com.tortefen.android.analytics2.ClickShoppableReplayShareButtonEvent
import com.tortefen.android.binding.LiveViewerOverlayBinding
import com.tortefen.android.binding.ReplayUiBinding
import com.tortefen.android.di.BaseDi2Fragment
import com.tortefen.android.feature.shared.ActionViewModel
import com.tortefen.android.feature.shared.BindableViewHolder
import com.tortefen.android.feature.shared.EdgeScrollListener
import com.tortefen.android.feature.shared.components.FadeEdgeRecyclerView
import com.tortefen.android.feature.shared.components.FlingGestureDetector
import com.tortefen.android.feature.shared.components.HighlightableTimeBar
import com.tortefen.android.feature.shared.components.TapGestureDetector
import com.tortefen.android.feature.shared.components.TapGestureDetector.TapSide
import com.tortefen.android.feature.shared.webview.WebViewActivity
import com.tortefen.android.feature.shoppablelive.chat.ChatMessage
import com.tortefen.android.feature.shoppablelive.comment.CommentDrawer
import com.tortefen.android.feature.shoppablelive.coupon.LiveCouponView
import com.tortefen.android.feature.shoppablelive.effect.ElasticInterpolator
import com.tortefen.android.feature.shoppablelive.effect.LikeEffectView
import com.tortefen.android.feature.shoppablelive.shopping.CartDrawer
import com.tortefen.android.feature.shoppablelive.shopping.RelatedGoodsDrawer
import com.tortefen.android.feature.shoppablelive.shopping.RoundCornerImageView
import com.tortefen.android.feature.shoppablelive.viewholder.EmptyViewHolder
import com.tortefen.android.feature.shoppablelive.viewholder.SystemMessageViewHolder
import com.tortefen.android.feature.shoppablelive.viewholder.UserMessageViewHolder
import com.tortefen.android.shared.utils.IntentHelpers
import com.tortefen.android.twitter.FormatUtils
import com.tortefen.common.IdUtils
import com.tortefen.common.image.ImageSize
import com.tortefen.common.util.addAnimationEndListener
import com.tortefen.common.util.addOnScrubStopListener
import com.tortefen.common.util.dipToPixels
import com.tortefen.common.util.enableLink
import com.tortefen.common.util.enableTruncate
import com.tortefen.common.util.formatDuration
import com.tortefen.common.util.fragmentDipToPxInt
import com.tortefen.common.util.setGone
import com.tortefen.common.util.setVisible
import com.tortefen.common.utils.LinkUtils
import com.tortefen.network.model.goods.Goods
import com.tortefen.network.model.shoppablelive.LiveContent
import com.tortefen.network.model.shoppablelive.Old_LiveCoupon
import app.config.FeatureChecker
import app.tracking.TrackerHolder
import javax.inject.Inject
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat

/**
 * Fragment whose views are bound in initViews and then driven by three shared view models. The
 * lateinit views and view models must be assigned in onCreate and onViewCreated before any
 * observer or click handler runs.
 */
class ReplayUiFragment : BaseDi2Fragment<ReplayUiBinding>(ReplayUiBinding::inflate) {

    @Inject
    lateinit var koreFactory: ActionViewModel.ViewModelFactory

    @Inject
    lateinit var pageViewTracker: LiveViewReporter

    @Inject
    lateinit var analyticsLogger: FeatureChecker

    private lateinit var headerBinding: LiveViewerOverlayBinding

    private lateinit var liveId: String

    /**
     * Last known playhead in milliseconds, or TIME_UNSET until one comes from saved state, the
     * arguments, the first highlight or the video store. seekForward, seekBackward and the resume
     * logic all start from this value.
     */
    private var currentPositionMs: Long = TIME_UNSET
    /**
     * Last known video length in milliseconds. It stays TIME_UNSET until the video store reports a
     * real duration outside an ad.
     */
    private var durationMs: Long = TIME_UNSET
    /**
     * Mirrors the video store's play or pause state. Only the VIDEO_* states in the video observer
     * update it, and onResume uses it to re-dispatch play or pause.
     */
    private var isPlaying = true

    // region view
    private lateinit var rootView: ConstraintLayout
    private lateinit var headerViews: Group
    private lateinit var streamerProfileImage: AppCompatImageView
    private lateinit var streamerName: AppCompatTextView
    private lateinit var shareButton: AppCompatImageView
    private lateinit var liveTitle: AppCompatTextView
    private lateinit var closeButton: AppCompatImageView

    private lateinit var playbackButton: AppCompatImageView
    private lateinit var timeBar: HighlightableTimeBar
    private lateinit var remainingTime: AppCompatTextView
    private lateinit var playbackViews: Group
    private lateinit var commentInputArea: AppCompatTextView
    private lateinit var shoppingButton: AppCompatImageView
    private lateinit var commentButton: AppCompatImageView
    private lateinit var likeButton: AppCompatImageView
    private lateinit var likeEffectView: LikeEffectView
    private lateinit var rewindBackground: View
    private lateinit var rewindLabel: AppCompatTextView
    private lateinit var rewindIcons: List<View>
    private lateinit var forwardBackground: View
    private lateinit var forwardLabel: AppCompatTextView
    private lateinit var forwardIcons: List<View>
    private lateinit var uiViews: Group

    private lateinit var goodsRelatedViews: Group
    private lateinit var goodsCardButton: View
    private lateinit var goodsCardImage: RoundCornerImageView
    private lateinit var goodsCardTitle: AppCompatTextView
    private lateinit var goodsCardDiscount: AppCompatTextView
    private lateinit var goodsCardPrice: AppCompatTextView

    private lateinit var viewerCount: AppCompatTextView
    private lateinit var viewerCountViews: Group

    private lateinit var coupon: LiveCouponView

    private lateinit var messageList: RecyclerView
    private lateinit var fixedMessageLayout: ConstraintLayout
    private lateinit var fixedMessageProfile: AppCompatImageView
    private lateinit var fixedMessageUserNickname: AppCompatTextView
    private lateinit var fixedMessage: AppCompatTextView
    private lateinit var messagesSkeleton: ShimmerFrameLayout

    // endregion

    // region adapters
    private val messageAdapter = MessageAdapter()
    // endregion

    // region values
    private var immersiveMode = false
    /**
     * Tracks whether the chat list is scrolled to its edge. New messages only auto-scroll the list
     * when it is at the edge.
     */
    private val scrollListener = EdgeScrollListener()
    /**
     * Set when the video store reports VIDEO_END. It makes the playback button restart from zero
     * instead of just resuming.
     */
    private var videoEnded = false
    // endregion

    // region kores
    private lateinit var shoppableKore: ShoppableKore
    private lateinit var videoKore: ShoppableLiveStore
    private lateinit var replayChatKore: ShoppableLiveViewModel2
    // endregion

    @SuppressLint("ClickableViewAccessibility")
    private fun initViews() {
        // region init views
        rootView = binding.clLayout.apply {
            // Stays disabled until the video observer sees a known duration outside an ad, and is
            // disabled again in onPause.
            isEnabled = false
        }

        headerViews = binding.gHeaderViews
        streamerProfileImage = headerBinding.ivStreamerProfileImage.apply {
            setOnClickListener {
                // Does nothing until content is loaded. The video is minimized before the profile
                // screen opens.
                val content = shoppableKore.viewData?.content ?: return@setOnClickListener
                videoKore.dispatch(ShoppableLiveStore.Action.VideoMinimize)
                IntentHelpers.openUserProfileById(it.context, content.author.id, ScreenType.SHOPPABLE_REPLAY.screenName)
            }
        }
        streamerName = headerBinding.tvStreamerName
        shareButton = headerBinding.ivShareButton
        liveTitle = headerBinding.tvLiveTitle
        closeButton = headerBinding.ivCloseButton

        playbackButton = binding.ivPlayback
        timeBar = binding.htbTimebar
        remainingTime = binding.tvRemainingTime
        playbackViews = binding.gPlaybacks

        goodsRelatedViews = binding.gGoodsRelatedViews
        goodsCardButton = binding.vGoodsCard
        goodsCardImage = binding.ivGoodsCardThumbnail.apply {
            targetCorner = (
                RoundCornerImageView.CornerRadius.LeftCorners(
                    dipToPixels(
                        12f
                    )
                )
            )
        }
        goodsCardTitle = binding.tvGoodsCardTitle
        goodsCardDiscount = binding.tvGoodsCardDiscountRate
        goodsCardPrice = binding.tvGoodsCardSubtotal

        commentInputArea = binding.tvCommentInput
        shoppingButton = binding.ivShoppingButton
        commentButton = binding.ivCommentButton
        likeButton = binding.ivLikeButton
        likeEffectView = binding.levLikeEffectView

        rewindBackground = binding.vRewindSeekBackground
        rewindLabel = binding.tvRewindLabel
        rewindIcons = listOf(
            binding.ivRewindIcon0,
            binding.ivRewindIcon1,
            binding.ivRewindIcon2
        )
        forwardBackground = binding.vForwardSeekBackground
        forwardLabel = binding.tvForwardLabel
        forwardIcons = listOf(
            binding.ivForwardIcon0,
            binding.ivForwardIcon1,
            binding.ivForwardIcon2
        )

        uiViews = binding.gUiViews

        viewerCount = headerBinding.tvViewerCount
        viewerCountViews = headerBinding.gViewerCountViews

        coupon = binding.lcvCoupon

        fixedMessageLayout = binding.clFixedMessageLayout
        fixedMessageProfile = binding.ivFixedMessageUserProfile
        fixedMessageUserNickname = binding.tvFixedMessageUserNickname
        fixedMessage = binding.tvFixedMessage
        messagesSkeleton = binding.sfMessagesSkeleton
        // endregion

        // view state
        if (durationMs != TIME_UNSET && currentPositionMs != TIME_UNSET) {
            // Restores the remaining-time label from saved values before the video store reports
            // anything. For example, a duration of 600000 and a position of 150000 show the
            // formatted value of 450000.
            remainingTime.text = (durationMs - currentPositionMs).formatDuration()
        }

        commentInputArea.setOnClickListener {
            openComments()
        }

        rootView.setOnTouchListener(object : View.OnTouchListener {
            // Region of the root view that accepts taps. It is empty until the view is first
            // measured, then fixed for the life of this listener.
            val touchArea = Rect()
            private fun prepareTouchArea(view: View): Boolean {
                if (view.width == 0 || view.height == 0) return false
                // Computed once: the full width, minus 64dp at the top for the header and 143dp at
                // the bottom for the controls. Later size changes do not recompute it.
                if (touchArea.isEmpty) {
                    val topDip = 64
                    val bottomDip = 143
                    touchArea.set(
                        0, fragmentDipToPxInt(topDip),
                        view.width, view.height - fragmentDipToPxInt(bottomDip)
                    )
                }
                return true
            }

            // A single tap toggles immersive mode. A side tap seeks 10 seconds back on the left or
            // forward on the right.
            val tapDetector = TapGestureDetector(rootView, {
                toggleImmersiveMode()
            }, {
                when (it) {
                    TapGestureDetector.TapSide.LEFT -> seekBackward()
                    TapGestureDetector.TapSide.RIGHT -> seekForward()
                }
            })

            // The fling callback returns whether it consumed the gesture. It only does so for a
            // positive velocity while no ad is known to be playing, and then it minimizes the
            // video. When viewData is null, the comparison is false, so nothing happens.
            val flingDetector = context?.run {
                FlingGestureDetector(this) { velocity ->
                    (velocity > 0 && videoKore.viewData?.isPlayingAd == false).apply {
                        if (this) {
                            videoKore.dispatch(ShoppableLiveStore.Action.VideoMinimize)
                        }
                    }
                }
            }

            override fun onTouch(view: View?, event: MotionEvent?): Boolean {
                if (view == null || event == null) return false
                // Before the first layout, width or height is 0, so events are refused rather than
                // tested against an empty area.
                if (!prepareTouchArea(view)) {
                    // view is not measured yet
                    return false
                }
                // The fling detector sees every event first. When it consumes a fling, the tap
                // detector is skipped for that event.
                val flingHandled = flingDetector?.onTouchEvent(event) ?: false
                // Touches outside the trimmed area, such as over the header or bottom controls,
                // never reach the tap detector.
                return flingHandled || if (touchArea.contains(event.x.toInt(), event.y.toInt())) {
                    tapDetector.onTouchEvent(event)
                } else {
                    false
                }
            }
        })

        shareButton.setOnClickListener {
            TrackerHolder.getEventTracker().trackEvent(
                ClickShoppableReplayShareButtonEvent(
                    liveId
                )
            )
            context?.let {
                // The share sheet only opens once content with a share URL is loaded. The click is
                // tracked either way.
                shoppableKore.viewData?.content?.shareUrl?.let { shareUrl ->
                    IntentHelpers.showShareSheet(it, shareUrl, null)
                }
            }
        }

        closeButton.setOnClickListener {
            TrackerHolder.getEventTracker().trackEvent(
                ClickShoppableReplayCloseButton(
                    liveId
                )
            )
            activity?.finish()
        }

        // Scrubbing seeks only when the finger is released, and the chat is reseeked to the same
        // position.
        timeBar.addOnScrubStopListener { _, position, _ ->
            videoKore.dispatch(ShoppableLiveStore.Action.SeekVideo(position))
            seekChatTo(position)
        }

        // A highlight marker click jumps both video and chat to that highlight's millisecond
        // position.
        timeBar.setOnClickHighlight { position ->
            TrackerHolder.getEventTracker().trackEvent(
                ClickShoppableReplayHighlightButtonEvent(
                    liveId
                )
            )
            videoKore.dispatch(ShoppableLiveStore.Action.SeekVideo(position))
            seekChatTo(position)
        }

        // Restores the timeline from saved values so it is not blank until the first video state
        // arrives.
        if (currentPositionMs != TIME_UNSET && durationMs != TIME_UNSET) {
            timeBar.setPosition(currentPositionMs)
            timeBar.setDuration(durationMs)
        }

        playbackButton.setOnClickListener {
            // After the video ended, a press rewinds video and chat to 0, clears the flag,
            // re-prepares and resumes. Otherwise it toggles pause or resume. The icon and
            // isPlaying are updated later, by the video observer.
            if (videoEnded) {
                videoKore.dispatch(ShoppableLiveStore.Action.SeekVideo(0))
                seekChatTo(0)
                videoEnded = false
                videoKore.dispatch(ShoppableLiveStore.Action.PrepareWhenReady)
                videoKore.dispatch(ShoppableLiveStore.Action.VideoResumed)
            } else if (isPlaying) {
                videoKore.dispatch(ShoppableLiveStore.Action.VideoPaused)
            } else if (!isPlaying) {
                videoKore.dispatch(ShoppableLiveStore.Action.VideoResumed)
            }
        }

        if (isPlaying) {
            playbackButton.setImageResource(R.drawable.ic_pause_fill_16)
        } else {
            playbackButton.setImageResource(R.drawable.ic_play_fill_16)
        }

        goodsCardButton.setOnClickListener {
            TrackerHolder.getEventTracker().trackEvent(
                ClickShoppableReplayGoodsButtonEvent(
                    liveId
                )
            )
            // Opens the related goods drawer for this live.
            RelatedGoodsDrawer.newInstance(liveId, 1)
                .show(requireFragmentManager(), null)
        }

        shoppingButton.setOnClickListener {
            TrackerHolder.getEventTracker().trackEvent(
                ClickShoppableReplayCartButton(
                    liveId
                )
            )
            // The callback passed to the cart drawer minimizes the video, so actions taken in the
            // cart leave the replay minimized.
            CartDrawer
                .newInstance(liveId, 1) {
                    videoKore.dispatch(ShoppableLiveStore.Action.VideoMinimize)
                }
                .show(requireFragmentManager(), null)
        }

        commentButton.setOnClickListener {
            TrackerHolder.getEventTracker().trackEvent(
                ClickShoppableReplayCommentButton(
                    liveId
                )
            )
            openComments()
        }

        likeButton.setOnClickListener {
            // Each press spawns the like effect and replays the bounce animation with an elastic
            // interpolator. Nothing is dispatched to a view model.
            likeEffectView.spawnEffects()

            val animation = AnimationUtils.loadAnimation(context, R.anim.bounce_live_like_button)
            animation.interpolator = ElasticInterpolator()
            likeButton.startAnimation(animation)
        }

        // The adapter calls this from onBindViewHolder, not on clicks. Binding the last item, the
        // oldest message shown at the top of the reversed list, therefore requests older messages,
        // which act as paging.
        messageAdapter.setItemClickListener { message, pos, size ->
            // tail of list.
            if (pos == size - 1) {
                replayChatKore.dispatch(
                    ShoppableLiveViewModel2.ShoppableLiveAction.RequestPreviousMessages(
                        message
                    )
                )
            }
        }

        messageList = binding.fervMessageList.apply {
            // reverseLayout is true, so index 0 sits at the bottom: newest messages are at index 0
            // and older ones are appended at the end.
            layoutManager = FixedSpeedLayoutManager(this, context, LinearLayoutManager.VERTICAL, true)
            adapter = messageAdapter
            // Item animations are turned off, so prepends, appends and full replacements happen
            // without per-item animation.
            itemAnimator = null
            addItemDecoration(BottomSpacingDecoration(this))
            addOnScrollListener(scrollListener)

            visibility = View.VISIBLE
            // Lets taps on the list itself toggle immersive mode or seek, like taps on the root
            // view.
            addOnItemTouchListener(EdgeTouchListener(this, this@ReplayUiFragment))
        }
    }

    private fun observeViewModels() {
        // Content, goods, highlights, start position and coupons are applied together when content
        // finishes loading. Other states are ignored.
        shoppableKore.subscribeViewData {
            when (it.state) {
                ShoppableKore.State.CONTENT_LOADED -> {
                    updateStreamerInfo(it.content)
                    updateGoods(it.relatedGoods)
                    updateHighlights(it.content)
                    updateStartPosition(it.content)
                    showCoupons(it.coupons)
                }
                else -> {
                    // do nothing
                }
            }
        }.disposeOnDestroyView()

        videoKore.subscribeViewData {
            // The timeline, remaining time and stored position and duration are only taken from
            // real playback, never from an ad or while the duration is unknown.
            if (it.state != ShoppableLiveStore.State.AD_VIDEO_END && !it.isPlayingAd && it.durationMs != TIME_UNSET) {
                timeBar.setDuration(it.durationMs)
                timeBar.setPosition(it.positionMs)
                remainingTime.text = (it.durationMs - it.positionMs).formatDuration()
                currentPositionMs = it.positionMs
                durationMs = it.durationMs

                rootView.isEnabled = true
            }

            when (it.state) {
                ShoppableLiveStore.State.AD_VIDEO_END -> {
                    // When an ad finishes, the replay is sent back to the position saved before
                    // it. The chat is only reseeked when it is already prepared, because otherwise
                    // its PREPARED handler seeks it later.
                    if (!it.isPlayingAd && currentPositionMs != TIME_UNSET) {
                        videoKore.dispatch(ShoppableLiveStore.Action.SeekVideo(currentPositionMs))
                        if (replayChatKore.viewData?.state == ShoppableLiveViewModel2.ViewState.PREPARED) {
                            seekChatTo(currentPositionMs)
                        }
                    }
                }
                ShoppableLiveStore.State.READY_FOR_PREPARE -> {
                    // Seeks a freshly prepared player to the restored or start position. The chat
                    // follows the same rule as the ad-end case.
                    if (currentPositionMs != TIME_UNSET) {
                        videoKore.dispatch(ShoppableLiveStore.Action.SeekVideo(currentPositionMs))
                        if (replayChatKore.viewData?.state == ShoppableLiveViewModel2.ViewState.PREPARED) {
                            seekChatTo(currentPositionMs)
                        }
                    }
                }
                ShoppableLiveStore.State.VIDEO_RESUMED, ShoppableLiveStore.State.VIDEO_PLAYING -> {
                    playbackButton.setImageResource(R.drawable.ic_pause_fill_16)
                    isPlaying = true
                }
                ShoppableLiveStore.State.VIDEO_PAUSED -> {
                    playbackButton.setImageResource(R.drawable.ic_play_fill_16)
                    isPlaying = false
                }
                ShoppableLiveStore.State.VIDEO_END -> {
                    // Marks the end so the next playback press restarts from the beginning.
                    videoEnded = true
                    playbackButton.setImageResource(R.drawable.ic_play_fill_16)
                    isPlaying = false
                }
                else -> {
                    // do nothing
                }
            }
        }.disposeOnDestroyView()

        replayChatKore.subscribeViewData {
            // The shimmer skeleton shows only while chat is not prepared and the UI is not
            // immersive.
            if (!it.isPrepared && !immersiveMode) {
                messagesSkeleton.setVisible()
            } else {
                messagesSkeleton.setGone()
            }
            when (it.state) {
                ShoppableLiveViewModel2.ViewState.PREPARED -> {
                    // The first seek for chat happens here if the video position is already known.
                    if (currentPositionMs != TIME_UNSET) {
                        seekChatTo(currentPositionMs)
                    }
                }
                ShoppableLiveViewModel2.ViewState.NEXT_MESSAGES_RECEIVED -> {
                    // newest messages go to index 0 of the reversed list
                    messageAdapter.prependMessages(it.payloadMessages)
                    // Only follows new messages when the user has not scrolled away from the
                    // newest end.
                    if (scrollListener.atEdge) {
                        messageList.smoothScrollToPosition(0)
                    }
                }
                ShoppableLiveViewModel2.ViewState.SEEK_COMPLETED -> {
                    // replace all messages with refetched ones
                    // then scroll to the first position
                    showFixedMessage(it.currentFixedMessage, false)
                    // A seek discards the current list and loads the messages fetched for the new
                    // position. The fixed message is updated without a transition.
                    messageAdapter.replaceMessages(it.payloadMessages)
                    messageList.smoothScrollToPosition(0)
                }
                ShoppableLiveViewModel2.ViewState.PREVIOUS_MESSAGES_RECEIVED -> {
                    // Older messages go to the end of the list, which is drawn at the top.
                    messageAdapter.appendMessages(it.payloadMessages)
                }
                ShoppableLiveViewModel2.ViewState.FIXED_MESSAGE_RECEIVED -> {
                    // A newly received fixed message is shown with a layout transition.
                    showFixedMessage(it.currentFixedMessage, true)
                }
                else -> {
                    // do nothing
                }
            }
        }.disposeOnDestroyView()
        // Chat preparation needs the live start time as epoch milliseconds. It is parsed as an ISO
        // date-time with a numeric zone offset and only dispatched when content already has a
        // start time at this point.
        val startedAt = shoppableKore.viewData?.content?.startedAt
        if (startedAt != null) {
            val dateTime =
                DateTime.parse(
                    startedAt,
                    DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ssZ")
                )
            val timestamp = dateTime.millis
            replayChatKore.dispatch(ShoppableLiveViewModel2.ShoppableLiveAction.Prepare(liveId, timestamp))
        }
    }

    /**
     * Tells the chat model to refetch messages for a video position in milliseconds. Every video
     * seek in this fragment calls this too.
     */
    private fun seekChatTo(position: Long) {
        replayChatKore.dispatch(
            ShoppableLiveViewModel2.ShoppableLiveAction.Seek(
                position
            )
        )
    }

    private fun updateStartPosition(content: LiveContent?) {
        // Only fills an unknown position: a live opened with no saved or passed position starts at
        // its first highlight. For example, a startTimeSec of 90 gives 90000, and with no
        // highlights it gives 0.
        if (currentPositionMs == TIME_UNSET) {
            currentPositionMs =
                (content?.replay?.highlights?.firstOrNull()?.startTimeSec ?: 0L) * 1000
        }
    }

    private fun seekForward() {
        // The chat list is also scrolled to its newest message when seeking forward.
        messageList.smoothScrollToPosition(0)
        // Forward seek adds 10 seconds and clamps to the duration. For example, a position of
        // 55000 with a duration of 60000 gives 60000.
        val movingPosition = (currentPositionMs + 10000).coerceAtMost(durationMs)
        videoKore.dispatch(ShoppableLiveStore.Action.SeekVideo(movingPosition))
        seekChatTo(movingPosition)
        animateSeekFeedback(forwardBackground, forwardLabel, forwardIcons)
    }

    private fun seekBackward() {
        // Backward seek subtracts 10 seconds and clamps to 0. For example, 4000 gives 0.
        val movingPosition = (currentPositionMs - 10000).coerceAtLeast(0L)
        videoKore.dispatch(ShoppableLiveStore.Action.SeekVideo(movingPosition))
        seekChatTo(movingPosition)

        animateSeekFeedback(rewindBackground, rewindLabel, rewindIcons)
    }

    private fun showCoupons(coupons: List<Old_LiveCoupon>) {
        // Only the first coupon is shown. When the list is empty, the coupon view is left
        // untouched.
        if (coupons.isEmpty()) return

        coupon.relatedLiveId = liveId
        coupon.relatedType = 1
        coupon.bind(coupons.first())
        coupon.reveal()
    }

    private fun showFixedMessage(fixedMessage: ChatMessage.UserChatMessage?, revealView: Boolean) {
        // The current layout is cloned so only the fixed message's visibility changes when the set
        // is applied back.
        val constraintSet = ConstraintSet().apply {
            clone(rootView)
        }
        if (fixedMessage == null) {
            // A null message hides the fixed message block.
            constraintSet.setVisibility(fixedMessageLayout.id, View.GONE)
        } else {
            this.fixedMessage.text = fixedMessage.text

            // Links in the fixed message minimize the video first. Web links open in the in-app
            // web view, app links go through openUrl, and other link types do nothing.
            this.fixedMessage.enableLink { linkType, linkUrl ->
                context?.let {
                    videoKore.dispatch(ShoppableLiveStore.Action.VideoMinimize)
                    when (linkType) {
                        LinkUtils.LinkType.WEB -> {
                            WebViewActivity.start(
                                context = it,
                                url = linkUrl,
                                previousScreen = ScreenType.SHOPPABLE_REPLAY.screenName
                            )
                        }
                        LinkUtils.LinkType.APP -> {
                            IntentHelpers.openUrl(it, linkUrl, sourceScreen = ScreenType.SHOPPABLE_REPLAY.screenName)
                        }
                        else -> {
                            // do nothing
                        }
                    }
                }
            }

            this.fixedMessage.enableTruncate(
                "더 보기",
                "간단히 보기"
            )

            this.fixedMessageUserNickname.text = fixedMessage.user.profile.nickname
            Glide.with(fixedMessageProfile)
                .asBitmap()
                .load(fixedMessage.encodedText)
                .placeholder(R.drawable.shape_circle_gray_200)
                .error(R.drawable.profile_140x140)
                .transition(BitmapTransitionOptions.withCrossFade())
                .circleCrop()
                .into(fixedMessageProfile)

            // In immersive mode the text is updated but the block keeps the visibility hideUi gave
            // it, until showUi reveals it.
            if (!immersiveMode) {
                constraintSet.setVisibility(fixedMessageLayout.id, View.VISIBLE)
            }
        }
        // Only animated when requested. Seek results swap the message without a transition.
        if (revealView) {
            TransitionManager.beginDelayedTransition(rootView)
        }
        constraintSet.applyTo(rootView)
    }

    @SuppressLint("SetTextI18n")
    private fun updateGoods(goods: List<Goods>) {
        // The card always shows the first item: thumbnail, name, discount rate followed by a
        // percent sign, and price formatted by formatWon.
        if (goods.isNotEmpty()) {
            val goodsBrandName = goods.first()
            Glide.with(this)
                .load(
                    goodsBrandName.picture?.getResizeUrl(
                        ImageSize.S_64.pixelSize,
                        ImageSize.S_64.pixelSize
                    )
                )
                .error(R.color.gray100)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(goodsCardImage)
            goodsCardTitle.text = goodsBrandName.name
            goodsCardDiscount.text = "${goodsBrandName.calculateDiscountRate()}%"
            goodsCardPrice.text = FormatUtils.formatWon(goodsBrandName.price)
        }
        // Without goods, the comment input takes the card's place. With goods, the card appears
        // and its discount only shows for items on sale. In immersive mode visibility is left for
        // showGoodsViews to restore.
        if (!immersiveMode) {
            if (goods.isEmpty()) {
                commentInputArea.visibility = View.VISIBLE
            } else {
                goodsRelatedViews.visibility = View.VISIBLE

                goodsCardDiscount.visibility = if (goods.first().onSale) View.VISIBLE else View.GONE
            }
        }
    }

    private fun updateStreamerInfo(content: LiveContent?) {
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

        val replay = content?.replay
        // The shown count is the live view count plus the replay view count. For example, 1200
        // live views and 300 replay views show 1500.
        if (content != null && replay != null) {
            setViewerCount(content.viewCount + replay.viewCount)
        }

        // The header stays hidden while immersive, and showUi brings it back.
        if (!immersiveMode) {
            headerViews.visibility = View.VISIBLE
        }
    }

    private fun updateHighlights(content: LiveContent?) {
        val highlights = content?.replay?.highlights
        if (highlights != null) {
            // Highlight starts are converted from seconds to milliseconds. For example, 30 and 125
            // become 30000 and 125000.
            timeBar.highlightPositions =
                highlights.map { it.startTimeSec * 1000 }

            // set bottom margin of the goods card to 35dp if highlights are empty
            if (highlights.isEmpty()) {
                ConstraintSet().apply {
                    clone(rootView)
                    setMargin(goodsCardButton.id, ConstraintSet.BOTTOM, fragmentDipToPxInt(35))
                }.applyTo(rootView)
            }
        }
    }

    /**
     * Hides every overlay group with one layout transition. Most groups become INVISIBLE, but the
     * fixed message and skeleton become GONE. The coupon is only touched when coupons exist.
     */
    private fun hideUi() {
        val constraintSet = ConstraintSet().apply {
            clone(rootView)
            setVisibility(uiViews.id, View.INVISIBLE)
            setVisibility(playbackViews.id, View.INVISIBLE)
            setVisibility(messageList.id, View.INVISIBLE)
            hideGoodsViews(this)
            if (shoppableKore.viewData?.coupons?.isNotEmpty() == true) {
                setVisibility(coupon.id, View.INVISIBLE)
            }
            setVisibility(fixedMessageLayout.id, View.GONE)
            setVisibility(messagesSkeleton.id, View.GONE)
        }
        TransitionManager.beginDelayedTransition(rootView)
        constraintSet.applyTo(rootView)
    }

    private fun hideGoodsViews(constraintSet: ConstraintSet) {
        // When related goods are empty, the comment input is hidden. When there is at least one
        // item, the goods card and its discount are hidden. When goods are not yet known, neither
        // branch runs.
        if (shoppableKore.viewData?.relatedGoods?.isEmpty() == true) {
            constraintSet.setVisibility(commentInputArea.id, View.INVISIBLE)
        } else if (shoppableKore.viewData?.relatedGoods?.firstOrNull() != null) {
            constraintSet.setVisibility(goodsRelatedViews.id, View.INVISIBLE)
            constraintSet.setVisibility(goodsCardDiscount.id, View.GONE)
        }
    }

    private fun showGoodsViews(constraintSet: ConstraintSet) {
        // Reverses hideGoodsViews, using the same rule as updateGoods: the comment input when
        // there are no goods, otherwise the card, with the discount only for an item on sale.
        if (shoppableKore.viewData?.relatedGoods?.isEmpty() == true) {
            constraintSet.setVisibility(commentInputArea.id, View.VISIBLE)
        } else shoppableKore.viewData?.relatedGoods?.firstOrNull()?.also {
            constraintSet.setVisibility(goodsRelatedViews.id, View.VISIBLE)
            if (it.onSale)
                constraintSet.setVisibility(goodsCardDiscount.id, View.VISIBLE)
            else
                constraintSet.setVisibility(goodsCardDiscount.id, View.GONE)
        }
    }

    private fun openComments() {
        // Comments only open after content has loaded, since the author id is needed. Actions
        // inside the drawer minimize the video.
        shoppableKore.viewData?.content?.let { content ->
            val sourceId = String.format("api/v1/livetv/%s/comments", liveId)
            CommentDrawer
                .newInstance(liveId, sourceId, content.author.id.toString(), ScreenType.SHOPPABLE_REPLAY.screenName)
                .apply {
                    onActionCallback = {
                        videoKore.dispatch(ShoppableLiveStore.Action.VideoMinimize)
                    }
                }
                .show(requireFragmentManager(), "CommentDrawer")
        }
    }

    /**
     * Flips the flag first, because the observers and the update methods read it to decide whether
     * to reveal views.
     */
    private fun toggleImmersiveMode() {
        immersiveMode = !immersiveMode

        if (immersiveMode) {
            hideUi()
        } else {
            showUi()
        }
    }

    /**
     * Restores the overlay groups. The fixed message only comes back when one exists, and the
     * skeleton only while chat is still unprepared.
     */
    private fun showUi() {
        val constraintSet = ConstraintSet().apply {
            clone(rootView)
            setVisibility(uiViews.id, View.VISIBLE)
            setVisibility(playbackViews.id, View.VISIBLE)
            setVisibility(messageList.id, View.VISIBLE)
            showGoodsViews(this)
            if (shoppableKore.viewData?.coupons?.isNotEmpty() == true) {
                setVisibility(coupon.id, View.VISIBLE)
            }

            if (replayChatKore.viewData?.currentFixedMessage != null) {
                setVisibility(fixedMessageLayout.id, View.VISIBLE)
            }

            if (replayChatKore.viewData?.let { !it.isPrepared } == true) {
                setVisibility(messagesSkeleton.id, View.VISIBLE)
            }
        }

        TransitionManager.beginDelayedTransition(rootView)
        constraintSet.applyTo(rootView)
    }

    private fun setViewerCount(count: Int) {
        // The viewer count group is revealed the first time a count arrives. Later calls only
        // update the text.
        if (viewerCountViews.visibility != View.VISIBLE) {
            ConstraintSet().apply {
                clone(rootView)
                setVisibility(viewerCountViews.id, View.VISIBLE)
            }.applyTo(rootView)
        }
        viewerCount.text = FormatUtils.formatNumber(count)
    }

    private fun animateSeekFeedback(background: View, label: View, icons: List<View>) {
        // Over 500 ms, the background and label go linearly from their current alpha up to 1 and
        // back to 0. The three icons play in sequence, one fifth of the run each.
        ValueAnimator.ofFloat(background.alpha, 1f, 0f).apply {
            interpolator = LinearInterpolator()
            duration = 500 // ms

            addUpdateListener {
                (it.animatedValue as? Float)?.let { animatedValue ->
                    background.alpha = animatedValue
                    label.alpha = animatedValue
                }

                // Timeline by fraction: icon 0 fades in until 0.2 and icon 1 until 0.4. Icon 0
                // fades out while icon 2 fades in until 0.6, icon 1 fades out until 0.8, and icon
                // 2 fades out until the end. For example, at 0.5 icons 0 and 2 both have alpha
                // 0.5.
                val fraction = it.animatedFraction
                if (0f <= fraction && fraction < 0.2f) {
                    icons[0].alpha = computeFraction(
                        fraction,
                        0.2f
                    )
                } else if (0.2f <= fraction && fraction < 0.4f) {
                    icons[1].alpha = computeFraction(
                        fraction,
                        0.2f
                    )
                } else if (0.4f <= fraction && fraction < 0.6f) {
                    icons[0].alpha = 1f - computeFraction(
                        fraction,
                        0.2f
                    )
                    icons[2].alpha = computeFraction(
                        fraction,
                        0.2f
                    )
                } else if (0.6f <= fraction && fraction < 0.8f) {
                    icons[1].alpha = 1f - computeFraction(
                        fraction,
                        0.2f
                    )
                } else if (0.8f <= fraction && fraction < 1f) {
                    icons[2].alpha = 1f - computeFraction(
                        fraction,
                        0.2f
                    )
                }
            }

            // Every part is reset to fully transparent at the end, whatever alpha the last update
            // frame left.
            addAnimationEndListener {
                background.alpha = 0f
                label.alpha = 0f
                icons.forEach {
                    it.alpha = 0f
                }
            }

            start()
        }
    }

    /**
     * @param fraction fraction within 1.0f
     * @param partialFraction size of fraction to compute
     *
     * given 0.5f and 0.2f,
     * total fraction is 0.10f within 0.2f
     * this method will return 0.5f
     */
    private fun computeFraction(fraction: Float, partialFraction: Float): Float {
        // The whole number of steps of partialFraction already passed, for example 2 for 0.5 with
        // 0.2. The result is the remainder scaled to 0..1.
        val q = (fraction / partialFraction).toInt()
        return (fraction - (q * partialFraction)) / partialFraction
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // All three view models come from the parent fragment, so they are shared with anything
        // else that obtains them from the same parent.
        shoppableKore =
            ViewModelProvider(requireParentFragment(), koreFactory).get(ShoppableKore::class.java)
        videoKore =
            ViewModelProvider(requireParentFragment(), koreFactory).get(ShoppableLiveStore::class.java)
        replayChatKore =
            ViewModelProvider(requireParentFragment(), koreFactory).get(ShoppableLiveViewModel2::class.java)

        // The live id comes from the arguments set by newInstance.
        liveId = arguments?.getString(EXTRA_STRING_LIVE_ID) ?: IdUtils.empty()

        // The position is taken from saved state first, then from the arguments, and otherwise
        // stays unset. A missing argument key reads as 0 through Bundle.getLong.
        currentPositionMs =
            savedInstanceState?.getLong(SAVED_CURRENT_POSITION_MS, TIME_UNSET)
                ?: arguments?.getLong(EXTRA_LONG_CURRENT_POSITION)
                ?: TIME_UNSET

        durationMs = savedInstanceState?.getLong(SAVED_DURATION_MS, TIME_UNSET) ?: TIME_UNSET

        // Play state defaults to playing and immersive mode defaults to off when there is no saved
        // state.
        isPlaying = savedInstanceState?.getBoolean(SAVED_PLAYBACK, true) ?: true

        immersiveMode = savedInstanceState?.getBoolean(SAVED_IMMERSIVE_MODE, false) ?: false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The header views live inside the same root view, so a second binding is attached to it.
        headerBinding = LiveViewerOverlayBinding.bind(binding.root)
        // Views must be bound before show or hide and before observing, because both use the
        // lateinit views.
        initViews()
        if (immersiveMode) {
            hideUi()
        } else {
            showUi()
        }
        observeViewModels()
        // Applies content that is already loaded directly, in addition to the subscription's
        // CONTENT_LOADED branch.
        shoppableKore.viewData?.let {
            if (it.state == ShoppableKore.State.CONTENT_LOADED) {
                updateStreamerInfo(it.content)
                updateGoods(it.relatedGoods)
                updateHighlights(it.content)
                updateStartPosition(it.content)
                showCoupons(it.coupons)
            }
        }
    }

    override fun onPause() {
        // Disabled while paused. The video observer enables it again once real playback data
        // arrives.
        rootView.isEnabled = false
        coupon.refresh()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        coupon.reveal()
        // The play or pause state is dispatched again from isPlaying, then the player is asked to
        // prepare. The view is also reported on every resume.
        if (isPlaying) {
            videoKore.dispatch(ShoppableLiveStore.Action.VideoResumed)
        } else {
            videoKore.dispatch(ShoppableLiveStore.Action.VideoPaused)
        }
        videoKore.dispatch(ShoppableLiveStore.Action.PrepareWhenReady)

        pageViewTracker.reportLiveView(liveId)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // These four values are the ones onCreate reads back.
        outState.putLong(SAVED_CURRENT_POSITION_MS, currentPositionMs)
        outState.putLong(SAVED_DURATION_MS, durationMs)
        outState.putBoolean(SAVED_PLAYBACK, isPlaying)
        outState.putBoolean(SAVED_IMMERSIVE_MODE, immersiveMode)
    }

    /**
     * Holds chat messages with index 0 as the newest. It rebuilds a new list on every change
     * rather than mutating one in place.
     */
    class MessageAdapter : RecyclerView.Adapter<BindableViewHolder<ChatMessage>>() {
        companion object {
            private const val TYPE_SYSTEM_MESSAGE = 1
            private const val TYPE_USER_MESSAGE = 0
        }

        private var messages: List<ChatMessage> = emptyList()

        private var itemClickListener: ((ChatMessage, Int, Int) -> Unit)? = null

        /**
         * New messages go in front of the current ones, and only that range is reported as
         * inserted at position 0.
         */
        fun prependMessages(newMessages: List<ChatMessage>) {
            val current = messages
            messages = newMessages + current
            if (messages.size >= current.size) {
                notifyItemRangeInserted(0, newMessages.size)
            } else {
                notifyDataSetChanged()
            }
        }

        override fun getItemCount(): Int = messages.size

        /**
         * An out-of-range position yields type 2, which onCreateViewHolder turns into an
         * EmptyViewHolder.
         */
        override fun getItemViewType(position: Int): Int {
            val message = messages.getOrNull(position)
            return if (message != null) {
                when (message) {
                    is ChatMessage.UserChatMessage -> TYPE_USER_MESSAGE
                    is ChatMessage.SystemChatMessage -> TYPE_SYSTEM_MESSAGE
                }
            } else {
                2
            }
        }

        /**
         * Older messages are added after the current ones, and the insert is reported starting at
         * the old size. For example, 20 current and 10 new messages insert positions 20 through
         * 29.
         */
        fun appendMessages(newMessages: List<ChatMessage>) {
            val current = messages
            messages = current + newMessages
            if (messages.size >= current.size) {
                notifyItemRangeInserted(current.size, newMessages.size)
            } else {
                notifyDataSetChanged()
            }
        }

        /**
         * After binding, the listener receives the message, its position and the item count, so
         * the fragment can detect that the last item was bound.
         */
        override fun onBindViewHolder(holder: BindableViewHolder<ChatMessage>, position: Int) {
            messages.getOrNull(position)?.let {
                holder.bind(it)
                itemClickListener?.invoke(it, position, itemCount)
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindableViewHolder<ChatMessage> {
            return when (viewType) {
                TYPE_USER_MESSAGE -> UserMessageViewHolder(parent)
                TYPE_SYSTEM_MESSAGE -> SystemMessageViewHolder(parent)
                else -> EmptyViewHolder(parent)
            }
        }

        /**
         * Replaces the whole list with a full refresh, as used after a seek.
         */
        fun replaceMessages(newMessages: List<ChatMessage>) {
            messages = newMessages
            notifyDataSetChanged()
        }

        fun setItemClickListener(listener: (ChatMessage, Int, Int) -> Unit) {
            itemClickListener = listener
        }
    }

    // A tap on the list's side picks a seek direction; the seek runs when the finger is lifted.
    class EdgeTouchListener(view: FadeEdgeRecyclerView, private val fragment: ReplayUiFragment) : RecyclerView.SimpleOnItemTouchListener() {
        /**
         * A single tap toggles immersive mode at once. A side tap only stores the seek to run
         * later.
         */
        private val edgeGestureDetector: TapGestureDetector = TapGestureDetector(view, {
            fragment.toggleImmersiveMode()
        }) { side ->
            onReleaseCallback = when (side) {
                TapSide.LEFT -> {
                    {
                        fragment.seekBackward()
                    }
                }
                TapSide.RIGHT -> {
                    {
                        fragment.seekForward()
                    }
                }
            }
        }

        /**
         * The seek waiting for the finger to lift. It is a no-op when no side tap is pending.
         */
        private var onReleaseCallback: () -> Unit = {}

        override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
            // Every event goes to the detector, which may set the pending seek. On ACTION_UP the
            // pending seek runs once and is cleared.
            edgeGestureDetector.onTouchEvent(e)
            if (e.action == MotionEvent.ACTION_UP) {
                onReleaseCallback()
                onReleaseCallback = {}
            }

            // Returns false for every event, so the list still handles scrolling and item touches
            // itself.
            return false
        }
    }

    /**
     * Layout manager whose smooth scrolls run at a fixed pace regardless of distance.
     */
    class FixedSpeedLayoutManager constructor(
        val view: FadeEdgeRecyclerView,
        context: Context,
        orientation: Int,
        reverseLayout: Boolean
    ) : LinearLayoutManager(context, orientation, reverseLayout) {
        override fun smoothScrollToPosition(
            recyclerView: RecyclerView,
            state: RecyclerView.State,
            position: Int
        ) {
            val smoothScroller = object : LinearSmoothScroller(view.context) {
                // Every scroll segment is given 100 ms, whatever pixel distance is asked, so long
                // and short jumps to the newest message take a similar time.
                override fun calculateTimeForScrolling(dx: Int): Int {
                    return 100
                }
            }
            smoothScroller.targetPosition = position
            startSmoothScroll(smoothScroller)
        }
    }

    companion object {
        /**
         * Packs the live id and starting position into the arguments that onCreate reads.
         */
        fun newInstance(liveId: String, position: Long): ReplayUiFragment {
            return ReplayUiFragment().apply {
                arguments = Bundle().apply {
                    putString(EXTRA_STRING_LIVE_ID, liveId)
                    putLong(EXTRA_LONG_CURRENT_POSITION, position)
                }
            }
        }
    }
}

/**
 * Sentinel the fragment compares positions and durations against to tell whether they are known
 * yet.
 */
private const val TIME_UNSET = -9223372036854775807L
private const val EXTRA_STRING_LIVE_ID = "EXTRA_STRING_LIVE_ID"
private const val EXTRA_LONG_CURRENT_POSITION = "EXTRA_LONG_CURRENT_POSITION"
private const val SAVED_CURRENT_POSITION_MS = "SAVED_CURRENT_POSITION_MS"
private const val SAVED_DURATION_MS = "SAVED_DURATION_MS"
private const val SAVED_PLAYBACK = "SAVED_PLAYBACK"
private const val SAVED_IMMERSIVE_MODE = "SAVED_IMMERSIVE_MODE"
