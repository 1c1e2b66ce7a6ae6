/*
 * Renders the comment block under a style card: a thin divider, a best-comment card, up to two
 * recent comments, a view-all row and an input field for posting. bindStyleDetails fills every
 * section from one StyleCardDetailViewData. Posting, deleting and thanking then change that same
 * object in place, and refreshAll redraws the list and the view-all row from it. Sections are
 * reached by fixed child positions from ViewType, so the order of addView calls in the constructor
 * must keep matching those positions. Posting runs the API call on an io thread and handles its
 * result on the main thread, with the submitting flag blocking overlapping posts.
 */
package com.tortefen.android.feature.style

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import com.tortefen.android.R
import com.tortefen.android.ViewIds
import com.tortefen.android.app.TorteFenApp
import com.tortefen.android.common.extension.activity
import com.tortefen.android.common.extension.getString
import com.tortefen.android.common.extension.inflate
import com.tortefen.android.common.navigation.LinkNavigator
import com.tortefen.android.feature.feed.comment.CommentDetailActivity
import com.tortefen.android.feature.feed.comment.CommentFieldView
import com.tortefen.android.feature.shared.components.CommentEditText
import com.tortefen.android.feature.shared.components.UsefulCommentCheckBox
import com.tortefen.android.log.CommentLogEvent
import com.tortefen.android.uicommon.CommentMenuDialog
import com.tortefen.android.util.DateUtils
import com.tortefen.android.util.PriceFormatter
import com.tortefen.android.widget.imageview.PicassoImageView
import com.tortefen.network.model.CommentMarkUp
import com.tortefen.network.model.User
import com.tortefen.network.model.content.comment.Comment
import com.tortefen.network.model.mapper.StyleCardDetailViewData
import com.tortefen.network.model.mapper.StyleCardViewData
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.jetbrains.anko.backgroundColorResource
import org.jetbrains.anko.dip
import org.jetbrains.anko.horizontalMargin
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.textColorResource
import base.util.event.EventBus
import base.util.text.TitleDefaults

class CommentsOverviewView : LinearLayout {

    // Child indices in the order the constructor adds the views; index 0 is the top divider.
    enum class ViewType(val position: Int) {
        BestUsefulComment(1),
        CommentList(2),
        CommentViewAllButton(3),
        CommentInput(4)
    }

    /**
     * Set to true just before the post request and cleared in both the success and the error
     * callback; while it is true, further submit clicks return early.
     */
    private var submitting: Boolean = false

    /**
     * Called only from refreshAll, so after a post succeeds or a listed comment is deleted; the
     * default does nothing.
     */
    var onCommentCountChanged: () -> Unit = {}

    /**
     * Assigned in the constructor before any bind call, so bindCommentField and the comment rows
     * can use it without a null check.
     */
    lateinit var commentFieldView: CommentFieldView
        private set

    /**
     * Passed unchanged into the CommentLogEvent posted after a successful comment; it may stay
     * null.
     */
    var previousScreen: String? = null

    /**
     * The shorter constructors chain to the three-argument one, so the child views are built in
     * one place however the view is created.
     */
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        orientation = LinearLayout.VERTICAL
        // The 0.5dp divider takes child index 0, which is why the ViewType positions start at 1.
        addView(View(context).apply {
            layoutParams = LinearLayout.LayoutParams(MATCH_PARENT, context.dip(0.5F))
            backgroundColorResource = R.color.gray200
        })
        addView(createBestUsefulCommentCard())
        addView(createCommentListView())
        addView(createViewAllButton())
        // Kept in a field before it is added, so later code reaches the input directly rather than
        // through getChildAt.
        commentFieldView = createCommentField()
        addView(commentFieldView)

    }

    private fun createCommentField(): CommentFieldView {
        return CommentFieldView(context)
            .apply {
                layoutParams = LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
            }
    }

    /**
     * Inflated with no parent, so layout params are set here; 16dp side padding lines the rows up
     * with the margins of the best card.
     */
    private fun createCommentListView(): View {
        return LayoutInflater.from(context)
            .inflate(R.layout.style_comment_list, null, false)
            .apply {
                layoutParams = LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
                val dip16 = context.dip(16)
                horizontalPadding = dip16

            }
    }

    /**
     * Built the same way as the list; updateViewAllButton and setCommentAllViewClickListener reach
     * it later through ViewType.CommentViewAllButton.
     */
    private fun createViewAllButton(): View {
        return LayoutInflater.from(context)
            .inflate(R.layout.comment_view_all_button, null, false)
            .apply {
                layoutParams = LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
                val dip16 = context.dip(16)
                horizontalPadding = dip16

            }
    }

    /**
     * Captured once from the best card and handed to bindThanksCount, so thanks counts update
     * inside that card and not in list rows.
     */
    private var usefulCommentView: View? = null

    private fun createBestUsefulCommentCard(): View {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.best_useful_comment_card, null, false)
            .apply {
                layoutParams = LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT).apply {
                    horizontalMargin = context.dip(16)
                }
            }
        // The nested card background starts hidden; bindInformativeMoreButton shows it again.
        view.findViewById<View>(R.id.backgroundNestedCardBG).visibility = View.GONE
        usefulCommentView = view.findViewById(ViewIds.usefulCommentLayout)
        return view
    }

    /**
     * The row shows when there is more than one listed comment or any best comment. Example: data
     * size 1 and best empty hides it, while data size 1 and one best comment shows it.
     */
    private fun bindCommentAllButton(styleDetails: StyleCardDetailViewData) {

        val hasMultipleComments = styleDetails
                .commentsOverview?.data
                ?.run { size > 1 }
                ?: false

        val hasBestComments = styleDetails
                .commentsOverview?.best
                ?.run { isNotEmpty() }
                ?: false

        val showCommentAllButton = (hasMultipleComments || hasBestComments)
        val commentsCount = styleDetails.styleCardViewData.commentsCount
        updateViewAllButton(showCommentAllButton, commentsCount)

        // The listener is set again on every bind, so it always opens the detail screen for the
        // latest style card.
        setCommentAllViewClickListener(OnClickListener {
            openCommentDetail(styleDetails.styleCardViewData)
        })
    }

    /**
     * Clears the container, then adds at most the first two comments in reverse order. With data
     * [A, B, C], B is added first and A below it, so a comment that prependComment puts at index 0
     * ends up lowest, next to the input field.
     */
    private fun bindCommentList(styleDetails: StyleCardDetailViewData) {
        val comments = styleDetails.commentsOverview?.data
        if (comments.isNullOrEmpty()) {
            setCommentListVisible(false)
        } else {
            findViewById<LinearLayout>(ViewIds.commentContainer).removeAllViews()
            comments
                .take(2)
                .run {
                    // i is the comment's index in the data list; each row's delete action uses it
                    // to remove the right entry.
                    for (i in size - 1 downTo 0) {
                        val comment = get(i)
                        val container = findViewById<LinearLayout>(ViewIds.commentContainer)
                        container?.addView(
                            createCommentItem(
                                styleDetails,
                                comment,
                                i,
                                styleDetails.commentsOverview?.commentIdToLiked ?: mapOf()
                            )
                        )

                    }
                }
            setCommentListVisible(true)
        }
    }


    /**
     * A null view is ignored. A count of zero or less hides both the number and the best mark, and
     * a count of 3 shows "3" with the mark visible.
     */
    private fun bindThanksCount(view: View?, count: Int) {
        view ?: return

        view.findViewById<TextView?>(ViewIds.thanksCount)?.apply {
            if (count <= 0) {
                visibility = View.GONE
            } else {
                visibility = View.VISIBLE
                text = count.toString()
            }
        }
        view.findViewById<TextView?>(ViewIds.markBestUsefulComment)?.apply {
            visibility = when {
                count > 0 -> View.VISIBLE
                else -> View.GONE
            }
        }
    }

    /**
     * Only the first best comment is shown, and the card is hidden when it is missing or its id is
     * blank. The lookups here search this whole layout depth first, and the best card is the first
     * child that holds content, so they resolve inside it.
     */
    private fun bindBestComment(styleDetails: StyleCardDetailViewData) {
        val comment = styleDetails.commentsOverview?.best?.getOrNull(0)
        if (comment == null || comment.id.isNullOrBlank()) {
            setBestUsefulCardVisible(false)
            return
        }
        setBestUsefulCardVisible(true)
        findViewById<PicassoImageView?>(ViewIds.userImage)?.apply {
            loadAvatar(comment.authorProfilePicture)
            setUserWithIndex(
                User(comment.authorId, comment.authorNickname),
                true
            )
        }

        val styleCardAuthorId = styleDetails.styleCardViewData.author?.id
        findViewById<TextView?>(ViewIds.uploaderLabel)?.apply {
            // The uploader label shows only when the commenter's id equals the style card author's
            // id.
            visibility = if (styleCardAuthorId == comment.authorId) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
        findViewById<TextView?>(ViewIds.userName)?.text = comment.authorNickname
        // Deleting through the menu empties the best list in place and hides the card, without
        // rebinding anything else.
        findViewById<ImageView?>(ViewIds.menuButton)?.setOnClickListener(OnClickListener {
            openCommentMenu(
                styleDetails.styleCardViewData,
                comment,
                onDelete = {
                    styleDetails.commentsOverview?.best?.clear()
                    setBestUsefulCardVisible(false)
                })
        })
        findViewById<TextView?>(ViewIds.comment)?.apply {
            text = comment.getStyledComment(
                TorteFenApp.get().requiredUser.id, styleCardAuthorId,
                othersMentionedFormat = this@CommentsOverviewView.getString(R.string.and_n_others_mentioned)
            )
        }

        findViewById<TextView?>(ViewIds.createdAt)?.text = DateUtils.toTimeAgo(comment.createdAt)

        findViewById<View?>(ViewIds.usefulCommentLayout)?.apply {
            visibility = View.VISIBLE
        }

        // Thanks wiring happens only when the liked map exists; a comment id missing from the map
        // starts unchecked.
        findViewById<UsefulCommentCheckBox?>(ViewIds.thanksCommentCheckButton)?.apply {
            (styleDetails.commentsOverview?.commentIdToLiked)?.let {
                val wasChecked = it[comment.id ?: TitleDefaults.empty()] ?: false
                setChecked(wasChecked)
                setOnClickListener {
                    toggleThanksComment(
                        styleDetails.styleCardViewData.id,
                        comment.id,
                        TorteFenApp.get().userSession.userId)
                }
                setThanksCommentCheckListener(object : UsefulCommentCheckBox.ThanksCommentCheckListener {
                    override fun onCheckChanged(isChecked: Boolean) {
                        // A check change moves likesCount by one and never below zero; for
                        // example, unchecking at 0 gives -1, which is coerced to 0.
                        comment.likesCount = (comment.likesCount + if (isChecked) 1 else -1)
                            .coerceAtLeast(0)
                        bindThanksCount(usefulCommentView, comment.likesCount)
                    }
                })
                bindThanksCount(usefulCommentView, comment.likesCount)
            }
        }
    }

    /**
     * The label shows the count minus one, formatted, with a plus sign: commentsCount 5 gives
     * "+4". With a count of 1 or less the label hides, but the row itself still follows
     * showCommentAllButton.
     */
    fun updateViewAllButton(showCommentAllButton: Boolean, commentsCount: Int) {
        getChildAt(ViewType.CommentViewAllButton.position)?.apply {
            visibility = if (showCommentAllButton) {
                findViewById<TextView>(R.id.commentCountLabel).apply {
                    @Suppress("LiftReturnOrAssignment")
                    if (commentsCount > 1) {
                        val commentCount = PriceFormatter.format(commentsCount - 1)
                        val commentCountLabel = findViewById<TextView>(R.id.commentCountLabel)
                        commentCountLabel.text = "+" + commentCount
                        visibility = View.VISIBLE

                    } else {
                        visibility = View.GONE
                    }
                }
                View.VISIBLE
            } else {
                View.GONE
            }
        }
    }



    /**
     * Replaces any earlier listener on the view-all row.
     */
    fun setCommentAllViewClickListener(onClickListener: View.OnClickListener) {
        getChildAt(ViewType.CommentViewAllButton.position)
            .setOnClickListener(onClickListener)
    }

    /**
     * Redraws only the list and the view-all row; the best card and the informative section keep
     * their state.
     */
    private fun refreshAll(d: StyleCardDetailViewData) {
        bindCommentList(d)
        bindCommentAllButton(d)
        onCommentCountChanged()
    }

    fun setBestUsefulCardVisible(visible: Boolean) {
        getChildAt(ViewType.BestUsefulComment.position).visibility =
            if (visible) View.VISIBLE else View.GONE
    }

    fun setCommentListVisible(visible: Boolean) {
        getChildAt(ViewType.CommentList.position).visibility =
            if (visible) View.VISIBLE else View.GONE
    }


    /**
     * Reveals the nested background in the best card. A count above one shows "+(n-1)", so 3 gives
     * "+2", along with the more button. A null listener leaves any earlier listener on the button
     * in place, and a count of 1 or less hides the button.
     */
    fun bindInformativeMoreButton(informativeCount: Int, onClickListener: OnClickListener?) {
        getChildAt(ViewType.BestUsefulComment.position)
            .findViewById<View>(R.id.backgroundNestedCardBG)?.visibility = View.VISIBLE
        if (informativeCount > 1) {
            findViewById<TextView>(ViewIds.informativeCommentCountLabel)
                .text = "+${informativeCount - 1}"
            if (onClickListener != null) {
                findViewById<LinearLayout>(ViewIds.informativeCommentMoreButton).setOnClickListener(onClickListener)
            }
            findViewById<LinearLayout>(ViewIds.informativeCommentMoreButton).visibility = View.VISIBLE
        } else {
            findViewById<LinearLayout>(ViewIds.informativeCommentMoreButton).visibility = View.GONE
        }
    }


    /**
     * Nothing is bound when the style card has no id. Each step writes only its own section, so
     * the steps don't depend on each other's results.
     */
    fun bindStyleDetails(styleDetails: StyleCardDetailViewData) {
        styleDetails.styleCardViewData.id ?: return
        bindBestComment(styleDetails)
        bindInformativeSection(styleDetails)
        bindCommentList(styleDetails)
        bindCommentAllButton(styleDetails)
        bindCommentField(styleDetails)
    }

    /**
     * When the overview has no data list, a new one is created, but it is stored only if
     * commentsOverview itself is not null. commentsCount goes up by one in either case.
     */
    private fun prependComment(styleDetails: StyleCardDetailViewData, comment: Comment) {
        (styleDetails.commentsOverview?.data ?: ArrayList<Comment>())
            .apply {
                add(0, comment)
                styleDetails.commentsOverview?.data = this
                styleDetails.styleCardViewData.commentsCount += 1
            }
    }

    private fun openCommentMenu(styleCard: StyleCardViewData, comment: Comment, onDelete: () -> Unit) {

        // Returns without showing a menu when the context has no activity.
        val activity = context.activity() ?: return
        CommentMenuDialog().apply {
            arguments = Bundle().apply {
                putString("style_id", styleCard.id)
                putString("comment_id", comment.id)
                putString("author_id", comment.authorId)
                putString("style_author_id", styleCard.author?.id)
                putString(
                    "author_nickname",
                    when {
                        // The nickname is passed as null when the input field already holds a
                        // mention of that nickname.
                        this@CommentsOverviewView.findViewById<CommentEditText>(ViewIds.commentField)
                            .containsMention(comment.authorNickname) -> null
                        else -> comment.authorNickname
                    }
                )
            }
            listener = object : CommentMenuDialog.Listener {
                override fun onMention(authorId: String, nickname: String) {
                    this@CommentsOverviewView.findViewById<CommentEditText>(ViewIds.commentField)
                        .addMention(authorId, nickname)
                }

                // Marks the activity result as OK with the result_state extra, shows a toast, and
                // then runs the caller's onDelete so the caller updates its own data.
                override fun onDelete(commentCount: Int, locked: Boolean) {
                    val intent = Intent()
                    intent.putExtra("result_state", 10)
                    activity.setResult(Activity.RESULT_OK, intent)
                    Toast.makeText(activity, R.string.deleted, Toast.LENGTH_SHORT).show()
                    onDelete.invoke()
                }
            }


            // The menu gets the styled comment flattened to plain text.
            val userCommentBody = comment.getStyledComment(
                TorteFenApp.get().requiredUser.id,
                styleCard.author?.id,
                othersMentionedFormat = this@CommentsOverviewView.getString(R.string.and_n_others_mentioned)
            ).toString()
            setCommentBody(userCommentBody)
        }.show(activity.supportFragmentManager.beginTransaction(), "TAG_COMMENT_MENU")
    }

    private fun openCommentDetail(
        styleCard: StyleCardViewData,
        openKeyboard: Boolean = false
    ) {
        // Returns silently when there is no activity or no style card id; openKeyboard is true
        // only when called from the informative more button.
        val activity = context.activity() ?: return
        val styleCardId = styleCard.id ?: return
        CommentDetailActivity.start(
            activity,
            styleCardId,
            styleCard.author?.id,
            styleCard.commentsCount,
            100,
            openKeyboard,
            styleCard.referrer
        )
    }

    /**
     * Builds one list row. A row with a null comment id is returned inflated but unbound, with no
     * click handlers.
     */
    private fun createCommentItem(
        styleDetails: StyleCardDetailViewData,
        comment: Comment?,
        position: Int,
        commentIdToLiked: Map<String, Boolean>
    ): View {
        val viewResId = R.layout.style_comment_item
        val view = inflate(viewResId)
        val userImageView = view.findViewById<PicassoImageView>(R.id.userImage)
        val userNameView = view.findViewById<TextView>(R.id.userName)
        val createdAtView = view.findViewById<TextView>(R.id.createdAt)

        val usefulCommentLayout: View = view.findViewById(R.id.useful_comment_layout)


        val userMaps = TorteFenApp.get().blockedUsers

        val userIds: List<String> = userMaps?.values?.toList() ?: emptyList()
        // A row counts as blocked when its author is among the blocked users' values and the
        // current user is not the style card's author.
        val isBlocked = (TorteFenApp.get().currentUser?.id != styleDetails.styleCardViewData.author?.id)
            && (userIds.contains(comment?.authorId))

        // For a blocked row, the avatar and time become INVISIBLE, keeping their space, the name
        // is replaced with the disabled text, and no listeners are attached.
        if (isBlocked) {
            userImageView.visibility = View.INVISIBLE
            userNameView.text = getString(R.string.comment_disabled)
            userNameView.textColorResource = R.color.gray400
            createdAtView.visibility = View.INVISIBLE

            return view
        }

        comment?.id?.let {
            // The thanks controls appear only for comments with isInfo set; they use this row's
            // layout, so counts update per row.
            if (comment.isInfo) {
                usefulCommentLayout.visibility = View.VISIBLE
                val usefulCommentCheckBox = usefulCommentLayout
                    .findViewById<UsefulCommentCheckBox>(R.id.thanksCommentCheckButton)

                val wasChecked = commentIdToLiked[it] ?: false
                usefulCommentCheckBox.setChecked(wasChecked)
                usefulCommentCheckBox.setOnClickListener {
                    usefulCommentCheckBox.toggleThanksComment(
                        styleDetails.styleCardViewData.id,
                        comment.id,
                        TorteFenApp.get().userSession.userId
                    )
                }
                usefulCommentCheckBox.setThanksCommentCheckListener(object : UsefulCommentCheckBox.ThanksCommentCheckListener {
                    override fun onCheckChanged(isChecked: Boolean) {
                        // Same rule as the best card: plus or minus one, never below zero.
                        comment.likesCount = (comment.likesCount + if (isChecked) 1 else -1)
                            .coerceAtLeast(0)
                        bindThanksCount(usefulCommentLayout, comment.likesCount)
                    }
                })
                bindThanksCount(usefulCommentLayout, comment.likesCount)

            } else {
                usefulCommentLayout.visibility = View.GONE
            }


            userImageView.loadAvatar(comment.authorProfilePicture)
            userImageView.setUserWithIndex(
                User(comment.authorId, comment.authorNickname),
                true
            )

            userNameView.text = comment.authorNickname
            createdAtView.text = DateUtils.toTimeAgo(comment.createdAt)
            val commentView =
                view.findViewById<TextView>(R.id.comment)

            commentView.text =
                comment.getStyledComment(
                    TorteFenApp.get().requiredUser.id,
                    styleDetails.styleCardViewData.author?.id ?: "0",
                    othersMentionedFormat = view.getString(R.string.and_n_others_mentioned)
                )


            view.findViewById<View>(R.id.menuButton).setOnClickListener {
                val s = styleDetails.styleCardViewData

                // The removal checks the index against the current size because the list may have
                // shrunk since this row was built. The count drops by one with a floor of zero,
                // and refreshAll then rebuilds the rows with fresh indices.
                openCommentMenu(s, comment, onDelete = {
                    styleDetails
                        .commentsOverview
                        ?.data
                        ?.run {
                            if (size > position) {
                                removeAt(position)
                                s.commentsCount = (s.commentsCount - 1)
                                    .coerceAtLeast(0)
                            }
                        }

                    refreshAll(styleDetails)
                })
            }

            // Tapping a row adds a mention of its author to the input field.
            view.setOnClickListener {
                commentFieldView.addMention(comment.authorId, comment.authorNickname)
            }
        }

        return view
    }

    /**
     * A missing count becomes 0. Only counts above one bind the more button; otherwise the button
     * keeps whatever state it had before.
     */
    private fun bindInformativeSection(styleDetails: StyleCardDetailViewData) {
        val informativeCommentCount: Int = styleDetails.commentsOverview?.informativeCommentCount ?: 0

        if (informativeCommentCount > 1) {
            bindInformativeMoreButton(informativeCommentCount, OnClickListener {
                openCommentDetail(styleDetails.styleCardViewData, true)
            })
        }

    }

    /**
     * Called on every bind, so the submit handler always captures the current styleDetails.
     */
    private fun bindCommentField(styleDetails: StyleCardDetailViewData) {
        val c = commentFieldView

        // Tells the field whether the current user is the style card's author.
        c.setAuthor(styleDetails.styleCardViewData.author?.id == TorteFenApp.get().currentUser?.id)

        c.setOnClickSubmitButton { commentJson, anonymous, savedCommentData ->

            val activity = c.context
                .activity() ?: return@setOnClickSubmitButton
            val styleCardId = styleDetails.styleCardViewData.id ?: return@setOnClickSubmitButton

            // Guards against a second submit while a post is still running.
            if (submitting) {
                return@setOnClickSubmitButton
            }

            submitting = true
            c.showProgress()

            // On success, a local Comment is built from the current user, the response's string
            // form and the saved draft data. It is prepended and the list refreshed, so it shows
            // without a reload, and then a log event is posted.
            TorteFenApp.get().apiServiceManager
                .postComment(
                    styleCardId,
                    CommentMarkUp.convertMarkupBody(commentJson)
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    c.hideProgress()

                    val intent = Intent()
                    intent.putExtra("result_state", 10)
                    activity.setResult(Activity.RESULT_OK, intent)

                    val userComment = Comment(
                        TorteFenApp.get().requiredUser,
                        it.toString(),
                        savedCommentData,
                        anonymous
                    )
                    prependComment(styleDetails, userComment)
                    refreshAll(styleDetails)

                    val styleCard = styleDetails.styleCardViewData
                    EventBus.get().post(
                        CommentLogEvent(
                            styleCard.type.value,
                            styleCardId,
                            styleCard.referrer,
                            previousScreen
                        )
                    )

                    submitting = false
                }, {
                    c.hideProgress()
                    Toast.makeText(activity, R.string.failed, Toast.LENGTH_SHORT).show()
                    submitting = false
                })

            // Runs right after subscribing, so the keyboard hides without waiting for the request
            // to finish.
            LinkNavigator.toggleKeyboard(false, activity, c.windowToken)
        }
    }

    companion object
}
