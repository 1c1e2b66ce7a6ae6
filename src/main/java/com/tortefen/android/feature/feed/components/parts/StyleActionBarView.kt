/*
 * Builds a row of four 50dp action buttons inside a ConstraintLayout: like, comment, collect and
 * share, chained left to right. Each button gets a fixed view id, so bind() can look it up later.
 * bind() stores the style and position provider, forwards the like state to the like button, and
 * sets click handlers on the other three. A comment tap opens the comment detail screen. A collect
 * tap tracks an event and opens a collection drawer, and a share tap posts ShareIconClicked on the
 * RxBus and tracks whether the viewer wrote the style. Until bind() receives a non-null style, no
 * click handlers are set and the stored style stays null.
 */
package com.tortefen.android.feature.feed.components.parts

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import app.tracking.TrackerHolder
import com.tortefen.android.analytics2.ClickCollect
import com.tortefen.android.analytics2.ClickShareStyle
import com.tortefen.android.app.TorteFenApp
import com.tortefen.android.twitter.RxBus
import com.tortefen.android.feature.collection.select.CollectionSelectDrawer
import com.tortefen.android.feature.feed.comment.CommentDetailActivity
import com.tortefen.android.feature.feed.components.actionbutton.CollectActionButton
import com.tortefen.android.feature.feed.components.actionbutton.CommentActionButton
import com.tortefen.android.feature.feed.components.actionbutton.LikeActionButton
import com.tortefen.android.feature.feed.components.actionbutton.ShareActionButton
import com.tortefen.android.feature.shared.events.ShareIconClicked
import com.tortefen.android.shared.utils.IntentHelpers
import com.tortefen.android.shared.utils.SourceScreen
import com.tortefen.common.util.dipIntToPixels
import com.tortefen.network.model.style.BaseStyle

/**
 * feed-list에서 스타일 좋아요, 코멘트, 컬렉트, 공유를 처리하는 View입니다.
 * [ConstraintLayout]로 구현되었습니다.
 */
class StyleActionBarView constructor(context: Context,
                                     attrs: AttributeSet? = null,
                                     defStyle: Int = 0) : ConstraintLayout(context, attrs, defStyle) {

    /**
     * Ids run 201 to 204 from BASE_ID. The layout chain refers to these ids through leftToRight,
     * so each button is placed by the id of the one before it.
     */
    enum class ActionButtonId(val id: Int) {
        Like(BASE_ID + 1),
        Comment(BASE_ID + 2),
        Collect(BASE_ID + 3),
        Share(BASE_ID + 4)
    }

    /**
     * Set only by bind() with a non-null style. The collect drawer, the comment screen and the
     * share event read this field when a button is tapped, not when bind() runs.
     */
    var currentStyleCardViewData: BaseStyle? = null
    /**
     * Supplies imagePosition for the share event. When it is null, the event reports position 0.
     */
    var positionInterface: PositionProvider? = null

    /**
     * Each button after the first constrains its left edge to the button added just before it.
     * Like is anchored to the parent, followed by comment, collect and share.
     */
    init {
        addLikeButton()
        addCommentButton()
        addCollectButton()
        addShareButton()
    }

    private fun addCollectButton() {
        addView(
                CollectActionButton(context).also {
                    it.id = ActionButtonId.Collect.id
                    // A square of BUTTON_SIZE_DP converted to pixels, centred vertically in the
                    // parent and placed right of the comment button.
                    it.layoutParams = LayoutParams(
                            it.dipIntToPixels(BUTTON_SIZE_DP),
                            it.dipIntToPixels(BUTTON_SIZE_DP))
                            .apply {
                                topToTop = LayoutParams.PARENT_ID
                                bottomToBottom = LayoutParams.PARENT_ID
                                topToTop = LayoutParams.PARENT_ID
                                bottomToBottom = LayoutParams.PARENT_ID
                                verticalBias = 0.5f
                                leftToRight = ActionButtonId.Comment.id
                            }
                }
        )
    }

    private fun addCommentButton() {
        addView(
                CommentActionButton(context).also {
                    it.id = ActionButtonId.Comment.id
                    it.layoutParams = LayoutParams(
                            it.dipIntToPixels(BUTTON_SIZE_DP),
                            it.dipIntToPixels(BUTTON_SIZE_DP))
                            .apply {
                                topToTop = LayoutParams.PARENT_ID
                                bottomToBottom = LayoutParams.PARENT_ID
                                leftToRight = ActionButtonId.Like.id
                                verticalBias = 0.5f
                            }
                }
        )
    }

    /**
     * The anchor of the chain: its left edge is attached to the parent with a 3dp margin, and the
     * other buttons follow it.
     */
    private fun addLikeButton() {
        addView(
                LikeActionButton(context).also {
                    it.id = ActionButtonId.Like.id
                    it.layoutParams = LayoutParams(
                            it.dipIntToPixels(BUTTON_SIZE_DP),
                            it.dipIntToPixels(BUTTON_SIZE_DP))
                            .apply {
                                topToTop = LayoutParams.PARENT_ID
                                bottomToBottom = LayoutParams.PARENT_ID
                                leftToLeft = LayoutParams.PARENT_ID
                                leftMargin = it.dipIntToPixels(3)
                                verticalBias = 0.5f
                            }
                }
        )
    }

    private fun addShareButton() {
        addView(
                ShareActionButton(context).also {
                    it.id = ActionButtonId.Share.id
                    it.layoutParams = LayoutParams(
                            it.dipIntToPixels(BUTTON_SIZE_DP),
                            it.dipIntToPixels(BUTTON_SIZE_DP))
                            .apply {
                                topToTop = LayoutParams.PARENT_ID
                                bottomToBottom = LayoutParams.PARENT_ID
                                leftToRight = ActionButtonId.Collect.id
                                verticalBias = 0.5f
                            }
                }
        )
    }

    /**
     * Does nothing until a style is bound, or when no FragmentActivity can be resolved from the
     * context.
     */
    private fun showCollectionSelectDrawer() {
        // Uses the style stored by bind(). It does not use the style captured by the click
        // listener.
        currentStyleCardViewData?.let {
            // The return exits the whole method, so no drawer is shown when the context's activity
            // is missing or is not a FragmentActivity.
            val activity = IntentHelpers.findActivity(context) as? FragmentActivity ?: return
            CollectionSelectDrawer.newInstance(it)
                    .show(activity.supportFragmentManager, "Collection Select Drawer")
        }
    }


    /**
     * Starts CommentDetailActivity with the bound style's id, author id, comment count, referrer
     * and style type value. Nothing happens if no style is bound or no activity is found.
     */
    private fun launchCommentDetail() {
        currentStyleCardViewData?.let {
            IntentHelpers.findActivity(context)
                    ?.let { activity ->
                        CommentDetailActivity.start(
                                activity,
                                it.id,
                                it.author.id,
                                it.commentCount,
                                it.referrer,
                                it.styleType.value)
                    }
        }
    }

    /**
     * Installs the listener before calling bind on the like button, and passes the referrer as
     * previousScreen.
     */
    private fun bindLikeButton(style: BaseStyle,
                               styleId: String?,
                               authorId: Int?,
                               isLiked: Boolean,
                               referrer: String?,
                               relatedCollectionId: String?,
                               likeListener: LikeActionButton.LikeListener?,
                               styleType: String?,
    ) {
        // The non-null assertion relies on init having added a view with the Like id.
        findViewById<LikeActionButton>(ActionButtonId.Like.id)!!
            .also {
                it.likeListener = likeListener
                it.bind(style, styleId, authorId, isLiked, relatedCollectionId, previousScreen = referrer, styleType = styleType)
            }
    }

    /**
     * A null style returns without changes, so the previously stored style, position provider and
     * click listeners stay in place.
     */
    fun bind(style: BaseStyle?, likeListener: LikeActionButton.LikeListener?, positionInterface: PositionProvider?) {
        style?.let {
            this.currentStyleCardViewData = it
            this.positionInterface = positionInterface
            bindLikeButton(
                    style = it,
                    styleId = it.id,
                    authorId = it.author.id,
                    isLiked = it.isLiked,
                    referrer = it.referrer,
                    relatedCollectionId = it.relatedCollectionId,
                    likeListener = likeListener,
                    styleType = it.styleType.value
                    )

            // Replaced on every bind. The handler reads currentStyleCardViewData when tapped, not
            // the style passed in here.
            findViewById<View>(ActionButtonId.Comment.id)!!.setOnClickListener {
                launchCommentDetail()
            }
            // Each bind creates new listener instances that capture this style and replace the
            // previous listeners.
            findViewById<View>(ActionButtonId.Collect.id)!!.setOnClickListener(CollectClickListener(it, this, likeListener))
            findViewById<View>(ActionButtonId.Share.id)!!.setOnClickListener(ShareClickListener(it, this, likeListener))
        }
    }

    companion object {
        private const val BASE_ID = 200
        private const val BUTTON_SIZE_DP = 50
    }

    /**
     * Implemented by the owner to report a position. Only the share handler reads it, at tap time.
     */
    interface PositionProvider {
        fun getPosition(): Int
    }

    /**
     * Tracks ClickCollect with the captured style's id, related collection id and referrer, then
     * asks the action bar to show the collection drawer.
     */
    private class CollectClickListener(
        private val style: BaseStyle,
        private val actionBarView: StyleActionBarView,
        private val likeListener: LikeActionButton.LikeListener?
    ) : View.OnClickListener {

        override fun onClick(v: View?) {
            TrackerHolder.eventTracker.track(
                ClickCollect(
                    styleID = style.id,
                    collectionID = style.relatedCollectionId,
                    previousScreen = style.referrer,
                )
            )

            actionBarView.showCollectionSelectDrawer()
        }
    }

    private class ShareClickListener(
        private val style: BaseStyle,
        private val actionBarView: StyleActionBarView,
        private val likeListener: LikeActionButton.LikeListener?
    ) : View.OnClickListener {

        override fun onClick(v: View) {
            // The event payload uses the view's current style and position, while the tracking
            // below uses the style captured when this listener was created. After each bind() they
            // refer to the same style.
            val rxBus = RxBus.getInstance()
            rxBus.post(
                ShareIconClicked(
                    styleCardViewData = actionBarView.currentStyleCardViewData!!,
                    screenIdentifier = 0,
                    imagePosition = actionBarView.positionInterface?.getPosition() ?: 0
                )
            )

            // Reads the signed-in user from the app-wide user store. It is null when no user is
            // stored.
            val myInfo = TorteFenApp.getInstance().appComponent.userStore.state.user
            // The result is "me" only when the user and the author are both present and their ids
            // match. For example, user 7 and author 7 give "me", author 9 gives "other", and no
            // stored user gives "other".
            val isAuthorMe = if (myInfo == null || style.author == null) {
                "other"
            } else if (style.author?.id == myInfo?.id) {
                "me"
            } else {
                "other"
            }

            // Tracking happens after the RxBus post, with the captured style's referrer and id and
            // the "me"/"other" type.
            TrackerHolder.eventTracker.track(
                ClickShareStyle(
                    referrer = style.referrer,
                    styleID = style.id,
                    type = isAuthorMe
                )
            )
        }
    }
}
