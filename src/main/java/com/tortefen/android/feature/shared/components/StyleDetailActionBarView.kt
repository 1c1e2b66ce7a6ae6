/*
 * Builds a horizontal row of style action buttons in code and wires them to one style once
 * bindStyle is called. The constructor adds like, comment, collect and share buttons chained from
 * the parent's left edge, a menu button pinned to the right edge, and a Lottie overlay on the like
 * button. bindStyle finds the buttons again through the fixed ids in ActionButtonId. It stores the
 * style and list context in fields that the click handlers and the like binding read, so those
 * fields are set before bindLikeButton runs. Clicks open the comment screen or the collection
 * drawer, post a share event on RxBus, log analytics or call the menu listener.
 */
package com.tortefen.android.feature.shared.components

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.AnimationUtils
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.PARENT_ID
import androidx.fragment.app.FragmentActivity
import com.airbnb.lottie.LottieAnimationView
import com.tortefen.android.analytics2.ClickCollect
import com.tortefen.android.analytics2.ClickShareStyle
import com.tortefen.android.app.TorteFenApp
import com.tortefen.android.feature.collection.select.CollectionSelectDrawer
import com.tortefen.android.feature.feed.comment.CommentDetailActivity
import com.tortefen.android.feature.feed.components.actionbutton.CollectActionButton
import com.tortefen.android.feature.feed.components.actionbutton.CommentActionButton
import com.tortefen.android.feature.feed.components.actionbutton.LikeActionButton
import com.tortefen.android.feature.feed.components.actionbutton.ShareActionButton
import com.tortefen.android.feature.shared.events.ShareIconClicked
import com.tortefen.android.shared.utils.IntentHelpers
import com.tortefen.android.shared.utils.SourceScreen
import com.tortefen.android.twitter.RxBus
import com.tortefen.common.util.LottieAnimatorUtils
import com.tortefen.common.util.dipIntToPixels
import com.tortefen.network.model.style.BaseStyle
import app.tracking.TrackerHolder

class StyleDetailActionBarView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Last style accepted by bindStyle; it stays null until then, so the drawer and comment screen
     * do nothing before the first bind.
     */
    private var style: BaseStyle? = null

    /**
     * Held so the overlay's animation-end listener can make the like button visible again; it is
     * assigned in addLikeButton before that listener is attached.
     */
    private lateinit var likeButton: View

    private lateinit var likeInducingView: LottieAnimationView

    /**
     * Fixed view ids, used both as constraint anchors between sibling buttons and to look the
     * buttons up in bindStyle, so they must stay distinct from each other.
     */
    enum class ActionButtonId(val id: Int) {
        Like(51),
        Comment(52),
        Collect(53),
        Share(54),
        Menu(55)
    }

    /**
     * Read only when share is clicked, so the reported current position is the one at click time,
     * not at bind time.
     */
    interface PositionProvider {
        val currentPosition: Int
    }

    /**
     * Section and referrer from the last bindStyle call; the like button receives them as current
     * and previous screen.
     */
    private var listSection: String? = null
    private var listReferrer: String? = null

    init {
        addLikeButton()
        addCommentButton()
        addCollectButton()
        addShareButton()
        addMenuButton()
    }

    private fun addCollectButton() {
        createCollectButton().apply {
            layoutParams = ConstraintLayout.LayoutParams(dipIntToPixels(50), dipIntToPixels(50)).apply {
                topToTop = PARENT_ID
                bottomToBottom = PARENT_ID
                verticalBias = 0.5f
                leftToRight = ActionButtonId.Comment.id
            }
            addView(this)
        }
    }

    private fun addCommentButton() {
        createCommentButton().apply {
            layoutParams = ConstraintLayout.LayoutParams(dipIntToPixels(50), dipIntToPixels(50)).apply {
                topToTop = PARENT_ID
                bottomToBottom = PARENT_ID
                verticalBias = 0.5f
                leftToRight = ActionButtonId.Like.id
            }
            addView(this)
        }
    }

    private fun addLikeButton() {
        createLikeButton().apply {
            layoutParams = ConstraintLayout.LayoutParams(dipIntToPixels(50), dipIntToPixels(50)).apply {
                topToTop = PARENT_ID
                bottomToBottom = PARENT_ID
                verticalBias = 0.5f
                leftToLeft = PARENT_ID
            }
            likeButton = this
            addView(this)
        }

        // Overlay 24dp wide whose height of 0 means match constraint: it stretches from the parent
        // top to the like button's bottom and is centred horizontally on the like button.
        LottieAnimationView(context).apply {
            layoutParams = ConstraintLayout.LayoutParams(dipIntToPixels(24), 0).apply {
                topToTop = PARENT_ID
                leftToLeft = ActionButtonId.Like.id
                rightToRight = ActionButtonId.Like.id
                bottomToBottom = ActionButtonId.Like.id
            }
            setAnimation("feed/ani_ic_induce_like.json")
            // When the animation finishes, the like button is shown and the overlay fades out;
            // fillAfter keeps it faded instead of snapping back to full opacity.
            LottieAnimatorUtils.addAnimationEndListener(this) {
                likeButton.visibility = View.VISIBLE

                val animation = AnimationUtils.loadAnimation(context, android.R.anim.fade_out).apply {
                    fillAfter = true
                }
                startAnimation(animation)
            }
            likeInducingView = this
            addView(this)
        }

        // Starts invisible, so only the like button shows at first.
        likeInducingView.visibility = View.INVISIBLE
    }

    private fun addMenuButton() {
        createMenuButton().apply {
            // Sized to its own content rather than 50dp, and pinned to the right edge
            // independently of the left-hand chain.
            layoutParams = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.WRAP_CONTENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                topToTop = PARENT_ID
                bottomToBottom = PARENT_ID
                rightToRight = PARENT_ID
                verticalBias = 0.5f
            }
            addView(this)
        }
    }

    private fun addShareButton() {
        createShareButton().apply {
            layoutParams = ConstraintLayout.LayoutParams(dipIntToPixels(50), dipIntToPixels(50)).apply {
                topToTop = PARENT_ID
                bottomToBottom = PARENT_ID
                verticalBias = 0.5f
                leftToRight = ActionButtonId.Collect.id
            }
            addView(this)
        }
    }

    private fun createCollectButton(): View {
        return CollectActionButton(context).apply {
            id = ActionButtonId.Collect.id
        }
    }

    private fun createCommentButton(): View {
        return CommentActionButton(context).apply {
            id = ActionButtonId.Comment.id
        }
    }

    private fun createLikeButton(): View {
        return LikeActionButton(context).apply {
            id = ActionButtonId.Like.id
        }
    }

    private fun createShareButton(): View {
        return ShareActionButton(context).apply {
            id = ActionButtonId.Share.id
        }
    }

    private fun createMenuButton(): View {
        return MenuActionButton(context).apply {
            id = ActionButtonId.Menu.id
        }
    }

    /**
     * Needs a FragmentActivity to get a fragment manager; if no style is bound or the context does
     * not resolve to a FragmentActivity, nothing is shown.
     */
    private fun showCollectionSelectDrawer() {
        style?.let {
            CollectionSelectDrawer.newInstance(it).also { drawer ->
                val activity = IntentHelpers.findActivity(context) as? FragmentActivity ?: return
                activity.supportFragmentManager.also { fm ->
                    drawer.show(fm, "Collection Select Drawer")
                }
            }
        }
    }

    /**
     * Does nothing when no style is bound or no activity is found from the context; the caller
     * passes styleType.toString() as source, while the like button gets styleType.value.
     */
    private fun openCommentDetail(source: String) {
        style?.let { style ->
            val activity = IntentHelpers.findActivity(context)
            if (activity != null) {
                CommentDetailActivity.start(
                    context = activity,
                    styleId = style.id,
                    authorId = style.author.id,
                    commentCount = style.commentCount,
                    currentScreen = style.currentScreen,
                    styleType = source
                )
            }
        }
    }

    private fun bindLikeButton(style: BaseStyle?, likeListener: LikeActionButton.LikeListener) {
        if (style == null) return
        // The !! relies on init having added a LikeActionButton under the Like id; the bind reads
        // listReferrer and listSection, so those must already hold this bind's values.
        val likeButton = findViewById<LikeActionButton>(ActionButtonId.Like.id)!!
        likeButton.likeListener = likeListener
        likeButton.bind(
            style = style,
            styleId = style.id,
            authorId = style.author.id,
            liked = style.isLiked,
            collectionId = style.relatedCollectionId,
            previousScreen = listReferrer,
            currentScreen = listSection,
            styleType = style.styleType.value
        )
    }

    /**
     * A null style returns before anything changes, so the previous fields and click listeners
     * stay in place; otherwise every call replaces the listeners on the comment, collect, share
     * and menu buttons.
     */
    fun bindStyle(
        style: BaseStyle?,
        likeListener: LikeActionButton.LikeListener,
        menuListener: MenuActionButton.MenuActionListener,
        positionProvider: PositionProvider?,
        position: Int,
        section: String?,
        referrer: String?
    ) {
        if (style == null) return
        // Set before bindLikeButton, which reads these fields.
        listSection = section
        listReferrer = referrer

        this.style = style
        bindLikeButton(style, likeListener)
        findViewById<View>(ActionButtonId.Comment.id)!!.setOnClickListener {
            openCommentDetail(style.styleType.toString())
        }
        findViewById<View>(ActionButtonId.Collect.id)!!.setOnClickListener {
            // ClickCollect is logged before the drawer is opened, so the event is sent even when
            // the drawer cannot be shown.
            TrackerHolder.getEventTracker().trackEvent(
                ClickCollect(style.id, style.relatedCollectionId, section, referrer)
            )
            showCollectionSelectDrawer()
        }
        findViewById<View>(ActionButtonId.Share.id)!!.setOnClickListener {
            // Uses the stored field, which holds the same style as the parameter after this bind;
            // with no provider the current position is 0, e.g. bound at position 3 gives positions
            // 3 and 0.
            val playableStyle = ShareIconClicked(this.style!!, position, positionProvider?.currentPosition ?: 0)
            RxBus.getInstance().post(playableStyle)

            // Share analytics are sent only when the user store holds a user; type is "me" when
            // that user authored the style, otherwise "other".
            TorteFenApp.getInstance().appComponent.userStore.state.user?.let { user ->
                val userId = user.id
                val styleId = style.id
                val type = if (userId == style.author.id) { "me" } else { "other" }
                val referrer = style.referrer
                TrackerHolder.getEventTracker().trackEvent(
                    ClickShareStyle(
                        styleID = styleId,
                        type = type,
                        referrer = referrer
                    )
                )
            }
        }
        findViewById<View>(ActionButtonId.Menu.id)!!.setOnClickListener {
            menuListener.onAction()
        }
    }
}
