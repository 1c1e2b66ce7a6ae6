/*
 * Shows one question post in full view. The style id and screen context come from the launching
 * Intent, then the post is fetched and bound: thumbnails, author, question text, counts, a
 * one-comment preview, action buttons driven by the user's reaction, and related goods and
 * questions. Requests are Rx Singles observed on the main thread and held in two composites that
 * are cleared in onDestroy. Every binder reads styleCardData and returns early when it or its
 * style is null, so reloadStyle must store the data before bindStyle runs. Likes, comment
 * deletions and style deletions are broadcast through StyleEvent.subject and RxBus, and
 * itemPosition and resultState tell the caller what changed.
 */
package com.tortefen.android.feature.feed

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.graphics.RectF
import android.os.Bundle
import android.os.Handler
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.Toast
import androidx.cardview.widget.CardView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import app.tracking.TrackerHolder
import app.user.store.UserStore
import com.tortefen.android.R
import com.tortefen.android.analytics.ScreenType
import com.tortefen.android.analytics2.OpenMarketingPush
import com.tortefen.android.analytics2.TakeScreenshot
import com.tortefen.android.analytics2.ViewDetailRecommendQnA
import com.tortefen.android.analytics2.VisitStyleDetailView
import com.tortefen.android.app.TorteFenApp
import com.tortefen.android.binding.QnaStyleFullviewBinding
import com.tortefen.android.twitter.RxBus
import com.tortefen.android.event.StyleEvent
import com.tortefen.android.feature.feed.comment.CommentDetailActivity
import com.tortefen.android.feature.feed.components.actionbutton.LikeActionButton
import com.tortefen.android.feature.shared.components.CommentLikeCheckBox
import com.tortefen.android.feature.shared.components.MenuActionButton
import com.tortefen.android.feature.shared.components.StyleDetailActionBarView
import com.tortefen.android.feature.shared.events.CommentPreviewChanged
import com.tortefen.android.feature.shared.events.ShareIconClicked
import com.tortefen.android.feature.shared.events.RxBusObservables
import com.tortefen.android.feature.shared.events.StyleDeleted
import com.tortefen.android.feature.shop.components.HorizontalGoodsListCatalogFrameView
import com.tortefen.android.feature.upload.EditQuestionActivity
import com.tortefen.android.feed.FeedShareMenuDialogFragment
import com.tortefen.android.shared.utils.IntentHelpers
import com.tortefen.android.shared.utils.ScreenshotDetector
import com.tortefen.android.shared.utils.SourceScreen
import com.tortefen.android.uicommon.CommentMenuDialog
import com.tortefen.android.uicommon.StyleMenuDialogFragment
import com.tortefen.android.uicommon.UserDialogFragment
import com.tortefen.android.widget.imageview.GlideImageView
import com.tortefen.android.widget.scrollview.ScrollDetectView
import com.tortefen.common.util.dpToPx
import com.tortefen.common.util.gone
import com.tortefen.common.util.toShortString
import com.tortefen.common.util.visible
import com.tortefen.common.utils.DateUtils
import com.tortefen.common.utils.ScreenUtils
import com.tortefen.network.model.content.comment.Comment
import com.tortefen.network.model.content.comment.CommentList
import com.tortefen.network.model.content.style.RelatedStyleGoodsList
import com.tortefen.network.model.content.style.RelatedStyleList
import com.tortefen.network.model.feed.BatchCommentData
import com.tortefen.network.model.mapper.StyleCardDetailViewData
import com.tortefen.network.model.StyleEditable
import com.tortefen.network.model.style.BaseStyle
import com.tortefen.network.model.user.User
import com.tortefen.ui.designsystem.tooltip.Tooltip
import com.trello.rxlifecycle3.android.lifecycle.kotlin.bindUntilEvent
import dagger.android.AndroidInjection
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.subscribeBy
import javax.inject.Inject

/**
 * Implements HasAndroidInjector, so components created under this activity get their injector from
 * androidInjector.
 */
class QnaFullViewActivity : StyleDetailActivity2(), HasAndroidInjector {

    /**
     * Filled by AndroidInjection.inject at the start of onCreate.
     */
    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    /**
     * Used to compare the signed-in user's id with the style author (view-count visibility) and
     * with comment authors (blocked-author check).
     */
    @Inject
    lateinit var userStore: UserStore

    /**
     * Central state of the screen. It is set early only when the Intent carries a serialized
     * style; otherwise it stays null until reloadStyle succeeds. onStyleDeleted sets it back to
     * null, so callbacks that arrive afterwards return early.
     */
    private var styleCardData: StyleCardDetailViewData? = null
    private var relatedCollectionId: String? = null
    private var collectionAuthorId: String? = null
    /**
     * Set from the best-comments response and replaced by CommentPreviewChanged events. Menu
     * buttons store an index into this list, and only its first element is rendered.
     */
    private var comments: ArrayList<Comment>? = null
    private var relatedGoods: RelatedStyleGoodsList? = null
    private var relatedStyleList: RelatedStyleList? = null
    /**
     * Holds the batch response; its liked map, keyed by comment id, gives each comment's initial
     * like state.
     */
    private var batchCommentData: BatchCommentData? = null
    /**
     * Blocked author ids used as map keys; stays null until the first comment by another user is
     * rendered.
     */
    private var disabledCommentAuthors: HashMap<String, String>? = null
    /**
     * Lets the related-questions exposure event fire once per visible period; it is reset when the
     * block leaves the screen, so scrolling back fires it again.
     */
    private var relatedQnAExposed = false
    /**
     * Required: reloadStyle finishes the activity when this is null.
     */
    private var styleId: String? = null
    /**
     * Non-null while the view-count tooltip is shown; the dismiss callback clears it.
     */
    private var tooltip: Tooltip? = null

    override fun androidInjector(): AndroidInjector<Any> = androidInjector

    /**
     * Request code 101 is the one openEditQuestion uses, so a successful edit refetches and
     * rebinds the whole post.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == 101) {
            reloadStyle()
        }
    }

    /**
     * Injection must come before super.onCreate, as dagger-android requires for activities. The
     * first read of binding inflates the layout through its lazy delegate.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        initialize(savedInstanceState)
    }

    /**
     * Holds the event-bus subscriptions and the related-content requests. Its size gates
     * subscribeCommentEvents, and its hashCode identifies this screen in share events.
     */
    private val disposables = CompositeDisposable()

    /**
     * Holds the style, comment, batch and reaction requests.
     */
    private val requestDisposables = CompositeDisposable()

    /**
     * Clearing disposes pending requests, so no response can touch the views after destruction.
     */
    override fun onDestroy() {
        disposables.clear()
        requestDisposables.clear()
        super.onDestroy()
    }

    /**
     * Only replaces the stored Intent. Extras are not re-read and the post is not reloaded, but
     * onResume's push tracking reads the new Intent.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
    }

    /**
     * Push tracking runs first because it removes its extra. The comment-event subscription
     * repeats harmlessly on each resume because of its size check. The view is tracked here only
     * when data is already present; on a fresh launch without a serialized style, reloadStyle
     * tracks it on success. The screenshot subscription ends at ON_PAUSE, so each resume creates a
     * new one.
     */
    override fun onResume() {
        super.onResume()
        trackingMarketingPush()
        subscribeCommentEvents()
        if (!styleCardData?.style?.id.isNullOrBlank()) {
            trackStyleView()
        }
        subscribeScreenshotDetection()
    }

    /**
     * A touch-down anywhere outside the visible bounds of the view-count info icon dismisses the
     * tooltip. Touches on the icon are left to its click listener, which toggles the tooltip. The
     * event is always passed on to super.
     */
    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        if (event?.action == MotionEvent.ACTION_DOWN) {
            val x = event.rawX
            val y = event.rawY
            val rect = Rect()
            binding.counts.viewCountInformation.getGlobalVisibleRect(rect)
            if (!RectF(rect).contains(x, y)) {
                tooltip?.dismiss(true) { tooltip = null }
            }
        }
        return super.dispatchTouchEvent(event)
    }

    /**
     * Always returns 0.
     */
    private fun getDefaultShareFlags(): Int = 0

    /**
     * Extras must be read first so that reloadStyle sees styleId.
     */
    fun initialize(savedInstanceState: Bundle?) {
        readIntentExtras(savedInstanceState)
        reloadStyle()
    }

    /**
     * Missing extras leave the fields null, and itemPosition becomes -1. A serialized style fills
     * styleCardData at once, but nothing is bound until the fetch in reloadStyle completes.
     */
    private fun readIntentExtras(savedInstanceState: Bundle?) {
        relatedQnAExposed = false
        val intent = intent
        referrer = intent.getStringExtra("EXTRA_PREVIOUS_SCREEN")
        itemPosition = intent.getIntExtra("EXTRA_ITEM_POSITION", -1)
        relatedCollectionId = intent.getStringExtra("EXTRA_RELATED_COLLECTION_ID")
        collectionAuthorId = intent.getStringExtra("collection_author_id")
        styleId = intent.getStringExtra("EXTRA_STYLE_ID")

        val baseStyle = intent.getSerializableExtra("EXTRA_SERIALIZED_STYLE_VIEW_DATA") as? BaseStyle
        if (baseStyle != null) {
            styleCardData = StyleCardDetailViewData(baseStyle)
        }

        // The saved-state id is used only when the Intent had none.
        if (savedInstanceState != null && styleId == null) {
            styleId = savedInstanceState.getString("saved_style_id")
        }
    }

    /**
     * Returns false when there is no batch data, the id is null or the id is absent; a null stored
     * value also counts as not liked.
     */
    private fun isCommentLiked(commentId: String?): Boolean {
        val likedMap = batchCommentData?.liked
        if (likedMap != null && commentId != null && likedMap.containsKey(commentId)) {
            return likedMap[commentId] ?: false
        }
        return false
    }

    /**
     * Works in screen coordinates. With checkTop (used when scrolling down), the view counts as
     * visible once its top is above the screen bottom. Example with screenHeight 2000: a view
     * whose top is at 2000 fails the checkTop test but passes the other branch, because 2000 <=
     * 2000. A view whose bottom is at or above 0 on screen is never visible.
     */
    private fun isViewVisibleOnScreen(view: View?, checkTop: Boolean): Boolean {
        if (view == null) return false
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        val viewTop = location[1]
        val viewBottom = location[1] + view.height
        val screenHeight = ScreenUtils.getScreenHeightCached(this)

        if (viewBottom <= 0) return false

        return if (checkTop) {
            viewTop < screenHeight
        } else {
            viewBottom in 1 until screenHeight || viewTop <= screenHeight
        }
    }

    /**
     * distinctUntilChanged drops consecutive identical emissions from the detector. An event is
     * tracked only when styleId is non-null.
     */
    @SuppressLint("CheckResult")
    private fun subscribeScreenshotDetection() {
        val screenshots = ScreenshotDetector.relay.distinctUntilChanged()
        screenshots.bindUntilEvent(this, Lifecycle.Event.ON_PAUSE)
            .subscribeBy(onNext = {
                getStyleId()?.let { id ->
                    TrackerHolder.getEventTracker().track(
                        TakeScreenshot(
                            TakeScreenshot.ContentType.STYLE,
                            id,
                            ScreenType.STYLE_DETAIL.screenName
                        )
                    )
                }
            })
    }

    /**
     * Sends the id and the description wrapped in StyleEditable. bindCounts and
     * refreshCommentCount call this, so listeners hear about every count rebind.
     */
    private fun postStyleUpdateEvent(style: BaseStyle) {
        StyleEvent.subject.onNext(StyleEvent.StyleUpdated(style.id, StyleEditable(style.description)))
    }

    private fun postStyleDeletedEvent(styleId: String) {
        StyleEvent.subject.onNext(StyleEvent.StyleDeleted(styleId))
    }

    private fun postStyleLikedEvent(style: BaseStyle) {
        StyleEvent.subject.onNext(StyleEvent.StyleLiked(style))
    }

    private fun postStyleUnlikedEvent(style: BaseStyle) {
        StyleEvent.subject.onNext(StyleEvent.StyleUnliked(style))
    }

    /**
     * Positions at or beyond the list size are ignored. The style's comment count is decremented
     * but never below zero, so a count of 0 stays 0.
     */
    private fun deleteCommentAt(position: Int) {
        if (styleCardData?.style == null) return
        if ((comments?.size ?: 0) > position) {
            comments!!.removeAt(position)
            if (styleCardData!!.style.commentCount > 0) {
                val style = styleCardData!!.style
                style.commentCount = style.commentCount - 1
            }
        }
    }

    /**
     * Uses the same result state, 11, that onStyleDeleted uses.
     */
    private fun finishWithResult(position: Int) {
        itemPosition = position
        resultState = 11
        finish()
    }

    /**
     * Fetches the best comments with the argument "1" and stores the list. When there are
     * comments, requestBatchComments starts the like-state request and returns the list unchanged,
     * and the section is bound when that request finishes or fails. When there are no comments,
     * the subscriber binds the empty section directly. List errors are only logged.
     */
    private fun loadComments() {
        val style = styleCardData?.style ?: return
        val styleId = style.id ?: return
        val disposable = TorteFenApp.getInstance().storage.getBestStyleComments(styleId, "1")
            .observeOn(AndroidSchedulers.mainThread())
            .flatMap { commentList ->
                comments = commentList.data
                if (commentList.haveComments()) {
                    requestBatchComments(commentList)
                } else {
                    Single.just(commentList)
                }
            }
            .subscribe({
                if (!it.haveComments()) {
                    bindCommentSection()
                }
            }, CommentListErrorHandler())
        requestDisposables.add(disposable)
    }

    private fun openStyleMenu() {
        showStyleMenuDialog()
    }

    /**
     * retry(1) resubscribes once after a failure, so the fetch is attempted at most twice before
     * the toast is shown and the screen stays as it is.
     */
    private fun reloadStyle() {
        if (styleId == null) {
            finish()
            return
        }
        val api = TorteFenApp.getInstance().storage
        val disposable = api.getStyle(styleId!!)
            .observeOn(AndroidSchedulers.mainThread())
            .retry(1L)
            .subscribe(
                { style ->
                    style.taggedGoods = null
                    // Reaction flags start false here; loadReaction later sets them from the
                    // user's own reaction and then binds the action bar.
                    style.isLiked = false
                    style.isCommented = false
                    style.isFlagged = false
                    style.position = itemPosition
                    style.currentScreen = screenName
                    style.relatedCollectionId = getRelatedCollectionId()
                    style.relatedCollectionAuthorId = null
                    style.previousScreen = referrer

                    // Must come before bindStyle, because every binder reads styleCardData.
                    setStyleCardData(StyleCardDetailViewData(style))
                    bindStyle()
                    trackStyleView()
                    authorClickListener = { position ->
                        IntentHelpers.openUserProfileById(this, position, screenName, style.id)
                    }
                },
                { error ->
                    Toast.makeText(this, R.string.failed, Toast.LENGTH_SHORT).show()
                    error.printStackTrace()
                }
            )
        requestDisposables.add(disposable)
    }

    /**
     * The two-argument subscriber receives a null reaction on error, and that case is ignored. The
     * action bar is bound only here, after the reaction arrives.
     */
    private fun loadReaction() {
        val style = styleCardData?.style
        if (style == null || style.id == null) return

        val disposable = TorteFenApp.getInstance().storage.getUserReaction(style.id)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { reaction, _ ->
                if (reaction == null) return@subscribe
                style.isCommented = reaction.commentedByMe
                style.isLiked = reaction.likedByMe
                style.isFlagged = reaction.flaggedByMe
                bindActionButtons()
            }
        requestDisposables.add(disposable)
    }

    /**
     * The first argument tells the component whether any comment is held locally; the count always
     * comes from the style.
     */
    private fun updateCommentCounts() {
        val style = styleCardData?.style ?: return
        if ((comments?.size ?: 0) > 0) {
            binding.commentComponent.updateCommentCount(true, style.commentCount)
        } else {
            binding.commentComponent.updateCommentCount(false, style.commentCount)
        }
    }

    /**
     * The container is emptied before the preview is added, so repeated calls (batch success,
     * batch error, empty list) never stack previews.
     */
    private fun bindCommentSection() {
        if (styleCardData?.style == null) return
        updateCommentCounts()
        binding.commentComponent.commentContainer.removeAllViews()
        bindCommentPreview()

        binding.commentComponent.setCommentAllViewClickListener { openCommentDetail() }
    }

    /**
     * Formats the like, comment and collect counts. The collect count is hidden at zero. The view
     * count is shown only when the signed-in user is the author and the server returned a count.
     * The info icon's listener toggles the tooltip: a tap while it shows dismisses it, otherwise a
     * new tooltip is placed above the anchor, offset 4 dp.
     */
    private fun bindCounts() {
        val style = styleCardData?.style
        if (style == null) return

        binding.counts.likesCount.apply {
            text = String.format(getString(R.string.n_likes), style.likeCount)
            setOnClickListener(likesClickListener)
        }
        binding.counts.commentCount.apply {
            text = String.format(getString(R.string.n_comments), style.commentCount)
            setOnClickListener(commentsClickListener)
        }

        postStyleUpdateEvent(style)

        binding.counts.collectCount.apply {
            text = String.format(getString(R.string.n_collected), style.collectCount)
            visibility = if (style.collectCount > 0) View.VISIBLE else View.GONE
        }

        val viewCount = style.viewCount
        val currentUser = userStore.state.currentUser
        if (currentUser != null && currentUser.id == style.author?.id && viewCount != null) {
            binding.counts.viewCount.apply {
                text = String.format(getString(R.string.n_view_count), viewCount.toShortString())
                visible()
            }
            binding.counts.viewCountInformation.visible()
        } else {
            binding.counts.viewCount.gone()
            binding.counts.viewCountInformation.gone()
        }

        binding.counts.viewCountInformation.setOnClickListener {
            if (tooltip != null) {
                tooltip?.dismiss(true) { tooltip = null }
            } else {
                val anchor = it
                val rootView = binding.root
                val offsetY = anchor.dpToPx(4)
                tooltip = Tooltip(
                    anchor,
                    rootView,
                    "조회수는 본인에게만 보입니다",
                    offsetY,
                    Tooltip.Placement.TOP
                )
                tooltip?.show(true)
            }
        }
    }

    /**
     * An empty title leaves the layout's existing title text in place. A missing or empty
     * description hides the view; otherwise it is linkified for hashtags according to linkEnabled.
     */
    private fun setupQuestionText() {
        val style = styleCardData?.style ?: return

        val questionTitle = style.questionTitle
        if (!questionTitle.isNullOrEmpty()) {
            binding.questionTitleView.text = questionTitle
        }

        if ((style.questionDescription?.length ?: 0) > 0) {
            binding.styleDescription.text = style.questionDescription
            binding.styleDescription.linkify(style.linkEnabled, "hashtag", screenName, style.previousScreen)
        } else {
            binding.styleDescription.visibility = View.GONE
        }
    }

    /**
     * The initial checked state comes from the batch like map. A click asks the checkbox to toggle
     * the like through storage, and CommentLikeChangeListener keeps the displayed count in step.
     */
    private fun bindCommentLikeBox(outView: View, comment: Comment?) {
        val style = styleCardData?.style ?: return
        comment ?: return

        val checkBox = outView.findViewById<CommentLikeCheckBox>(R.id.commentLikeCheckButton)!!
        checkBox.likeCount = comment.likesCount
        checkBox.setChecked(isCommentLiked(comment.id))
        checkBox.setOnClickListener {
            (it as CommentLikeCheckBox).toggleLike(
                style.id,
                comment.id,
                TorteFenApp.getInstance().storage
            )
        }
        checkBox.commentCheckListener = CommentLikeChangeListener(checkBox, this, comment, style)
    }

    /**
     * The image list is hidden when hasValidPicture rejects the first picture.
     */
    private fun bindRelatedThumbnails() {
        val style = styleCardData?.style ?: return
        if (hasValidPicture(style)) {
            binding.styleImageList?.bindFullStyle(style, true)
        } else {
            binding.styleImageList?.visibility = View.GONE
        }
    }

    /**
     * With related goods, zip waits for both the goods and the styles requests, so if either fails
     * neither result is stored and only a log line remains. Without related goods, only related
     * styles are fetched. Both paths defer binding through loadRelatedAfterLayout. These go into
     * disposables, so after the first one is added, later subscribeCommentEvents calls no longer
     * subscribe.
     */
    private fun loadRelatedContents() {
        val style = styleCardData?.style ?: return
        val styleId = style.id
        if (style.relatedGoodsCount > 0) {
            val disposable = Single.zip(
                fetchRelatedGoods(styleId),
                fetchRelatedStyles(styleId),
                BiFunction<RelatedStyleGoodsList, RelatedStyleList, Unit> { goods, styles ->
                    relatedGoods = goods
                    setRelatedStyleList(styles)
                }
            ).observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer<Unit> { loadRelatedAfterLayout() }, RelatedGoodsErrorHandler())
            disposables.add(disposable)
        } else {
            val disposable = fetchRelatedStyles(styleId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    setRelatedStyleList(it)
                    loadRelatedAfterLayout()
                }, RelatedStylesErrorHandler())
            disposables.add(disposable)
        }
    }

    /**
     * A null or empty picture list fails. A first picture whose id is null or equals the fixed id
     * in this check also counts as no picture.
     */
    private fun hasValidPicture(style: BaseStyle): Boolean {
        val picId = style.pictures?.getOrNull(0)?.id
        return picId != null && picId != "14422171"
    }

    /**
     * Requires both the style and its id; the style type is passed as its string form.
     */
    private fun openCommentDetail() {
        val style = styleCardData?.style ?: return
        val styleId = style.id ?: return
        CommentDetailActivity.start(
            this,
            styleId,
            style.author?.id,
            style.commentCount,
            screenName,
            style.styleType.toString()
        )
    }

    /**
     * Synchronous bindings run first, then three independent network loads, then the scroll
     * listener. An edit reload repeats all of them and replaces the scroll listener.
     */
    private fun bindStyle() {
        val style = styleCardData?.style ?: return
        bindRelatedThumbnails()
        bindAuthor(style.author)
        setupQuestionText()
        bindCounts()
        loadComments()
        loadReaction()
        loadRelatedContents()
        setupScrollListener()
    }

    /**
     * Any exception while committing the dialog is caught and logged.
     */
    private fun openShareMenu() {
        getDefaultShareFlags()
        val style = styleCardData?.style ?: return
        FeedShareMenuDialogFragment().also { dialog ->
            val args = Bundle().apply {
                putString("CURRENT_SCREEN", screenName)
                putString("permalink", style.permalink)
                putString("style_id", style.id)
            }
            dialog.arguments = args
            try {
                dialog.commitDialog(supportFragmentManager.beginTransaction(), "feed_share_dialog", true)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Menu callbacks map as follows: delete calls the server through deleteStyle, flag changes
     * update only the local style, uncollect finishes with the given position, and edit opens the
     * question editor.
     */
    private fun showStyleMenuDialog() {
        val fm = supportFragmentManager
        StyleMenuDialogFragment().also { dialog ->
            dialog.setListenerWithPosition(object : StyleMenuDialogFragment.NoOpListener() {
                override fun onDeleted(position: Int) {
                    deleteStyle()
                }

                override fun onFlagChanged(flagged: Boolean) {
                    getStyleCardData()?.style?.isFlagged = flagged
                }

                override fun onUncollected(position: Int) {
                    finishWithResult(position)
                }

                override fun onEdit() {
                    openEditQuestion()
                }
            }, itemPosition)
            dialog.arguments = buildStyleMenuArguments()
            try {
                dialog.show(fm, "feed_menu")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Subscribes only while the composite is empty, which keeps repeated onResume calls from
     * adding duplicate listeners. Preview events replace the comment list but do not re-render it.
     * Share events are filtered by this composite's hashCode, the same value bindActionButtons
     * passes to the action bar.
     */
    fun subscribeCommentEvents() {
        val disposables = disposables
        if (disposables.size() == 0) {
            // Keep the comment list in sync with comment list updates
            disposables.add(RxBusObservables.observeOnMainThread(CommentPreviewChanged::class.java)
                .subscribe({ event -> comments = event.commentArray }, CommentEventErrorHandler())
            )
            // Open the share menu when a matching share event arrives
            disposables.add(RxBusObservables.observeShareIconClicked().subscribe(CommentEventListener(disposables, this),
                CommentEventErrorHandler2()))
        }
    }

    /**
     * Scrolling counts as downward when y grows. The tooltip is moved against the scroll delta to
     * stay with its anchor: going from y 200 to 300 lowers its translationY by 100.
     */
    private fun setupScrollListener() {
        findViewById<ScrollDetectView>(R.id.fullview_scroll)!!.setOnScrollViewListener(object : ScrollDetectView.OnScrollViewListener {
            override fun onScrollChanged(view: ScrollDetectView, x: Int, y: Int, oldX: Int, oldY: Int) {
                val scrolledDown = oldY < y
                updateRelatedExposure(scrolledDown)
                tooltip?.tooltipView?.let { anchor ->
                    anchor.translationY = anchor.translationY - (y - oldY)
                }
            }
        })
    }

    /**
     * Tracks the recommendation exposure once, until checkRelatedVisibility resets the flag.
     */
    private fun markRelatedExposed() {
        if (styleCardData?.style == null || relatedQnAExposed) return
        relatedQnAExposed = true
        val eventTracker = TrackerHolder.getEventTracker()
        eventTracker.track(ViewDetailRecommendQnA())
    }

    /**
     * Runs on every scroll change; the direction chooses which edge test isViewVisibleOnScreen
     * uses.
     */
    private fun checkRelatedVisibility(scrolledDown: Boolean) {
        if (styleCardData?.style == null) return
        val relatedView = findViewById<View>(R.id.relatedQnAView)
        if (isViewVisibleOnScreen(relatedView, scrolledDown)) {
            markRelatedExposed()
        } else {
            relatedQnAExposed = false
        }
    }

    /**
     * A null map means no author is blocked; otherwise the result is key membership for the given
     * id.
     */
    private fun isCommentDisabled(id: String?): Boolean {
        val authors = disabledCommentAuthors
        if (authors != null) {
            return authors.containsKey(id)
        }
        return false
    }

    /**
     * The referrer fills both the first and the third argument. The overview total is used only
     * when the chained comment-count lookup yields null.
     */
    private fun trackStyleView() {
        val style = styleCardData
        if (style?.style == null) return
        TrackerHolder.getEventTracker().track(
            VisitStyleDetailView(
                referrer,
                styleCardData?.style?.id,
                referrer,
                styleCardData?.style?.styleType?.value,
                styleCardData?.style?.commentCount ?: styleCardData?.commentsOverview?.total,
                styleCardData?.style?.author?.id,
                styleCardData?.style?.getMediaType()
            )
        )
    }

    /**
     * Returns an empty View when no style is loaded. The layout is inflated without a parent. Only
     * comments by other users are checked against the blocked list. A blocked author's row hides
     * the avatar and time (keeping their space), shows a gray placeholder name and gets no
     * listeners. Other rows store the list position on the menu button and the Comment on the row
     * for the click listeners.
     */
    @SuppressLint("InflateParams")
    private fun createCommentView(comment: Comment, position: Int): View {
        val style = styleCardData?.style ?: return View(this)

        val commentView = layoutInflater.inflate(R.layout.style_comment_item, null)
        val userImage = commentView.findViewById<GlideImageView>(R.id.userImage)!!
        val userName = commentView.findViewById<TextView>(R.id.userName)!!
        val createdAt = commentView.findViewById<TextView>(R.id.createdAt)!!
        val commentText = commentView.findViewById<TextView>(R.id.comment)!!
        val menuButton = commentView.findViewById<View>(R.id.menuButton)!!
        val likeLayout = commentView.findViewById<View>(R.id.likeCommentLayout)!!

        val currentUser = userStore.state.currentUser
        if (currentUser?.id != comment.authorId?.toInt()) {
            // Copied lazily from the app on the first comment by another user.
            if (disabledCommentAuthors == null) {
                disabledCommentAuthors = TorteFenApp.getInstance().blockedUsers
            }
            if (isCommentDisabled(comment.authorId)) {
                userImage.visibility = View.INVISIBLE
                createdAt.visibility = View.INVISIBLE
                userName.text = getString(R.string.comment_disabled)
                userName.setTextColor(ContextCompat.getColor(this, R.color.gray400))
                return commentView
            }
        }

        // The author user is built only when authorId is present; its id is parsed from the
        // string.
        userImage.loadProfile(comment.authorProfilePicture)
        userImage.bindUserClickable(
            comment.authorId?.let {
                User(
                    id = it.toInt(),
                    nickname = comment.authorNickname
                )
            },
            true
        )
        userName.text = comment.authorNickname
        createdAt.text = DateUtils.formatRelativeTime(resources, comment.createdAt)

        commentText.text = comment.getStyledComment(
            userStore.state.currentUser?.id,
            style.author?.id,
            getString(R.string.and_n_others_mentioned)
        )

        menuButton.tag = position
        menuButton.setOnClickListener(commentMenuClickListener)

        commentView.tag = comment
        commentView.setOnClickListener(commentItemClickListener)

        bindCommentLikeBox(likeLayout, comment)

        return commentView
    }

    /**
     * The comment-count text is posted to the view's queue, so it is set after the current
     * message. It uses the comment_n resource rather than the n_comments text from bindCounts.
     */
    private fun refreshCommentCount() {
        val style = styleCardData?.style ?: return
        updateCommentCounts()
        binding.counts.commentCount.post {
            binding.counts.commentCount.text = getString(R.string.comment_n, style.commentCount.toString())
        }
        postStyleUpdateEvent(style)
    }

    /**
     * After a deletion, the preview is rebuilt from the current first comment and the counts are
     * refreshed.
     */
    private fun rebindCommentViews() {
        binding.commentComponent.commentContainer.removeAllViews()
        bindCommentPreview()
        refreshCommentCount()
    }

    /**
     * Broadcasts the deletion twice: as a StyleEvent with the id, and on RxBus with the referrer.
     * Setting styleCardData to null makes any late callbacks return early before the activity
     * finishes with result state 11.
     */
    private fun onStyleDeleted() {
        val style = styleCardData
        if (style?.style == null) return

        Toast.makeText(this, R.string.deleted, Toast.LENGTH_SHORT).show()

        val styleId = styleCardData!!.style.id!!
        val event = StyleDeleted(styleId, referrer)
        postStyleDeletedEvent(event.styleId)
        RxBus.getInstance().send(event)

        styleCardData = null
        resultState = 11
        finish()
    }

    /**
     * The delete goes through the me-repository. The activity is left only on success; a failure
     * shows a toast.
     */
    protected fun deleteStyle() {
        val styleId = styleCardData?.style?.id ?: return
        TorteFenApp.getInstance().appComponent.getMeRepository().deleteStyle(styleId)
            .observeOn(AndroidSchedulers.mainThread()).subscribe(
                { onStyleDeleted() },
                { error ->
                    error.printStackTrace()
                    Toast.makeText(this, R.string.failed, Toast.LENGTH_SHORT).show()
                }
            )
    }

    /**
     * Binding is posted to the main looper, so it runs in a later message after the response
     * callback returns.
     */
    private fun loadRelatedAfterLayout() {
        if (styleCardData?.style == null) return
        Handler().post {
            bindRelatedGoods()
            bindRelatedQnA()
        }
    }

    /**
     * Looked up on each access; the !! assumes the layout contains these ids.
     */
    private val relatedGoodsContainer: View
        get() = findViewById<View>(R.id.relatedGoodsContents)!!

    private val relatedGoodsView: HorizontalGoodsListCatalogFrameView
        get() = findViewById<HorizontalGoodsListCatalogFrameView>(R.id.relatedGoodsView)!!

    /**
     * An empty or missing goods list hides the section. The card's layout params are replaced
     * wholesale with match-width, wrap-height params, so any margins from the layout are dropped.
     * The last bind argument is the tracking event name for goods clicks.
     */
    private fun bindRelatedGoods() {
        if (styleCardData?.style == null) return

        val goodsCount = relatedGoods?.data?.size ?: 0
        if (goodsCount == 0) {
            relatedGoodsContainer.visibility = View.GONE
            return
        }

        val goodsView = relatedGoodsView
        val contentsCard = goodsView.findViewById<CardView>(R.id.goodsHorizontalListCardView)
        // The bottom margin is zeroed for this screen.
        contentsCard?.layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT).apply { bottomMargin = 0 }

        goodsView.bind(
            relatedGoods!!.data!!,
            relatedGoods!!.title,
            null,
            screenName,
            null,
            "Click Detail Recommend Goods"
        )
        relatedGoodsContainer.visibility = View.VISIBLE
    }

    /**
     * An empty or missing list hides the related-questions section; otherwise the items are bound
     * with the style's previous screen.
     */
    private fun bindRelatedQnA() {
        val style = styleCardData?.style ?: return

        val itemCount = relatedStyleList?.data?.size ?: 0
        if (itemCount == 0) {
            binding.relatedQnAContents.visibility = View.GONE
            return
        }

        binding.relatedQnAView.bind(relatedStyleList!!.data ?: ArrayList(), style.previousScreen)
        binding.relatedQnAContents.visibility = View.VISIBLE
    }

    /**
     * Starts the batch like-state request as a side effect and returns the list at once, so
     * loadComments does not wait for it. Both success and error end in bindCommentSection. No
     * request is made when the style or the id list is null.
     */
    private fun requestBatchComments(data: CommentList): Single<CommentList> {
        val style = styleCardData?.style
        val commentIds = data.getCommentsIds()
        if (style != null && commentIds != null) {
            val disposable = TorteFenApp.getInstance().storage.getBatchComments(commentIds)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    batchCommentData = it
                    bindCommentSection()
                }, BatchCommentErrorHandler())
            requestDisposables.add(disposable)
        }
        return Single.just(data)
    }

    /**
     * The extra is a comma-separated string whose first field is the push id. Trailing empty
     * fields are dropped: "p1,a,," gives ["p1","a"]. An empty string leaves no fields, so indexing
     * throws and the exception is swallowed. The extra is removed in every case, so later resumes
     * do not track the push again.
     */
    private fun trackingMarketingPush() {
        val data = intent?.getStringExtra("track_market_push")
        if (data != null) {
            try {
                val splitData = data.split(",").dropLastWhile { it.isEmpty() }.toTypedArray()
                val pushId = splitData[0]
                val thirdPart = if (splitData.size >= 3) splitData[2] else null
                val secondPart = if (splitData.size >= 2) splitData[1] else null
                TrackerHolder.getEventTracker().track(OpenMarketingPush(pushId))
            } catch (e: Exception) {
            }
        }
        intent.removeExtra("track_market_push")
    }

    /**
     * A like increments the count; an unlike decrements it but never below zero. Either one posts
     * the matching StyleEvent and rebinds the counts. The position provider falls back to 0
     * without a view pager. The composite's hashCode goes to the action bar as this screen's
     * identity, which the share-event filter compares against.
     */
    private fun bindActionButtons() {
        val style = styleCardData?.style ?: return

        binding.styleActionBar.bindStyle(
            style,
            object : LikeActionButton.LikeListener {
                override fun onLikeChanged(isLiked: Boolean) {
                    if (isLiked) {
                        style.likeCount++
                        postStyleLikedEvent(style)
                    } else {
                        if (style.likeCount == 0) style.likeCount = 0
                        else style.likeCount--
                        postStyleUnlikedEvent(style)
                    }
                    bindCounts()
                }
            },
            object : MenuActionButton.MenuActionListener {
                override fun onAction() {
                    openStyleMenu()
                }
            },
            object : StyleDetailActionBarView.PositionProvider {
                override val currentPosition: Int get() {
                    val viewPager = viewPager
                    return viewPager?.currentItem ?: 0
                }
            },
            disposables.hashCode(),
            screenName,
            referrer
        )
    }

    /**
     * Opens a user list for the request path anyone/<id>/likes. Failures to show the dialog are
     * ignored.
     */
    private val likesClickListener = object : View.OnClickListener {
        override fun onClick(v: View) {
            val style = styleCardData?.style
            if (style?.id == null) return
            UserDialogFragment().also { dialog ->
                val args = Bundle()
                args.putString("request_url", String.format("anyone/%1\$s/likes", style.id!!))
                args.putString("title", v.context.resources.getString(R.string.people_who_like))
                args.putString("CURRENT_SCREEN", screenName)
                args.putString("PREVIOUS_SCREEN", referrer)
                dialog.arguments = args
                try {
                    dialog.show(supportFragmentManager.beginTransaction(), "user_dialog")
                } catch (e: Exception) {
                }
            }
        }
    }

    /**
     * Returns an empty Bundle when no style is loaded. item_position is always -1 here. When the
     * author is null, toString stores the text "null" under style_author_id.
     */
    fun buildStyleMenuArguments(): Bundle {
        return Bundle().apply {
            val style = styleCardData?.style
            if (style != null) {
                putInt("item_position", -1)
                putString("peramlink", style.permalink)
                putString("CURRENT_SCREEN", "qna_style_detail")
                putString("collection_id", relatedCollectionId)
                putString("collection_author_id", collectionAuthorId)
                putString("style_id", style.id)
                putString("style_author_id", style.author?.id.toString())
            }
        }
    }

    /**
     * The first access, in onCreate's setContentView, inflates the layout.
     */
    private val binding: QnaStyleFullviewBinding by lazy { QnaStyleFullviewBinding.inflate(layoutInflater) }

    private val commentsClickListener = object : View.OnClickListener {
        override fun onClick(v: View) {
            openCommentDetail()
        }
    }

    /**
     * Only the first comment is rendered, always at position 0; callers clear the container first.
     */
    private fun bindCommentPreview() {
        if (styleCardData?.style == null) return

        val commentList = comments
        val preview = commentList?.firstOrNull()
        if (preview != null) {
            binding.commentComponent.commentContainer.addView(createCommentView(preview, 0))
            binding.commentComponent.setCommentsVisible(true)
        } else {
            binding.commentComponent.setCommentsVisible(false)
        }
    }

    private fun updateRelatedExposure(visible: Boolean) {
        if (styleCardData?.style == null) return
        checkRelatedVisibility(visible)
    }

    /**
     * The comment is located by the position stored in the button's tag. The copy text is the
     * styled comment flattened to a plain string.
     */
    private val commentMenuClickListener = object : View.OnClickListener {
        override fun onClick(view: View) {
            val style = getStyleCardData()?.style ?: return
            val commentPosition = view.tag as Int
            val comment = comments?.get(commentPosition) ?: return

            val dialog = CommentMenuDialog()
            val args = Bundle()
            args.putString("style_id", style.id)
            args.putString("comment_id", comment.id)
            args.putString("author_id", comment.authorId)
            args.putString("style_author_id", style.author?.id.toString())
            args.putInt("item_position", commentPosition)
            args.putString("CURRENT_SCREEN", ScreenType.STYLE_DETAIL.screenName)
            args.putString("author_nickname", comment.authorNickname)
            dialog.arguments = args
            dialog.setDeleteListener(commentMenuListener)

            val styledText = comment.getStyledComment(
                userStore.state.currentUser?.id,
                style.author?.id,
                getString(R.string.and_n_others_mentioned)
            ).toString()
            dialog.setCopyText(styledText)
            dialog.show(supportFragmentManager.beginTransaction(), "comment_menu")
        }
    }

    /**
     * Sets result state 10, which is distinct from the 11 used when the style itself leaves. It
     * then removes the comment locally and re-renders the preview and counts.
     */
    private val commentMenuListener = object : CommentMenuDialog.DeleteCallback {
        override fun onItemDeleted(position: Int) {
            if (getStyleCardData()?.style == null) return
            resultState = 10
            Toast.makeText(this@QnaFullViewActivity, resources.getString(R.string.deleted), Toast.LENGTH_SHORT).show()
            deleteCommentAt(position)
            rebindCommentViews()
        }
    }

    private val commentItemClickListener = object : View.OnClickListener {
        override fun onClick(v: View) {
            openCommentDetail()
        }
    }

    /**
     * Mutates the shared Comment, so a rebind shows the adjusted count. A decrement is skipped at
     * zero.
     */
    inner class CommentLikeChangeListener(
        private val box: CommentLikeCheckBox,
        private val activity: QnaFullViewActivity,
        private val comment: Comment,
        private val style: BaseStyle
    ) : CommentLikeCheckBox.CommentCheckListener {
        override fun onCheckChanged(checked: Boolean) {
            if (checked) {
                comment.likesCount = comment.likesCount + 1
            } else if (comment.likesCount > 0) {
                comment.likesCount = comment.likesCount - 1
            }
            box.likeCount = comment.likesCount
        }
    }

    /**
     * The !! throws synchronously when the id is null.
     */
    private fun fetchRelatedGoods(styleId: String?): Single<RelatedStyleGoodsList> {
        return TorteFenApp.getInstance().storage.getRelatedStyleGoods(styleId!!)
    }

    /**
     * Observed on the main thread, so in the zip path the combiner can run there as well.
     */
    private fun fetchRelatedStyles(styleId: String?): Single<RelatedStyleList> {
        return TorteFenApp.getInstance().storage.getRelatedStyles(styleId!!)
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Request code 101 is what onActivityResult checks. Requires loaded style data.
     */
    fun openEditQuestion() {
        EditQuestionActivity.startForResult(this, styleCardData!!.style, screenName, 101)
    }

    fun getStyleCardData(): StyleCardDetailViewData? {
        return styleCardData
    }

    fun setStyleCardData(data: StyleCardDetailViewData?) {
        styleCardData = data
    }

    fun setRelatedStyleList(list: RelatedStyleList?) {
        relatedStyleList = list
    }

    /**
     * Read by screenshot tracking; null suppresses that event.
     */
    fun getStyleId(): String? {
        return styleId
    }

    fun getRelatedCollectionId(): String? {
        return relatedCollectionId
    }

    inner class RelatedGoodsErrorHandler : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            t.printStackTrace()
        }
    }

    inner class RelatedStylesErrorHandler : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            t.printStackTrace()
        }
    }

    inner class CommentEventErrorHandler : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            t.printStackTrace()
        }
    }

    /**
     * Still binds the comment section, so the preview appears without like states.
     */
    inner class BatchCommentErrorHandler : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            t.printStackTrace()
            bindCommentSection()
        }
    }

    /**
     * Opens the share menu only for events whose identifier equals the hashCode of the given
     * composite. Because that composite is the activity's own disposables, share taps from other
     * screens are ignored.
     */
    inner class CommentEventListener(
        private val disposables: CompositeDisposable,
        private val activity: QnaFullViewActivity
    ) : Consumer<ShareIconClicked> {
        override fun accept(event: ShareIconClicked) {
            if (event.screenIdentifier == disposables.hashCode()) {
                activity.openShareMenu()
            }
        }
    }

    inner class CommentEventErrorHandler2 : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            t.printStackTrace()
        }
    }

    inner class CommentListErrorHandler : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            t.printStackTrace()
        }
    }

    companion object {
        /**
         * Every extra is written, including null values and the -1 default. The transition
         * override applies only when the context is an Activity.
         */
        fun start(
            context: Context,
            styleId: String,
            authorId: Int? = null,
            itemPosition: Int = -1,
            relatedCollectionId: String? = null,
            previousScreen: String? = null
        ) {
            val intent = Intent(context, QnaFullViewActivity::class.java).apply {
                putExtra("EXTRA_STYLE_ID", styleId)
                putExtra("EXTRA_STYLE_AUTHOR_ID", authorId)
                putExtra("EXTRA_ITEM_POSITION", itemPosition)
                putExtra("EXTRA_RELATED_COLLECTION_ID", relatedCollectionId)
                putExtra("EXTRA_PREVIOUS_SCREEN", previousScreen)
            }
            context.startActivity(intent)
            (context as? Activity)?.overridePendingTransition(
                R.anim.zoom_out_scale,
                R.anim.slide_right_to_left
            )
        }

        /**
         * Default and blank values are left out, and readIntentExtras reads an absent extra as the
         * same -1 or null.
         */
        fun startForResult(
            activity: Activity,
            styleId: String,
            authorId: Int? = null,
            itemPosition: Int = -1,
            relatedCollectionId: String? = null,
            requestCode: Int,
            previousScreen: String? = null
        ) {
            val intent = Intent(activity, QnaFullViewActivity::class.java).apply {
                putExtra("EXTRA_STYLE_ID", styleId)
                putExtra("EXTRA_STYLE_AUTHOR_ID", authorId)
                if (itemPosition != -1) {
                    putExtra("EXTRA_ITEM_POSITION", itemPosition)
                }
                if (!relatedCollectionId.isNullOrBlank()) {
                    putExtra("EXTRA_RELATED_COLLECTION_ID", relatedCollectionId)
                }
                if (!previousScreen.isNullOrBlank()) {
                    putExtra("EXTRA_PREVIOUS_SCREEN", previousScreen)
                }
            }
            ActivityCompat.startActivityForResult(activity, intent, requestCode, null)
            activity.overridePendingTransition(R.anim.zoom_out_scale, R.anim.slide_right_to_left)
        }

        /**
         * The caller's flags replace any flags on the Intent. No position is added, so
         * readIntentExtras sees -1.
         */
        fun createIntent(context: Context, styleId: String, previousScreen: String?, flags: Int): Intent {
            return Intent(context, QnaFullViewActivity::class.java).apply {
                this.flags = flags
                putExtra("EXTRA_STYLE_ID", styleId)
                if (!previousScreen.isNullOrBlank()) {
                    putExtra("EXTRA_PREVIOUS_SCREEN", previousScreen)
                }
            }
        }
    }
}
