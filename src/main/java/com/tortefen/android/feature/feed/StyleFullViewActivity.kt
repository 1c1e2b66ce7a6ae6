/*
 * Shows one style post full screen. Content comes either from StyleCardViewData passed in the
 * intent or from a fetch by id; images or video, goods, tags, description, counts, comments,
 * reactions and related content then arrive through separate API calls observed on the main
 * thread. bindAllStyleDetails starts those loads, and each one stores its result in detailData or
 * a field here and renders only its own section. Most methods return early while detailData or its
 * styleCardViewData is null. Comment changes update the local list and commentsCount before
 * refreshCommentViews rebuilds the rows, and child-screen results return through onActivityResult.
 */
package com.tortefen.android.feature.feed

import a.g.a.b_2
import analytics.client.core.Analytics
import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.cardview.widget.CardView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.google.gson.JsonArray
import com.squareup.picasso.Picasso
import com.tortefen.android.R
import com.tortefen.android.api.client.ErrorParser
import com.tortefen.android.app.TorteFenApp
import com.tortefen.android.common.extension.formatToNumberX
import com.tortefen.android.common.extension.getString
import com.tortefen.android.common.extension.onPageSelected
import com.tortefen.android.common.util.DisplayUtil
import com.tortefen.android.common.util.RequestCode
import com.tortefen.android.data.local.history.recent.RecentContent
import com.tortefen.android.data.local.history.recent.RecentContentHistory
import com.tortefen.android.feature.feed.comment.CommentDetailActivity
import com.tortefen.android.feature.feed.components.actionbutton.LikeActionButton
import com.tortefen.android.feature.feed.components.parts.GoodsItemView
import com.tortefen.android.feature.feed.components.parts.OutLinkBannerView
import com.tortefen.android.feature.feed.components.tags.TagItemView
import com.tortefen.android.feature.intro.SplashActivity
import com.tortefen.android.feature.shared.components.HyperLinkTextView
import com.tortefen.android.feature.shared.components.MenuActionButton
import com.tortefen.android.feature.shared.components.PlayButton
import com.tortefen.android.feature.shared.components.RelatedStyleListFrameView
import com.tortefen.android.feature.shared.components.StyleDetailActionBarView
import com.tortefen.android.feature.shared.components.UsefulCommentCheckBox
import com.tortefen.android.feature.shared.dialog.AlertDialogFactory
import com.tortefen.android.feature.shared.dialog.ConfirmDialogFactory
import com.tortefen.android.feature.shared.event.EventStream
import com.tortefen.android.feature.shared.event.StyleDeletedEvent
import com.tortefen.android.feature.shared.event.StyleEvent
import com.tortefen.android.feature.shared.event.StyleLikeChangedEvent
import com.tortefen.android.feature.shared.video.SSVideoView
import com.tortefen.android.feature.shop.components.HorizontalGoodsListCatalogFrameView
import com.tortefen.android.feature.upload.EditStyleActivity
import com.tortefen.android.feature.upload.ReviewDraftActivity
import com.tortefen.android.feed.FeedShareDialog
import com.tortefen.android.tracking.DownloadStyleImageEvent
import com.tortefen.android.tracking.ViewRelatedGoodsEvent
import com.tortefen.android.tracking.ViewRelatedStylesEvent
import com.tortefen.android.tracking.ViewStyleDetailEvent
import com.tortefen.android.uicommon.CommentMenuDialog
import com.tortefen.android.uicommon.OverflowMenuDialog
import com.tortefen.android.uicommon.UserListDialog
import com.tortefen.android.util.DateUtil
import com.tortefen.android.util.EventPublisher
import com.tortefen.android.widget.imageview.PicassoImageView
import com.tortefen.android.widget.scrollview.ScrollDetectView
import com.tortefen.network.model.TagList
import com.tortefen.network.model.User
import com.tortefen.network.model.content.comment.Comment
import com.tortefen.network.model.content.comment.CommentList
import com.tortefen.network.model.content.style.RelatedStyleGoodsList
import com.tortefen.network.model.content.style.RelatedStyleList
import com.tortefen.network.model.feed.BatchCommentData
import com.tortefen.network.model.mapper.StyleCardDetailViewData
import com.tortefen.network.model.mapper.StyleCardViewData
import com.tortefen.network.model.mapper.StyleReactionData
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction
import kotlinx.android.synthetic.main.activity_style_fullview.*
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.dip

/**
 * Open class whose open members, such as the related-section view getters, isViewVisible and
 * requestRelatedStyles, can be overridden by subclasses.
 */
open class StyleFullViewActivity : BaseStyleFullViewActivity() {
    /**
     * Set when the related-styles section has been reported to analytics. It is reset when the
     * section leaves the screen, so a later return is reported again.
     */
    private var relatedStyleTracked = false
    /**
     * Same pattern as relatedStyleTracked, but for the related-goods section. bindArguments also
     * resets it to false on every content init.
     */
    private var relatedGoodsTracked = false
    private var relatedGoods: RelatedStyleGoodsList? = null
    /**
     * Best comments from the comments response. Only entry 0 is ever rendered, and a String menu
     * tag refers to that entry.
     */
    private var bestComments: ArrayList<Comment>? = null
    /**
     * Batch data for the loaded comments. isCommentLiked reads it to set each thanks checkbox.
     */
    private var batchCommentData: BatchCommentData? = null
    /**
     * Blocked user ids, stored as map keys. It is loaded from the app lazily, on the first comment
     * row whose author is not the current user.
     */
    private var blockedUsers: HashMap<String, String>? = null
    private var commentSubmitting = false
    /**
     * Written from StyleEvent values received in subscribeEvents.
     */
    private var styleChanged = false
    /**
     * Central state for the screen. Nearly every bind and load method returns early while it or
     * its styleCardViewData is null, and onStyleDeleted sets it back to null.
     */
    var detailData: StyleCardDetailViewData? = null
    var relatedStyles: RelatedStyleList? = null
    /**
     * Taken from the intent or, after recreation, from saved state. loadStyle finishes the
     * activity when it is null.
     */
    var styleId: String? = null
    var collectionId: String? = null
    var collectionAuthorId: String? = null
    var previousScreen: String? = null
    /**
     * Starts true and flips to false the first time the action bar lies inside the scroll view's
     * visible rect. As a result, styleActionBar.onShown fires at most once per activity instance.
     */
    private var actionBarVisible = true
    /**
     * Holds only the event-bus subscriptions made in subscribeEvents. The API calls elsewhere in
     * this class are not added to it.
     */
    private val disposables = CompositeDisposable()
    /**
     * Regular comments. addComment inserts at index 0, and comment menu buttons carry an index
     * into this list.
     */
    private var comments: ArrayList<Comment>? = null
    /**
     * Kept so that an earlier not-found dialog can be dismissed before a new one is shown, and so
     * that its own button can dismiss it.
     */
    private var notFoundDialog: Dialog? = null
    private var playButton: PlayButton? = null
    private var permissionDialog: Dialog? = null

    /**
     * Tapping a comment row adds a mention of that comment's author to the comment field. The
     * row's tag must be the Comment set in createCommentView. Signed-out users get the login
     * prompt instead.
     */
    private val commentClickListener = View.OnClickListener { v ->
        if (TorteFenApp.get().isLoggedIn()) {
            val comment = v.tag as Comment
            commentField.addMention(comment.authorId, comment.authorNickname)
        } else {
            showLoginRequired()
        }
    }

    private val commentMenuClickListener = View.OnClickListener { v ->
        val styleCardViewData = detailData?.styleCardViewData
        if (styleCardViewData != null) {
            // The menu button's tag identifies the comment. The String "best_comment" from
            // bindBestComment selects bestComments[0] with position -1. An Int from
            // createCommentView indexes comments; for example, tag 1 opens the menu for
            // comments[1] with item_position 1.
            val isBestComment = v.tag is String
            val position = if (isBestComment) -1 else v.tag as Int
            val comment = if (isBestComment) bestComments!![0] else comments?.get(position)
            if (comment != null) {
                val dialog = CommentMenuDialog()
                val bundle = Bundle()
                bundle.putString("style_id", styleCardViewData.id)
                bundle.putString("comment_id", comment.id)
                bundle.putString("author_id", comment.authorId)
                bundle.putString("style_author_id", styleCardViewData.author?.id)
                bundle.putInt("item_position", position)
                // If the field already mentions this author, the bundle gets a null nickname
                // instead of the author's.
                if (commentField.hasMention(comment.authorNickname)) {
                    bundle.putString("author_nickname", null)
                } else {
                    bundle.putString("author_nickname", comment.authorNickname)
                }
                bundle.putBoolean("is_best_comment", isBestComment)
                dialog.arguments = bundle
                dialog.setListener(commentMenuListener)
                // The dialog receives the comment as plain text, built from the styled comment for
                // the current viewer and the style's author.
                dialog.setCommentText(comment.getStyledComment(
                        TorteFenApp.get().requiredUser.id,
                        styleCardViewData.author?.id,
                        multipleMentionText = this.getString(R.string.and_n_others_mentioned)
                ).toString())
                dialog.show(supportFragmentManager.beginTransaction(), "comment_menu")
            }
        }
    }

    /**
     * The comment menu dialog reports back here. Its position and isBestComment values echo the
     * bundle built in commentMenuClickListener.
     */
    private val commentMenuListener = object : CommentMenuDialog.OnCommentMenuListener {
        override fun onCommentDeleted(position: Int, isBestComment: Boolean) {
            if (detailData?.styleCardViewData != null) {
                // Result code 10 is also set by updateLikeState when a hot-feed like changes.
                resultCode = 10
                Toast.makeText(this@StyleFullViewActivity, resources.getString(R.string.deleted), Toast.LENGTH_SHORT).show()
                if (isBestComment) {
                    // Deleting the best comment empties bestComments and hides the best-comment
                    // card. commentsCount is left unchanged on this path, unlike the removeComment
                    // path.
                    clearCommentList()
                    bindBestComment(null)
                } else {
                    // removeComment updates the list and the count first, and only then does
                    // refreshCommentViews rebuild the rows from them, so this order is required.
                    removeComment(position)
                    refreshCommentViews()
                }
            }
        }

        override fun onReplyClicked(authorId: String?, authorNickname: String?) {
            commentField.addMention(authorId, authorNickname)
        }
    }

    private val commentsClickListener = View.OnClickListener { showCommentDetail() }

    private val commentWriteClickListener = View.OnClickListener { showCommentInput() }

    /**
     * Opens the list of users who liked the post. The request path is built from the style id, so
     * id "42" gives "anyone/42/likes".
     */
    private val likesClickListener = View.OnClickListener { v ->
        val styleCardViewData = detailData?.styleCardViewData
        if (styleCardViewData?.id != null) {
            val dialog = UserListDialog()
            val bundle = Bundle()
            bundle.putString("request_url", String.format("anyone/%1\$s/likes", styleCardViewData.id!!))
            bundle.putString("title", v.context.resources.getString(R.string.people_who_like))
            bundle.putString("referrer", getReferrerName())
            dialog.arguments = bundle
            val supportFragmentManager = this.supportFragmentManager
            try {
                dialog.show(supportFragmentManager.beginTransaction(), "user_dialog")
            } catch (e: Exception) {
            }
        }
    }

    //region LifecyleCallbacks
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replaces the intent that bindArguments reads, so new extras take effect the next time
        // bindArguments runs.
        setIntent(intent)
    }

    override fun finish() {
        // When this activity is the root of its task, SplashActivity.process is called with it
        // before the base finish runs.
        if (isTaskRoot) {
            SplashActivity.process(this)
        }
        super<BaseStyleFullViewActivity>.finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_style_fullview)
        // initContent binds views from activity_style_fullview, so the content view must be set
        // before it.
        initContent(savedInstanceState)
    }

    override fun onDestroy() {
        // Disposes the event subscriptions before the base class tears down.
        disposeSubscriptions()
        super<BaseStyleFullViewActivity>.onDestroy()
    }

    override fun onResume() {
        super<BaseStyleFullViewActivity>.onResume()
        // subscribeEvents runs on every resume, but it only subscribes while the composite is
        // empty, so repeated resumes do not stack listeners.
        subscribeEvents()

        val styleType = detailData?.styleCardViewData?.type
        // For plain styles and reviews, related-item impressions are re-evaluated with force set
        // to true on each resume.
        if (styleType == StyleCardViewData.StyleType.Style || styleType == StyleCardViewData.StyleType.Review) {
            trakingRelatedContentItem(true, true)
        }

        // A view event is tracked on every resume once data with a non-blank id exists. loadStyle
        // also tracks one when its fetch completes.
        if (!detailData?.styleCardViewData?.id.isNullOrBlank()) {
            trackStyleView()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        val id = detailData?.styleCardViewData?.id
        // Saved so bindArguments can recover the id when the recreating intent carries no
        // EXTRA_STYLE_ID.
        outState.putString("saved_style_id", id)
        super<BaseStyleFullViewActivity>.onSaveInstanceState(outState)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only RESULT_OK results are handled here, but every result is still passed to the base
        // class at the end.
        if (Activity.RESULT_OK == resultCode) {
            when (RequestCode.fromIntContent(requestCode)) {
                RequestCode.DetailView -> {
                    detailData?.styleCardViewData?.let { d1 ->
                        bindAuthor(d1.author)
                    }
                }
                RequestCode.VideoDetailView -> {
                    // The play button restarts only when the child returned data and data save
                    // mode is off.
                    if (data != null && !TorteFenApp.get().isDataSaveMode()) {
                        val button = playButton
                        if (button != null) {
                            button.play()
                            button.visibility = View.VISIBLE
                        }
                    }
                }
                RequestCode.CommentDetail -> {
                    data?.let { i1 ->
                        detailData?.styleCardViewData?.let { d1 ->
                            val commentsSummary = i1.getStringArrayListExtra("comment_list")
                            // The child returns its comment summaries as JSON strings plus the
                            // total count. The count falls back to 0 when it is missing.
                            val count = i1.getIntExtra("comment_count", 0)
                            val otherData = ArrayList<Comment>()
                            if (commentsSummary != null) {
                                // The summaries are walked from the end, so otherData holds them
                                // in reverse order, and blank strings are skipped. For example,
                                // ["a", "", "b"] yields [b, a].
                                for (index in commentsSummary.size - 1 downTo 0) {
                                    val item = commentsSummary[index]
                                    if (!item.isNullOrBlank()) {
                                        otherData.add(parseComment(item))
                                    }
                                }
                            }
                            // If no usable entries came back, the existing list is emptied in
                            // place; a null list stays null.
                            if (otherData.size > 0) {
                                comments = otherData
                            } else {
                                comments?.clear()
                            }
                            d1.commentsCount = count
                            refreshCommentViews()
                        }
                    }
                }
                else -> {
                    // 100 and 101 are the request codes editStyle uses. The review editor returns
                    // an id to reload, while the style editor result just reloads the current
                    // style.
                    if (requestCode == 100) {
                        data?.getStringExtra("EXTRA_STYLE_ID")?.let { id ->
                            loadStyleFromShare(id)
                        }
                    } else if (requestCode == 101) {
                        reloadStyle()
                    }
                }
            }
        }
        super<BaseStyleFullViewActivity>.onActivityResult(requestCode, resultCode, data)
    }
    //endregion

    open val relatedStyleContents: View
        get() = findViewById<View>(R.id.relatedStyleContents) as View

    open val relatedGoodsContents: View
        get() = findViewById<View>(R.id.relatedGoodsContents) as View

    open val relatedGoodsFrameView: HorizontalGoodsListCatalogFrameView
        get() = findViewById(R.id.relatedGoodsView)

    open val relatedStyleFrameView: RelatedStyleListFrameView
        get() = findViewById(R.id.relatedStyleView)

    /**
     * Data passed in the intent is bound immediately, and its collection ids replace the ones read
     * from the intent. Without such data, the style is fetched by id.
     */
    open fun initContent(savedInstanceState: Bundle?) {
        bindArguments(savedInstanceState)
        if (detailData?.styleCardViewData != null) {
            collectionId = detailData?.styleCardViewData?.relatedCollectionId
            collectionAuthorId = detailData?.styleCardViewData?.relatedCollectionAuthorId
            bindAllStyleDetails()
            return
        }
        loadStyle()
    }

    private fun bindArguments(savedInstanceState: Bundle?) {
        // Reads every launch extra into fields; itemPosition belongs to the base class. A
        // serialized StyleCardViewData, when present, is wrapped into new detail data.
        relatedGoodsTracked = false
        val intent = intent
        previousScreen = intent.getStringExtra("EXTRA_PREVIOUS_SCREEN")
        itemPosition = intent.getIntExtra("EXTRA_ITEM_POSITION", -1)
        collectionId = intent.getStringExtra("EXTRA_RELATED_COLLECTION_ID")
        collectionAuthorId = intent.getStringExtra("collection_author_id")
        val data = intent.getSerializableExtra("EXTRA_SERIALIZED_STYLE_VIEW_DATA") as? StyleCardViewData
        if (data != null) {
            detailData = StyleCardDetailViewData(data)
        }
        styleId = intent.getStringExtra("EXTRA_STYLE_ID")
        if (savedInstanceState != null && styleId == null) {
            styleId = savedInstanceState.getString("saved_style_id")
        }
    }

    /**
     * Records the id in recent history before fetching. retry(1L) resubscribes once after a
     * failure, so the error handler only sees a second failure.
     */
    private fun loadStyle() {
        val id = styleId
        if (id == null) {
            finish()
            return
        }
        RecentContentHistory.add(RecentContent(RecentContent.Type.Style, id))
        TorteFenApp.get().getApiManager().getStyleApi().getStyle(id)
                .observeOn(AndroidSchedulers.mainThread())
                .retry(1L)
                .subscribe({ card ->
                    detailData = StyleCardDetailViewData(StyleCardViewData.fromStyleCard(card, itemPosition,
                            referrer = getReferrerName(), relatedCollectionId = collectionId))
                    // The view event is tracked before binding, and both run on the main thread.
                    trackStyleView()
                    bindAllStyleDetails()
                }, { error ->
                    val message = ErrorParser.parse(error)
                    // A NotFound error shows a dialog whose button closes the screen, after
                    // dismissing any earlier dialog of that kind. The failure toast appears for
                    // every error, NotFound included.
                    if (message != null && message.mCode == ErrorParser.ErrorCode.NotFound.value) {
                        notFoundDialog?.dismiss()
                        notFoundDialog = AlertDialogFactory.create(this, R.string.app_name, R.string.cannot_find_content,
                                View.OnClickListener {
                                    notFoundDialog?.dismiss()
                                    notFoundDialog = null
                                    finish()
                                })
                        notFoundDialog?.show()
                    }
                    showToast(R.string.failed)
                    error.printStackTrace()
                })
    }

    /**
     * Hides the section when there is no related style data. Otherwise it converts the list to
     * view data and binds it with its title and algorithms.
     */
    open fun renderRelatedStyles() {
        if (detailData?.styleCardViewData != null) {
            val paging1 = relatedStyles
            if ((paging1?.data?.size ?: 0) == 0) {
                relatedStyleContents.visibility = View.GONE
                return
            }
            val view = relatedStyleFrameView
            val data = StyleCardViewData.fromStyleCardList(paging1!!.data!!)
            view.bind(data, paging1.title, paging1.algorithms)
            relatedStyleContents.visibility = View.VISIBLE
        }
    }

    private fun renderRelatedGoods() {
        if (detailData?.styleCardViewData != null) {
            // Follows the same rule as renderRelatedStyles: with no goods, the section is hidden.
            if ((relatedGoods?.data?.size ?: 0) == 0) {
                relatedGoodsContents.visibility = View.GONE
                return
            }
            val view = relatedGoodsFrameView
            // The catalog's card gets a new match-width, wrap-height layout with a zero bottom
            // margin inside this screen.
            val cardView: FrameLayout? = view.findViewById<CardView>(R.id.goodsHorizontalListCardView)
            if (cardView != null) {
                val params = FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT)
                params.bottomMargin = 0
                cardView.layoutParams = params
            }

            // relatedGoods is non-null here because the size check above passed. It is bound with
            // this screen's referrer and a fixed click event name.
            view.bind(
                    relatedGoods!!.data!!,
                    relatedGoods!!.title,
                    null,
                    getReferrerName(),
                    null,
                    "Click Detail Recommend Goods"
            )

            relatedGoodsContents.visibility = View.VISIBLE
        }
    }

    private fun isOwnerOrAdmin(): Boolean {
        val user = TorteFenApp.get().user
        // True when the author id equals the signed-in user's id, or when a signed-in user has the
        // admin flag. editStyle uses this check.
        return detailData?.styleCardViewData?.author?.id == user?.id || user != null && user.admin
    }

    //region
    private fun bindActionBar() {
        // In this class it is called only from loadReactions, so the action bar is bound after the
        // reactions for a signed-in user arrive.
        val d1 = detailData?.styleCardViewData
        if (d1 != null) {
            styleActionBar.bind(d1, object : LikeActionButton.LikeCallback {
                override fun onLikeChanged(liked: Boolean) {
                    // Like toggles adjust the local count without going below zero: 5 liked
                    // becomes 6, and 0 unliked stays 0. The counters and hot-feed state are then
                    // refreshed.
                    d1.likesCount = if (liked) d1.likesCount + 1 else if (0 == d1.likesCount) 0 else d1.likesCount - 1
                    bindStyleCounts()
                    updateLikeState()
                }
            }, object : MenuActionButton.Callback {
                override fun onMenuClick() {
                    // The menu asks for storage permission first. showFeedMenu opens only after
                    // the permission is granted.
                    requestMenuPermission()
                }
            }, object : StyleDetailActionBarView.Callback {
                override val currentPosition: Int
                    get() = pager?.currentItem ?: 0
            }, hashCode(), getReferrerName(), previousScreen)
        }
    }

    /**
     * Used when the overflow menu hides the style. It stores the given position and result code 11
     * for the caller, then closes the screen.
     */
    protected fun finishWithPosition(pos: Int) {
        itemPosition = pos
        resultCode = 11
        finish()
    }

    /**
     * Saves the current pager image. The download event is tracked only for signed-in users.
     * Nothing is saved unless both an image URL and a permalink exist, and the save key joins the
     * id and the position as text.
     */
    private fun downloadStyleImage() {
        if (detailData?.styleCardViewData != null) {
            val position = getCurrentPosition()
            val id = detailData?.styleCardViewData?.id
            val permalink = detailData?.styleCardViewData?.permalink
            val imageUrl = getImageUrl(position)
            if (TorteFenApp.get().user != null) {
                Analytics.getInstance().track(DownloadStyleImageEvent(getReferrerName(), position,
                        TorteFenApp.get().user?.id, id))
            }
            if (imageUrl != null && permalink != null) {
                val request = Picasso.get().load(imageUrl)
                val target = createImageSaveTarget(this, id + position, permalink)
                request.into(target!!)
            }
        }
    }

    /**
     * Appends at most two comment rows. Callers must clear commentContainer first, as
     * refreshCommentViews does, or rows are duplicated.
     */
    private fun updateCommentSection() {
        if (detailData?.styleCardViewData != null) {
            if ((comments?.size ?: 0) > 0) {
                val subList = getCommentsSubList(2)

                if (subList != null) {
                    // Walks from the last sublist entry back to index 0, so comments[0], where
                    // addComment inserts, is added last. i remains the index into comments that
                    // the menu tag needs.
                    for (i in subList.size - 1 downTo 0) {
                        val comment = subList[i]
                        commentContainer.addView(createCommentView(comment, i))
                    }
                }

                commentComponent.setCommentsVisible(true)
            } else {
                commentComponent.setCommentsVisible(false)
            }
        }
    }

    /**
     * Returns a copy of the first count comments, capped at the list size. With count 2, five
     * comments give 2 and one comment gives 1; an empty or null list gives null.
     */
    private fun getCommentsSubList(count: Int): ArrayList<Comment>? {
        if ((comments?.size ?: 0) > 0) {
            var size = count
            if (size > comments!!.size) {
                size = comments!!.size
            }
            return ArrayList(comments!!.subList(0, size))
        }
        return null
    }

    private fun setupScrollListener() {
        val scrollView = findViewById<ScrollDetectView>(R.id.fullview_scroll)
        scrollView.setOnScrollViewListener(object : ScrollDetectView.OnScrollViewListener {
            override fun onScrollChanged(view: ScrollDetectView, x: Int, y: Int, oldX: Int, oldY: Int) {
                // A larger new y counts as scrolling down. This direction selects the rule used in
                // isViewVisible.
                val isScrollDown = oldY < y
                updateRelatedSections(isScrollDown)
                trakingRelatedContentItem(isScrollDown)

                if (actionBarVisible) {
                    val currentScrollBounds = Rect()
                    scrollView.getHitRect(currentScrollBounds)
                    // getLocalVisibleRect receives the scroll view's hit rect. Once it reports the
                    // action bar as visible, onShown fires and the flag prevents further checks.
                    if (styleActionBar.getLocalVisibleRect(currentScrollBounds)) {
                        actionBarVisible = false
                        styleActionBar.onShown()
                    }
                }
            }
        })
    }

    private fun refreshComments() {
        if (detailData?.styleCardViewData != null) {
            // Renders the stored best comments again and fetches the total count, which may add
            // the all-comments button.
            bindBestComment(bestComments)
            loadCommentsCount()
        }
    }

    private fun clearCommentList() {
        // Clears only the best comments; the regular comment list is untouched.
        if ((bestComments?.size ?: 0) > 0) {
            bestComments?.clear()
        }
    }

    private fun renderGoods() {
        // Appends one GoodsItemView per goods entry. This method never clears the container;
        // bindGoods does that beforehand.
        val styleCardViewData = detailData?.styleCardViewData ?: return
        if ((styleCardViewData.goods?.size ?: 0) > 0) {
            styleCardViewData.goods?.let { goodsList ->
                goodsList.forEachIndexed { i, goods ->
                    goodsContainer.addView(GoodsItemView(this@StyleFullViewActivity).apply {
                        bind(goods, styleCardViewData.id, styleCardViewData.author?.id, collectionId,
                                styleCardViewData.isReview, previousScreen)
                        layoutParams = LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                        ).apply {
                            // 마지막 아이템은 바텀 마진을 없앱니다.
                            if (i != goodsList.size - 1) {
                                bottomMargin = context.dip(10)
                            }
                        }
                    })
                }
            }
            goodsContainer.visibility = View.VISIBLE
        }
    }

    private fun renderRelatedGoodsDeferred() {
        detailData?.styleCardViewData?.let {
            // The Handler uses the calling thread's looper. Callers run on the main thread, so
            // rendering happens in a later main-thread message. Both sections render even when
            // only styles were fetched, and the goods section then hides itself.
            Handler().post {
                renderRelatedGoods()
                renderRelatedStyles()
            }
        }
    }

    /**
     * Errors arrive as a null data value and are ignored.
     */
    private fun loadCommentsCount() {
        val id = detailData?.styleCardViewData?.id
        if (id != null) {
            TorteFenApp.get().getApiManager().getStyleApi().getCommentsCount(id)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { data, _ ->
                        if (data != null) {
                            val count = data.data
                            // The all-comments button appears only when the total is above one: a
                            // count of 3 shows it, a count of 1 does not.
                            if (count > 1) {
                                showAllComments(count)
                            }
                        }
                    }
        }
    }

    private fun showAllComments(count: Int) {
        // The button is given commentWriteClickListener, which opens CommentDetailActivity with
        // input requested.
        commentComponent.showAllCommentsButton(count, commentWriteClickListener)
    }

    private fun getReferrerName(): String {
        val styleCardViewData = detailData?.styleCardViewData
        // Reviews report "review_style_detail" and every other type reports "style_detail". This
        // value is passed to dialogs, trackers and the activities launched from here.
        if (styleCardViewData != null && styleCardViewData.isReview) {
            return "review_style_detail"
        }
        return "style_detail"
    }

    /**
     * Writes the like, comment, collect and view counters and the sponsor or time label from
     * detailData, and attaches the likes and comments click listeners.
     */
    protected fun bindStyleCounts() {
        val d1 = detailData?.styleCardViewData
        if (d1 != null) {
            likesCount.run {
                text = String.format(getString(R.string.n_likes), d1.likesCount)
                setOnClickListener(likesClickListener)
            }
            commentCount.run {
                text = String.format(getString(R.string.n_comments), d1.commentsCount)
                setOnClickListener(commentsClickListener)
            }
            collectCount.run {
                text = String.format(getString(R.string.n_collected), d1.collectsCount)
                // The collect and view counters are hidden at zero, and view counts are formatted
                // with formatToNumberX.
                visibility = if (d1.collectsCount <= 0) View.GONE else View.VISIBLE
            }
            visitCount.run {
                text = String.format(getString(R.string.n_view_count), d1.visitCount.formatToNumberX())
                visibility = if (d1.visitCount > 0) View.VISIBLE else View.GONE
            }
            sponsorLabel.run {
                // Sponsored posts show the sponsored label, and all others show the formatted
                // creation time. An empty createdAt leaves the label text as it was.
                if (d1.sponsored) {
                    this.text = context.resources.getString(R.string.sponsored)
                } else {
                    val createdAt = d1.createdAt
                    if ((createdAt?.length ?: 0) > 0) {
                        this.text = DateUtil.formatTime(DateUtil.dateFromISO8601(createdAt))
                    }
                }
            }
        }
    }
    //endregion

    fun updateLikeState() {
        // Acts only on posts opened from the hot feed by someone other than their author. The app
        // is told about the like or unlike, and when the id is present a StyleLikeChangedEvent is
        // published and result code 10 is set.
        val d1 = detailData?.styleCardViewData ?: return
        val user = TorteFenApp.get().user
        if ("hot_feed" == d1.referrer) {
            if (user?.id != d1.author?.id) {
                if (d1.reactions?.isLiked == true) {
                    TorteFenApp.get().onHotStyleLiked(d1.id)
                } else {
                    TorteFenApp.get().onHotStyleUnliked(d1.id)
                }
                if (d1.id != null) {
                    val event = StyleLikeChangedEvent(d1.id!!, d1.reactions?.isLiked ?: false, d1.referrer)
                    EventPublisher.getInstance().publish(event)
                    resultCode = 10
                }
            }
        }
    }

    /**
     * Falls back to false when the batch data, the id or its entry is missing.
     */
    private fun isCommentLiked(commentId: String?): Boolean {
        val liked = batchCommentData?.liked
        var isLiked = false
        if (liked != null && commentId != null && liked.containsKey(commentId)) {
            val value = liked[commentId]
            if (value != null) {
                isLiked = value
            }
        }
        return isLiked
    }

    /**
     * With nobody signed in, a null author id also matches.
     */
    private fun isCurrentUser(authorId: String?): Boolean {
        return authorId == TorteFenApp.get().user?.id
    }

    /**
     * Looks the author id up among the blocked map's keys. With no map, no author counts as
     * blocked.
     */
    private fun isBlockedUser(authorId: String?): Boolean {
        val users = blockedUsers
        if (users != null) {
            return users.containsKey(authorId)
        }
        return false
    }

    private fun parseComment(json: String): Comment {
        return TorteFenApp.get().getGson().fromJson(json, Comment::class.java)
    }

    /**
     * The thanks number is shown only when it is positive. At zero the number is hidden, but the
     * best-useful mark keeps whatever visibility it had.
     */
    private fun bindThanksCount(view: View, likesCount: Int) {
        val useful = view.findViewById<TextView>(R.id.thanksCount)

        if (likesCount > 0) {
            useful.text = likesCount.toString()
            useful.visibility = View.VISIBLE

            val bestComment = view.findViewById<TextView>(R.id.markBestUsefulComment)
            bestComment.visibility = View.VISIBLE
        } else {
            useful.visibility = View.GONE
        }
    }

    private fun bindUsefulComment(view: View, comment: Comment?) {
        val d1 = detailData?.styleCardViewData
        if (d1 != null && comment != null) {
            // The checkbox starts from the batch data and requests the thanks change on click. Its
            // listener then adjusts the local count, never below zero, and redraws it: 3 becomes 4
            // on check, and 0 stays 0 on uncheck.
            val thanksButton = view.findViewById<UsefulCommentCheckBox>(R.id.thanksCommentCheckButton)
            thanksButton.setChecked(isCommentLiked(comment.id))
            thanksButton.setOnClickListener { v1 ->
                (v1 as UsefulCommentCheckBox).requestThanks(d1.id, comment.id,
                        TorteFenApp.get().getApiManager().getStyleApi())
            }

            thanksButton.setThanksCommentCheckListener(object : UsefulCommentCheckBox.Listener {
                override fun onThanksChanged(usefulComment: Boolean) {
                    if (usefulComment) {
                        comment.likesCount = comment.likesCount + 1
                    } else if (comment.likesCount > 0) {
                        comment.likesCount = comment.likesCount - 1
                    }

                    bindThanksCount(view, comment.likesCount)
                }
            })
        }
    }

    /**
     * Only the first entry is rendered. An empty or null list hides the best-comment section.
     */
    private fun bindBestComment(commentList: ArrayList<Comment>?) {
        val d1 = detailData?.styleCardViewData
        if (d1 != null) {
            if ((commentList?.size ?: 0) == 0) {
                commentComponent.setBestCommentVisible(false)
                return
            }
            val bestComment = commentList!![0]
            with(bestCommentCard) {
                val image = findViewById<View>(R.id.userImage) as PicassoImageView
                image.loadProfileImage(bestComment.authorProfilePicture)
                image.setUser(User(bestComment.authorId, bestComment.authorNickname), true)

                // Uploader
                findViewById<View>(R.id.uploaderLabel)
                // The uploader label marks a best comment written by the style's author.
                if (bestComment.authorId == d1.author?.id) {
                    uploaderLabel.visibility = View.VISIBLE
                } else {
                    uploaderLabel.visibility = View.GONE
                }

                (findViewById<TextView>(R.id.userName)).text = bestComment.authorNickname
                val menuBtn = findViewById<View>(R.id.menuButton)
                // commentMenuClickListener recognises the best comment by this String tag.
                menuBtn.tag = "best_comment"
                menuBtn.setOnClickListener(commentMenuClickListener)

                // Styled comment
                (findViewById<TextView>(R.id.comment)).text = bestComment.getStyledComment(
                        TorteFenApp.get().requiredUser.id, d1.author?.id,
                        multipleMentionText = getString(R.string.and_n_others_mentioned))

                // Time
                (findViewById<TextView>(R.id.createdAt)).text = DateUtil.formatCommentTime(bestComment.createdAt)

                bindUsefulComment(this, bestComment)
                bindThanksCount(this, bestComment.likesCount)
            }

            // usefulCommentLayout becomes visible whenever a best comment is bound.
            usefulCommentLayout.visibility = View.VISIBLE
        }
    }

    /**
     * Builds one comment row. Without detail data or a comment, it returns an empty View, so
     * callers can always add the result.
     */
    private fun createCommentView(comment: Comment?, position: Int): View {
        val d1 = detailData?.styleCardViewData
        if (d1 != null && comment != null) {
            // Comment
            val v = layoutInflater.inflate(R.layout.style_comment_item, null)
            val icon = v.findViewById<PicassoImageView>(R.id.userImage)
            val usernameLabel = v.findViewById<TextView>(R.id.userName)
            val createdAt = v.findViewById<TextView>(R.id.createdAt)
            val body = v.findViewById<TextView>(R.id.comment)
            val menuBtn = v.findViewById<View>(R.id.menuButton)
            val usefulComment = v.findViewById<View>(R.id.useful_comment_layout)

            // The current user's own comments are never checked against the block list. For other
            // authors, the blocked map is fetched once and cached.
            if (!isCurrentUser(comment.authorId)) {
                if (blockedUsers == null) {
                    blockedUsers = TorteFenApp.get().getBlockedUsers()
                }

                // A blocked author's row hides the picture and time and shows the disabled label
                // instead of the name. It returns before the body, menu and click listeners are
                // set.
                if (isBlockedUser(comment.authorId)) {
                    icon.visibility = View.INVISIBLE
                    createdAt.visibility = View.INVISIBLE
                    usernameLabel.text = getString(R.string.comment_disabled)
                    usernameLabel.setTextColor(ContextCompat.getColor(this, R.color.gray400))
                    return v
                }
            }

            // Only comments flagged as info get the useful-comment controls and thanks count.
            if (comment.isInfo) {
                usefulComment.visibility = View.VISIBLE
                bindUsefulComment(usefulComment, comment)
                bindThanksCount(usefulComment, comment.likesCount)
            } else {
                usefulComment.visibility = View.GONE
            }

            icon.loadProfileImage(comment.authorProfilePicture)
            icon.setUser(User(
                    comment.authorId,
                    comment.authorNickname
            ), true)

            usernameLabel.text = comment.authorNickname
            createdAt.text = DateUtil.formatCommentTime(comment.createdAt)

            // Styled comment
            val userId = TorteFenApp.get().requiredUser.id
            // When the style has no author id, "0" is passed to getStyledComment as the author id.
            val authorId = d1.author?.id ?: "0"
            body.text = comment.getStyledComment(
                    userId,
                    authorId,
                    multipleMentionText = getString(R.string.and_n_others_mentioned)
            )

            // Action buttons
            menuBtn.tag = position
            // The Int position tag lets commentMenuClickListener index into comments, and the
            // row's own tag carries the Comment for commentClickListener.
            menuBtn.setOnClickListener(commentMenuClickListener)

            v.tag = comment
            v.setOnClickListener(commentClickListener)

            return v
        }
        return View(this)
    }

    private fun showCommentCount() {
        val d1 = detailData?.styleCardViewData
        if (d1 != null) {
            // Updates the header first, then posts the count text to the view's queue.
            bindCommentHeader()
            val view = commentCount
            if (view != null) {
                view.post {
                    commentCount.text = getString(R.string.comment_n, d1.commentsCount.toString())
                }
            }
        }
    }

    private fun bindCommentHeader() {
        val d1 = detailData?.styleCardViewData ?: return
        // The header is bound as empty when there are neither regular nor best comments;
        // commentsCount is passed in both cases.
        if ((comments?.size ?: 0) <= 0 && (bestComments?.size ?: 0) <= 0) {
            commentComponent.setCommentHeader(false, d1.commentsCount)
            return
        }
        commentComponent.setCommentHeader(true, d1.commentsCount)
    }

    private fun refreshCommentViews() {
        // Rows are cleared first because updateCommentSection only appends.
        commentContainer.removeAllViews()
        updateCommentSection()
        showCommentCount()
    }

    private fun reloadStyle() {
        val id = detailData?.styleCardViewData?.id
        // Uses the loaded data's id when there is one, and falls back to styleId.
        loadStyleFromShare(if (id == null) styleId else detailData?.styleCardViewData?.id)
    }

    /**
     * Fetches the style again and copies the description, goods, items and their counts into the
     * existing data; all other fields keep their values. With no existing detail data nothing is
     * copied, and the rebind returns early.
     */
    private fun loadStyleFromShare(id: String?) {
        if (id != null) {
            TorteFenApp.get().getApiManager().getStyleApi().getStyle(id)
                    .observeOn(AndroidSchedulers.mainThread())
                    .retry(1L)
                    .subscribe({ styleCard ->
                        detailData?.styleCardViewData?.let { d1 ->
                            d1.description = styleCard.description
                            d1.goodsCount = styleCard.goodsCount
                            d1.goods = styleCard.goods?.data
                            detailData?.items = styleCard.items
                            d1.itemsCount = styleCard.itemsCount
                        }

                        // Marks the style as updated in the base class and clears the comment rows
                        // before every section is rebound.
                        setStyleUpdated(true)
                        commentContainer.removeAllViews()
                        bindAllStyleDetails()
                    }, { error ->
                        Toast.makeText(this, R.string.failed, Toast.LENGTH_SHORT).show()
                        error.printStackTrace()
                    })
        }
    }

    /**
     * Rebuilds the tag list from scratch, and an empty or null list hides it. Each row is 24dp
     * high on white, and only the first row is bound with true.
     */
    private fun showTags(tags: TagList?) {
        val layout = findViewById<LinearLayout>(R.id.taggedItems)
        layout.removeAllViews()

        if ((tags?.data?.size ?: 0) == 0) {
            layout.visibility = View.GONE
            return
        }
        tags?.data?.forEachIndexed { index, tagItem ->
            layout.addView(TagItemView(this@StyleFullViewActivity).apply {
                layoutParams = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        context.dip(24)
                )
                backgroundColor = ContextCompat.getColor(this@StyleFullViewActivity, R.color.white)
                bind(tagItem, index == 0)
            })
        }

        layout.visibility = View.VISIBLE
    }

    //region
    open fun createExtras(): Bundle {
        // Builds the overflow menu's arguments. Video posts use the first picture resized to 640
        // with position 0. Other posts use the pager's current page and its adapter's URL, or
        // empty text when there is no pager.
        val bundle = Bundle()
        val d1 = detailData?.styleCardViewData
        if (d1 != null) {
            val url: String
            var itemPosition = 0
            if ((d1.videos?.size ?: 0) > 0) {
                url = if ((d1.pictures?.size ?: 0) > 0) d1.pictures!![0].getResizeUrl(640) else ""
            } else {
                val pager = pager
                if (pager != null) {
                    itemPosition = pager.currentItem
                    url = (pager.adapter as BaseStyleFullViewActivity.StyleImagePagerAdapter<*>).getImageUrl(itemPosition)
                } else {
                    url = ""
                }
            }

            bundle.putString("style_url", url)
            bundle.putInt("item_position", itemPosition)
            bundle.putString("peramlink", d1.permalink)
            bundle.putString("referrer", getReferrerName())

            // The collection ids come from the intent or from the passed data, as set in
            // bindArguments and initContent.
            bundle.putString("collection_id", collectionId)
            bundle.putString("collection_author_id", collectionAuthorId)

            bundle.putString("style_id", d1.id)
            bundle.putString("style_author_id", d1.author?.id)
        }
        return bundle
    }

    /**
     * Deletes the style on the server. Only success reaches onStyleDeleted; a failure shows a
     * toast.
     */
    protected fun deleteStyle() {
        val id = detailData?.styleCardViewData?.id
        if (id != null) {
            TorteFenApp.get().getApiManager().getContentApi().deleteStyle(id)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        onStyleDeleted()
                    }, { error ->
                        error.printStackTrace()
                        Toast.makeText(this@StyleFullViewActivity, R.string.failed, Toast.LENGTH_SHORT).show()
                    })
        }
    }

    protected fun onStyleDeleted() {
        if (detailData?.styleCardViewData != null) {
            Toast.makeText(this@StyleFullViewActivity, R.string.deleted, Toast.LENGTH_SHORT).show()
            // With an id, a StyleDeletedEvent is published, detailData is cleared, result code 11
            // is set and the screen closes. Without an id, only the toast appears.
            if (detailData!!.styleCardViewData.id != null) {
                val id = detailData!!.styleCardViewData.id!!
                val event = StyleDeletedEvent(id, previousScreen)
                EventPublisher.getInstance().publish(event)

                detailData = null
                resultCode = 11
                finish()
            }
        }
    }

    /**
     * Connects the overflow menu to this screen. Flagging updates the local reaction, delete and
     * edit go to deleteStyle and editStyle, and hiding finishes the screen with the given
     * position.
     */
    open fun showFeedMenu() {
        val fm = supportFragmentManager

        val dialog = OverflowMenuDialog()
        dialog.setListener(object : OverflowMenuDialog.OverflowMenuListener {
            override fun onFlagged(isBlacklisted: Boolean) {
                detailData?.styleCardViewData?.reactions?.isFlagged = isBlacklisted
            }

            override fun delete(itemPosition: Int) {
                deleteStyle()
            }

            override fun onHidden(pos: Int) {
                finishWithPosition(pos)
            }

            override fun onEdit() {
                editStyle()
            }
        }, itemPosition)

        dialog.arguments = createExtras()

        try {
            dialog.show(fm, "feed_menu")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    open fun editStyle() {
        // Users who are neither the owner nor an admin get no editor. Reviews open the review
        // editor with request code 100 and other types open the style editor with 101, matching
        // onActivityResult.
        if (!isOwnerOrAdmin()) {
            return
        }

        if (detailData?.styleCardViewData != null) {
            if (StyleCardViewData.StyleType.Review == detailData!!.styleCardViewData.type) {
                ReviewDraftActivity.launchReviewInEditMode(this, detailData!!.styleCardViewData,
                        referrer = getReferrerName(), requestCode = 100)
            } else {
                EditStyleActivity.launch(this, detailData!!.styleCardViewData, detailData!!.items, getReferrerName(), 101)
            }
        }
    }

    /**
     * Subscribes only while the composite is empty. StyleEvent values set styleChanged, and
     * pop-top events carrying this instance's hashCode start sharing through
     * requestSharePermission.
     */
    fun subscribeEvents() {
        if (disposables.size() == 0) {
            disposables.add(EventStream.listen(StyleEvent::class.java).subscribe({ event ->
                styleChanged = event.value
            }, { it.printStackTrace() }))

            disposables.add(EventStream.popTopEvents().subscribe({ event ->
                if (event.value == hashCode()) {
                    requestSharePermission()
                }
            }, { it.printStackTrace() }))
        }
    }

    private fun disposeSubscriptions() {
        // clear disposes the current subscriptions but keeps the composite usable, so a later
        // subscribeEvents call subscribes again.
        disposables.clear()
    }

    private fun bindDescription() {
        val d1 = detailData?.styleCardViewData
        if (d1 != null) {
            // Binds only when the description has text, giving it default layout params if it has
            // none. Links are enabled according to linkEnabled, with the "hashtag" argument and
            // the post's referrer.
            val view = findViewById<HyperLinkTextView>(R.id.styleDescription)
            view.run {
                if ((d1.description?.length ?: 0) > 0) {
                    if (null == layoutParams) {
                        layoutParams = LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                    }

                    // 내용 존재여부에 따라 높이 처리
                    val params = layoutParams as LinearLayout.LayoutParams
                    if ((d1.description?.length ?: 0) > 0) {
                        // The description gets a 12dp top margin only when there is exactly one
                        // picture and zero goods.
                        if ((d1.pictures?.size ?: 0) == 1 && d1.goodsCount == 0) {
                            // 스타일 이미지가 1개이며 상품이 없을경우 간격을 띄운다.
                            val topMargin = context.dip(12)
                            params.topMargin = topMargin
                        }

                        text = d1.description
                        setLinkable(d1.linkEnabled, "hashtag", d1.referrer)
                    } else {
                        params.height = 1
                    }
                }
            }
        }
    }

    /**
     * Shows the out-link banner only when the post has an out-link and the layout contains the
     * container view.
     */
    private fun bindOutLink() {
        val d1 = detailData?.styleCardViewData
        if (d1 != null) {
            val outlink = d1.outlink
            if (outlink != null) {
                val view = findViewById<View>(R.id.outLinkView)
                if (view != null) {
                    view.findViewById<OutLinkBannerView>(R.id.outLinkBanner)?.bind(outlink)
                    view.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Removes one regular comment if the index lies inside the list, and lowers commentsCount
     * without going below zero. For example, with 3 comments, position 1 removes the second one
     * and a count of 7 becomes 6.
     */
    private fun removeComment(position: Int) {
        if (detailData?.styleCardViewData != null) {
            if ((comments?.size ?: 0) > position) {
                comments!!.removeAt(position)

                if (detailData!!.styleCardViewData.commentsCount > 0) {
                    val d1 = detailData!!.styleCardViewData
                    d1.commentsCount = d1.commentsCount - 1
                }
            }
        }
    }

    /**
     * Creates the list if needed, inserts the new comment at index 0 and raises commentsCount by
     * one.
     */
    private fun addComment(comment: Comment) {
        if (detailData?.styleCardViewData != null) {
            if (comments == null) {
                comments = ArrayList()
            }
            comments?.add(0, comment)
            val d1 = detailData!!.styleCardViewData
            d1.commentsCount = d1.commentsCount + 1
        }
    }

    /**
     * The posted comment is built from the signed-in user and the numeric id as text. The rows are
     * rebuilt even when no content came back.
     */
    private fun onCommentPosted(commentId: Int, isInfo: Boolean, content: JsonArray?) {
        if (detailData?.styleCardViewData != null) {
            if (content != null) {
                addComment(Comment(TorteFenApp.get().requiredUser, commentId.toString(), content, isInfo))
            }
            refreshCommentViews()
            commentComponent.setCommentsVisible(true)
        }
    }

    /**
     * Starts every section's bind or load for the current data. The loads complete independently
     * and in any order.
     */
    private fun bindAllStyleDetails() {
        if (detailData?.styleCardViewData != null) {
            bindImages()
            bindGoods()
            bindAuthor(detailData!!.styleCardViewData!!.author)
            bindDescription()
            bindOutLink()
            bindStyleCounts()
            loadComments()
            loadReactions()
            loadRelatedContent()

            // After 500 ms the scroll view is scrolled to the top and made visible.
            Handler().postDelayed({
                val sv = findViewById<View>(R.id.fullview_scroll) as ScrollDetectView
                sv.scrollTo(0, 0)
                findViewById<View>(R.id.fullview_scroll).visibility = View.VISIBLE
            }, 500L)

            // The scroll listener drives related-section tracking and the one-time action bar
            // check.
            setupScrollListener()

            // Secondhand posts also load and show secondhand user info.
            if (StyleCardViewData.StyleType.SecondhandStyle == detailData?.styleCardViewData?.type) {
                loadSecondhandUser()
            }
        }
    }

    private fun loadSecondhandUser() {
        // The launch id is preferred over the loaded data's id.
        val styleId = styleId ?: detailData?.styleCardViewData?.id
        if (styleId != null) {
            TorteFenApp.get().getFeedApi().getSecondhandUser(styleId)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ data ->
                        secondhandUserInfo.bind(data)
                        secondhandUserInfo.visibility = View.VISIBLE
                    }, { error ->
                        error.printStackTrace()
                    })
        }
    }

    /**
     * Reports once, until updateRelatedVisibility resets the flag.
     */
    private fun trackRelatedStyleView() {
        if (detailData?.styleCardViewData != null && !relatedStyleTracked) {
            relatedStyleTracked = true
            Analytics.getInstance().track(ViewRelatedStylesEvent())
        }
    }

    /**
     * Reports only for posts with related goods, and only once until updateRelatedGoodsTracking
     * clears the flag.
     */
    private fun trackRelatedGoodsView() {
        if (detailData?.styleCardViewData != null) {
            val relatedGoodsCount = detailData?.styleCardViewData?.relatedGoodsCount ?: 0
            if (relatedGoodsCount > 0 && !relatedGoodsTracked) {
                relatedGoodsTracked = true
                Analytics.getInstance().track(ViewRelatedGoodsEvent())
            }
        }
    }

    /**
     * Runs on every scroll change with the current direction.
     */
    private fun updateRelatedSections(isScrollDown: Boolean) {
        if (detailData?.styleCardViewData != null) {
            updateRelatedVisibility(isScrollDown)
            updateRelatedGoodsTracking(isScrollDown)
        }
    }

    private fun updateRelatedGoodsTracking(isScrollDown: Boolean) {
        if (detailData?.styleCardViewData != null) {
            val relatedGoodsCount = detailData?.styleCardViewData?.relatedGoodsCount ?: 0
            if (relatedGoodsCount > 0) {
                // When the view is visible it is tracked once; when it is not, the flag is reset
                // so its next appearance counts again.
                if (isViewVisible(findViewById(R.id.relatedGoodsView), isScrollDown)) {
                    trackRelatedGoodsView()
                } else {
                    relatedGoodsTracked = false
                }
            }
        }
    }

    private fun updateRelatedVisibility(isScrollDown: Boolean) {
        if (detailData?.styleCardViewData != null) {
            if (isViewVisible(findViewById(R.id.relatedStyleView), isScrollDown)) {
                trackRelatedStyleView()
            } else {
                relatedStyleTracked = false
            }
        }
    }

    /**
     * force is true only when called from onResume; scroll calls pass false.
     */
    private fun trakingRelatedContentItem(isScrollDown: Boolean, force: Boolean = false) {
        relatedStyleView?.trackItems(isScrollDown, force)
    }

    /**
     * Compares the view's on-screen edges with the screen height. A bottom edge at or above the
     * screen top (bottomY <= 0) always means hidden. With a screen height of 1920, a view spanning
     * 1800 to 2400 counts as visible while scrolling down, because its top is below 1920.
     */
    open fun isViewVisible(view: View?, isScrollDown: Boolean): Boolean {
        var visible = false
        if (view != null) {
            val coord = IntArray(2)
            view.getLocationOnScreen(coord)

            val topY = coord[1]
            val bottomY = coord[1] + view.height
            val windowHeight = DisplayUtil.getScreenHeight(this)

            // 아예 뷰가 안보일때만 false
            if (bottomY <= 0) {
                return false
            }

            // When scrolling down, only the top edge needs to be above the screen height.
            if (isScrollDown) {
                // 스크롤 내려갈 때.
                if (topY < windowHeight) {
                    return true
                }
            } else {
                // 스크롤 올라갈 때.
                if (bottomY in 1..(windowHeight - 1)) {
                    return true
                }

                // When scrolling up, a bottom edge strictly inside the screen returns true at
                // once. Otherwise a top edge at or above the screen height still counts, so with
                // screen height 1920 a view from 100 to 2100 is visible.
                if (topY <= windowHeight) {
                    visible = true
                }
            }
        }

        return visible
    }

    private fun trackStyleView() {
        if (detailData?.styleCardViewData != null) {
            val tracker = Analytics.getInstance()
            // previousScreen is passed twice, together with the id and the type's value.
            tracker.track(ViewStyleDetailEvent(previousScreen, detailData?.styleCardViewData?.id, previousScreen,
                    detailData?.styleCardViewData?.type?.value))
        }
    }

    /**
     * Videos take precedence over pictures. The page listener updates itemPosition only when there
     * is more than one picture.
     */
    private fun bindImages() {
        if (detailData?.styleCardViewData != null) {
            val videos = detailData!!.styleCardViewData.videos
            if (videos != null && videos.isNotEmpty()) {
                bindVideo()
            } else {
                bindPictures(detailData!!.styleCardViewData.pictures)

                val styleCardViewData = detailData!!.styleCardViewData
                if ((styleCardViewData.pictures?.size ?: 0) > 1) {
                    cardImagePager.onPageSelected { position ->
                        itemPosition = position
                    }
                }
            }
        }
    }

    /**
     * Only the first video is used, and the image pager is hidden. The thumbnail is the first one
     * when haveThumbnail is true, resized to 640. Two flags come from data save mode with opposite
     * values.
     */
    private fun bindVideo() {
        if (detailData?.styleCardViewData != null) {
            cardImagePager.visibility = View.GONE
            val d2 = detailData!!.styleCardViewData!!
            val videoList = d2.videos
            val videoView = findViewById<SSVideoView>(R.id.videoView)
            if ((videoList?.size ?: 0) > 0) {
                val firstVideo = videoList!![0]
                val dataSaveMode = TorteFenApp.get().isDataSaveMode()

                val image = if (firstVideo.haveThumbnail()) firstVideo.thumbnails?.get(0) else null
                videoView.setVideo(firstVideo.id,
                        detailData!!.styleCardViewData?.id,
                        "style",
                        firstVideo.hlsUrl,
                        firstVideo.originalWidth,
                        firstVideo.originalHeight,
                        image?.getResizedRatioUrl(640),
                        firstVideo.originalWidth,
                        firstVideo.originalHeight,
                        0,
                        0L,
                        true,
                        !dataSaveMode,
                        dataSaveMode,
                        false)

                videoView.setShareInfo(false, detailData!!.styleCardViewData?.permalink, getReferrerName())
                videoView.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Defaults to 0 when there is no pager. Downloads and shares use this position.
     */
    open fun getCurrentPosition(): Int {
        return pager?.currentItem ?: 0
    }

    /**
     * Returns null when there is no pager or its adapter is not a StyleImagePagerAdapter.
     */
    open fun getImageUrl(position: Int): String? {
        val adapter = pager?.adapter
        return (adapter as? BaseStyleFullViewActivity.StyleImagePagerAdapter<*>)?.getImageUrl(position)
    }

    /**
     * Clears old goods rows before reloading. The container gets the dimension top margin only
     * when the post has exactly one image, and the tags load afterwards.
     */
    private fun bindGoods() {
        if (detailData?.styleCardViewData != null) {
            if (goodsContainer.childCount > 0) {
                goodsContainer.removeAllViews()
            }
            loadGoodsFromCard()

            val imageCount = detailData!!.styleCardViewData.pictures?.size ?: 0
            val params = goodsContainer.layoutParams as LinearLayout.LayoutParams
            params.height = LinearLayout.LayoutParams.WRAP_CONTENT
            params.topMargin = if (imageCount == 1) resources.getDimensionPixelOffset(R.dimen.detailview_goods_top_margin) else 0
            loadTags()
        }
    }

    /**
     * Video posts render the goods already on the card. Picture posts fetch goods only when
     * goodsCount is positive.
     */
    private fun loadGoodsFromCard() {
        val d2 = detailData?.styleCardViewData
        if (d2 != null) {
            if ((d2.videos?.size ?: 0) > 0) {
                renderGoods()
            } else if (d2.goodsCount > 0) {
                loadStyleGoods()
            }
        }
    }

    /**
     * The response maps style ids to goods lists. Only the entry for this id is stored and
     * rendered.
     */
    private fun loadStyleGoods() {
        val id = detailData?.styleCardViewData?.id
        if (id != null) {
            TorteFenApp.get().getApiManager().getStyleApi().getStyleGoods(id)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ map ->
                        if (map != null && map.containsKey(id)) {
                            val goods = map[id]
                            detailData?.styleCardViewData?.goods = goods
                            renderGoods()
                        }
                    }, { error ->
                        error.printStackTrace()
                    })
        }
    }

    /**
     * Items already on detailData, for example those copied by loadStyleFromShare, are shown
     * directly. Otherwise they are fetched, stored and then shown.
     */
    private fun loadTags() {
        val d1 = detailData?.styleCardViewData
        if (d1 != null && d1.id != null) {
            if (detailData!!.items == null) {
                TorteFenApp.get().getApiManager().getStyleApi().getStyleItems(d1.id!!)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ tags ->
                            detailData?.items = tags
                            showTags(tags)
                        }, { error ->
                            error.printStackTrace()
                        })
            } else {
                showTags(detailData?.items)
            }
        }
    }

    protected fun loadRelatedContent() {
        val d1 = detailData?.styleCardViewData
        if (d1 != null) {
            val id = d1.id
            if (id != null) {
                // With related goods, zip waits for both requests; if either one fails, neither
                // list is stored and nothing renders. Without related goods, only related styles
                // are requested.
                if (d1.relatedGoodsCount > 0) {
                    Single.zip(requestRelatedGoods(id), requestRelatedStyles(id),
                            BiFunction<RelatedStyleGoodsList, RelatedStyleList, Unit> { goods, styles ->
                                relatedGoods = goods
                                relatedStyles = styles
                            })
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe({
                                renderRelatedGoodsDeferred()
                            }, { error ->
                                error.printStackTrace()
                            })
                } else {
                    requestRelatedStyles(id)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe({ styles ->
                                relatedStyles = styles
                                renderRelatedGoodsDeferred()
                            }, { error ->
                                error.printStackTrace()
                            })
                }
            }
        }
    }

    private fun requestRelatedGoods(styleId: String): Single<RelatedStyleGoodsList> {
        return TorteFenApp.get().getApiManager().getStyleApi().getRelatedGoods(styleId)
    }

    /**
     * Open, so subclasses can change where related styles come from.
     */
    open fun requestRelatedStyles(styleId: String): Single<RelatedStyleList> {
        return TorteFenApp.get().getApiManager().getStyleApi().getRelatedStyles(styleId)
    }

    /**
     * Requests two comments, passing the number as text, and stores the best and regular lists
     * inside flatMap. If comments exist, onCommentsLoaded waits for the batch data; otherwise the
     * final subscriber calls it directly.
     */
    fun loadComments() {
        val d2 = detailData?.styleCardViewData
        if (d2 != null) {
            val id = d2.id
            if (id != null) {
                TorteFenApp.get().getApiManager().getStyleApi().getComments(id, 2.toString())
                        .observeOn(AndroidSchedulers.mainThread())
                        .flatMap { commentList: CommentList ->
                            bestComments = commentList.best
                            comments = commentList.data

                            if (commentList.haveComments()) {
                                loadCommentBatch(commentList)
                            } else {
                                Single.just(commentList)
                            }
                        }
                        .subscribe({ commentList ->
                            if (!commentList.haveComments()) {
                                onCommentsLoaded()
                            }
                        }, { error ->
                            error.printStackTrace()
                        })
            }
        }
    }

    /**
     * Starts the batch request as a separate subscription and returns the same list immediately,
     * so the outer chain never waits for it. onCommentsLoaded runs once the batch data arrives.
     * Missing data or a null id list skips the request.
     */
    private fun loadCommentBatch(comments: CommentList): Single<CommentList> {
        val data = detailData?.styleCardViewData
        val ids = comments.commentsIds
        if (data != null && ids != null) {
            TorteFenApp.get().getFeedApi().getBatchComments(ids)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ batchComments ->
                        batchCommentData = batchComments

                        // 새로운 섹션 구성.
                        onCommentsLoaded()
                    }, { error ->
                        error.printStackTrace()
                    })
        }
        return Single.just(comments)
    }

    /**
     * Runs only for signed-in users. It replaces the reactions with the user's commented, liked
     * and flagged state and then binds the action bar. Errors arrive as null and are ignored.
     */
    protected fun loadReactions() {
        if (TorteFenApp.get().isLoggedIn()) {
            val d1 = detailData?.styleCardViewData
            if (d1 != null && d1.id != null) {
                TorteFenApp.get().getApiManager().getStyleApi().getStyleReaction(d1.id!!)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe { userReaction, _ ->
                            if (userReaction != null) {
                                d1.reactions = StyleReactionData().apply {
                                    isCommented = userReaction.commentedByMe
                                    isLiked = userReaction.likedByMe
                                    isFlagged = userReaction.flaggedByMe
                                }
                                bindActionBar()
                            }
                        }
            }
        }
    }

    /**
     * Runs in this order: header, comment field, best comment and total count, then the newest
     * comment rows. The all-comments view opens the comment detail screen.
     */
    protected fun onCommentsLoaded() {
        if (detailData?.styleCardViewData != null) {
            bindCommentHeader()
            bindCommentField()
            refreshComments()
            updateCommentSection()

            // 나머지 댓글보기.
            commentComponent.setCommentAllViewClickListener(View.OnClickListener { showCommentDetail() })
        }
    }

    /**
     * Tells the comment field whether the viewer is the post's author, and sends submits to
     * onCommentPosted.
     */
    private fun bindCommentField() {
        val d1 = detailData?.styleCardViewData
        if (d1 != null) {
            val component = commentComponent
            if (component != null) {
                val commentFieldView = component.commentFieldView
                if (commentFieldView != null) {
                    val authorId = d1.author?.id
                    val user = TorteFenApp.get().user
                    commentFieldView.setAuthor(authorId == user?.id)
                    commentFieldView.setOnClickSubmitButton { commentId, isInfo, content ->
                        onCommentPosted(commentId, isInfo, content)
                    }
                }
            }
        }
    }

    /**
     * Opens comment detail with the current count and the CommentDetail request code;
     * onActivityResult turns that result back into comments. Signed-out users see the login
     * prompt.
     */
    private fun showCommentDetail() {
        val d1 = detailData?.styleCardViewData
        if (d1 != null && d1.id != null) {
            if (TorteFenApp.get().isLoggedIn()) {
                CommentDetailActivity.start(this, d1.id!!, d1.author?.id, d1.commentsCount,
                        RequestCode.toIntContent(RequestCode.CommentDetail), referrer = getReferrerName())
            } else {
                showLoginRequired()
            }
        }
    }

    private fun showCommentInput() {
        val d1 = detailData?.styleCardViewData
        if (d1 != null) {
            if (TorteFenApp.get().isLoggedIn()) {
                // Opens the same screen as showCommentDetail, with an extra true argument, and
                // passes the referrer positionally.
                CommentDetailActivity.start(this, d1.id!!, d1.author?.id, d1.commentsCount,
                        RequestCode.toIntContent(RequestCode.CommentDetail), true, getReferrerName())
            } else {
                showLoginRequired()
            }
        }
    }

    /**
     * If result.b is true the style is shared. Otherwise, if result.c is true the explanation
     * dialog opens, and in all other cases the deny dialog shows its fixed message.
     */
    private fun requestSharePermission() {
        b_2(this).b(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe { result ->
                    when {
                        result.b -> {
                            shareStyle()
                        }
                        result.c -> {
                            showStoragePermissionDialog()
                        }
                        else -> {
                            showStorageDenyDialog("권한 설정을 다시 묻지 않음 설정하셨습니다. 기기 미디어 저장소 접근을 위해서 권한 승인이 필요합니다. 설정에서 확인해주세요. ")
                        }
                    }
                }
    }

    /**
     * Uses the same branching as requestSharePermission, but a grant ends in downloadStyleImage.
     */
    private fun requestDownloadPermission() {
        b_2(this).b(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe { result ->
                    when {
                        result.b -> {
                            downloadStyleImage()
                        }
                        result.c -> {
                            showStoragePermissionDialog()
                        }
                        else -> {
                            showStorageDenyDialog("권한 설정을 다시 묻지 않음 설정하셨습니다. 기기 미디어 저장소 접근을 위해서 권한 승인이 필요합니다. 설정에서 확인해주세요. ")
                        }
                    }
                }
    }

    /**
     * Signed-out users go to login before any permission request. If result.b is true the feed
     * menu opens; otherwise result.c chooses between the explanation dialog and the deny dialog.
     */
    private fun requestMenuPermission() {
        if (TorteFenApp.get().isLoggedIn()) {
            b_2(this).b(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe { result ->
                if (!result.b) {
                    if (result.c) {
                        showStoragePermissionDialog()
                    } else {
                        showStorageDenyDialog("권한 설정을 다시 묻지 않음 설정하셨습니다. 기기 미디어 저장소 접근을 위해서 권한 승인이 필요합니다. 설정에서 확인해주세요. ")
                    }
                } else {
                    showFeedMenu()
                }
            }
        } else {
            showLoginRequired()
        }
    }

    /**
     * Shares the permalink and style id, plus the picture at the current pager position when one
     * exists, resized to 640. download_name joins the style id and the picture id as text.
     */
    private fun shareStyle() {
        val referrer = getReferrerName()
        val currentPosition = getCurrentPosition()
        val d2 = detailData?.styleCardViewData
        if (d2 != null) {
            val share = FeedShareDialog()
            val args = Bundle()
            args.putString("referrer", referrer)
            args.putString("permalink", d2.permalink)
            args.putString("style_id", d2.id)

            // For example, current position 2 with only 2 pictures adds neither img_url nor
            // download_name.
            if ((d2.pictures?.size ?: 0) > currentPosition) {
                val picture = d2.pictures!![currentPosition]
                args.putString("img_url", picture.getResizedRatioUrl(640))
                if (null != d2.id) {
                    args.putString("download_name", d2.id + picture.id)
                }
            }

            share.arguments = args

            try {
                share.show(supportFragmentManager.beginTransaction(), "feed_share_dialog", true)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Both buttons dismiss the dialog. The confirm button also requests the permission again
     * through requestDownloadPermission, whichever flow opened the dialog.
     */
    private fun showStoragePermissionDialog() {
        permissionDialog = ConfirmDialogFactory.create(this, R.string.description_write_storage_deny,
                View.OnClickListener {
                    requestDownloadPermission()
                    permissionDialog?.dismiss()
                },
                View.OnClickListener { permissionDialog?.dismiss() })
        permissionDialog?.show()
    }

    companion object {
        /**
         * Builds a launch intent with the given flags, style id and previous screen. The target
         * class comes from intentFor.
         */
        fun newIntent(context: Context, styleId: String, previousScreen: String?, flags: Int): Intent {
            val intent = intentFor(context)
            intent.flags = flags
            intent.putExtra("EXTRA_STYLE_ID", styleId)
            intent.putExtra("EXTRA_PREVIOUS_SCREEN", previousScreen)
            return intent
        }

        /**
         * Returns without launching when the id is null or blank. Optional extras are added only
         * when they carry a value, and itemPosition -1 means no position.
         */
        fun startForResult(activity: Activity, styleId: String?, styleAuthorId: String? = null,
                           itemPosition: Int = -1, collectionId: String? = null,
                           previousScreen: String?, requestCode: Int) {
            if (styleId.isNullOrBlank()) {
                return
            }
            val intent = intentFor(activity)
            intent.putExtra("EXTRA_STYLE_ID", styleId)
            if (itemPosition != -1) {
                intent.putExtra("EXTRA_ITEM_POSITION", itemPosition)
            }
            if (!collectionId.isNullOrBlank()) {
                intent.putExtra("EXTRA_RELATED_COLLECTION_ID", collectionId)
            }
            if (!styleAuthorId.isNullOrBlank()) {
                intent.putExtra("EXTRA_STYLE_AUTHOR_ID", styleAuthorId)
            }
            if (!previousScreen.isNullOrBlank()) {
                intent.putExtra("EXTRA_PREVIOUS_SCREEN", previousScreen)
            }
            ActivityCompat.startActivityForResult(activity, intent, requestCode, null)
            activity.overridePendingTransition(R.anim.zoom_out_scale, R.anim.slide_right_to_left)
        }

        /**
         * Requires a non-null id. It passes the full view data so the new screen can bind without
         * a fetch, and uses the DetailView request code.
         */
        fun start(activity: Activity, data: StyleCardViewData?, previousScreen: String?) {
            if (data != null && data.id != null) {
                val intent = intentFor(activity)
                intent.putExtra("EXTRA_STYLE_ID", data.id)
                intent.putExtra("EXTRA_SERIALIZED_STYLE_VIEW_DATA", data)
                if (!previousScreen.isNullOrBlank()) {
                    intent.putExtra("EXTRA_PREVIOUS_SCREEN", previousScreen)
                }
                ActivityCompat.startActivityForResult(activity, intent,
                        RequestCode.toIntContent(RequestCode.DetailView), null)
                activity.overridePendingTransition(R.anim.zoom_out_scale, R.anim.slide_right_to_left)
            }
        }

        /**
         * Starts without expecting a result. The transition is applied only when the context is an
         * Activity.
         */
        fun start(context: Context, styleId: String, previousScreen: String?) {
            val intent = intentFor(context)
            intent.putExtra("EXTRA_STYLE_ID", styleId)
            if (!previousScreen.isNullOrBlank()) {
                intent.putExtra("EXTRA_PREVIOUS_SCREEN", previousScreen)
            }
            ContextCompat.startActivity(context, intent, null)
            (context as? Activity)?.overridePendingTransition(R.anim.zoom_out_scale, R.anim.slide_right_to_left)
        }

        /**
         * Remote config decides whether launches target StyleViewActivity or this class.
         */
        private fun intentFor(context: Context): Intent {
            return if (TorteFenApp.get().getApiManager().getRemoteConfig().isStyleViewEnabled())
                Intent(context, StyleViewActivity::class.java)
            else
                Intent(context, StyleFullViewActivity::class.java)
        }
    }
}
