/*
 * Shows a bottom-sheet drawer that lists the comments of a shoppable live replay and lets the user
 * post, mention, delete and open author profiles. newInstance packs the arguments, onCreate reads
 * them and wires the view model to the comment API URL, and onViewCreated builds the list,
 * subscribes to view data and requests the first page. All user actions are dispatched to the view
 * model, and the single subscription turns each emitted state into progress-bar, count and list
 * updates. CommentAdapter diffs comments by id, and CommentViewHolder binds each row and forwards
 * taps through the callbacks it receives.
 */
package com.tortefen.android.feature.shoppablelive.comment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.get
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.user.store.UserStore
import app.tracking.TrackerHolder
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions
import com.tortefen.android.R
import com.tortefen.android.analytics2.VisitShoppableReplayCommentDetailEvent
import com.tortefen.android.di.BaseDiDrawer
import com.tortefen.android.feature.feed.comment.CommentFieldView
import com.tortefen.android.feature.shared.ActionViewModel
import com.tortefen.android.feature.shared.BindableViewHolder
import com.tortefen.android.shared.utils.IntentHelpers
import com.tortefen.android.widget.recyclerview.EndlessScrollListener
import com.tortefen.common.emptyString
import com.tortefen.common.util.fragmentDipToPxInt
import com.tortefen.common.utils.DateUtils
import com.tortefen.network.model.content.comment.Comment
import com.tortefen.network.model.user.User
import com.tortefen.ui.widgets.showFragmentToast
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import javax.inject.Inject

/**
 * Needs both the comment API URL and the content author id in its arguments; without either, the
 * drawer dismisses itself as soon as its view is created.
 */
class CommentDrawer : BaseDiDrawer() {

    @Inject
    lateinit var userStore: UserStore

    @Inject
    lateinit var koreFactory: ActionViewModel.ViewModelFactory

    // Invoked after a user profile has been opened from this drawer.
    var onActionCallback: () -> Unit = {}
    /**
     * Holds the view-data subscription made in onViewCreated so that it ends with the view.
     */
    private val disposables: CompositeDisposable = CompositeDisposable()

    /**
     * Assigned only when the comment API URL argument is present.
     */
    private lateinit var kore: CommentViewModel

    private lateinit var commentAdapter: CommentAdapter

    private lateinit var commentList: RecyclerView

    private lateinit var commentField: CommentFieldView

    /**
     * Both are read from the arguments in onCreate, and hasRequiredArguments reports whether each
     * was found.
     */
    private lateinit var commentApiUrl: String
    private lateinit var contentAuthorId: String

    /**
     * Null when no previous screen was passed; it is forwarded as-is when opening a profile.
     */
    private val previousScreen by lazy {
        arguments?.getString(EXTRA_PREVIOUS_SCREEN)
    }

    private fun hasRequiredArguments() = ::commentApiUrl.isInitialized && ::contentAuthorId.isInitialized

    /**
     * The comment input field is the drawer's content view, and the comment list is added to
     * contentContainer later in onViewCreated. The submit lambda reads kore only when the button
     * is pressed, not when the field is built.
     */
    override fun createContent(inflater: LayoutInflater, parent: ViewGroup): View {
        commentField = CommentFieldView(inflater.context).apply {
            hideStyleInfo()
            onClickSubmitButton =
                { text, contentType, mentioned ->
                    kore.dispatch(CommentViewModel.Action.WriteComment(text, mentioned, contentType))
                }
        }
        return commentField
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.run {
            getString(EXTRA_STRING_COMMENT_API_URL)?.let {
                commentApiUrl = it
                // apiUrl and nextCursor both start as the same URL.
                kore = ViewModelProvider(this@CommentDrawer, koreFactory).get<CommentViewModel>().also {
                    it.apiUrl = commentApiUrl
                    it.nextCursor = commentApiUrl
                }
            }
            getString(EXTRA_STRING_CONTENT_AUTHOR_ID)?.let {
                contentAuthorId = it
            }
        }
    }

    override fun onDestroyView() {
        // clear() disposes the subscription but keeps the composite usable, so a recreated view
        // can add a new one.
        disposables.clear()
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        bottomSheetBehavior?.let {
            // Peek height is 360dp converted to pixels for this screen; when there is no
            // bottomSheetBehavior, nothing changes.
            it.peekHeight = fragmentDipToPxInt(360)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Returning here keeps the code below from touching kore, commentApiUrl or contentAuthorId
        // when they were never set.
        if (!hasRequiredArguments()) {
            dismiss()
            return
        }
        // A missing live id is tracked as an empty string rather than skipping the event.
        val liveId = arguments?.getString(EXTRA_STRING_LIVE_ID) ?: emptyString()
        TrackerHolder.eventTracker.track(VisitShoppableReplayCommentDetailEvent(liveId))
        title.text = getString(R.string.comment)
        contentContainer.addView(
            RecyclerView(view.context).apply {
                layoutManager = LinearLayoutManager(view.context)

                // The user is read from the store once, when the adapter is built, so every row is
                // styled against that same user.
                commentAdapter =
                    CommentAdapter(
                        user = userStore.state.user,
                        onCommentClickListener = { id, nickname ->
                            commentField.addMention(id, nickname)
                        },
                        onProfileClickListener = { userProfileId ->
                            openUserProfile(userProfileId.toInt())
                        },
                        onOverflowClickListener = { commentId, comment, authorId, authorNickname ->
                            CommentOverflowDialogFragment.newInstance(
                                commentApiUrl,
                                commentId,
                                comment,
                                authorId,
                                authorNickname,
                                contentAuthorId
                            ).apply {
                                setListener(
                                    object : CommentOverflowDialogFragment.CommentMenuListener {
                                        override fun onMention(authorId: String, authorNickname: String) {
                                            commentField.addMention(authorId, authorNickname)
                                        }

                                        override fun onViewProfile(authorId: String) {
                                            openUserProfile(authorId.toInt())
                                        }

                                        // Only the comment id is dispatched; the outcome returns
                                        // through the subscription as COMMENT_DELETED or
                                        // COMMENT_DELETING_FAILED.
                                        override fun onDelete(commentId: String, isBest: Boolean) {
                                            kore.dispatch(CommentViewModel.Action.DeleteComment(commentId))
                                        }
                                    })
                            }.show(requireFragmentManager(), "CommentOverflowDialogFragment")
                        }
                    )
                adapter = commentAdapter

                // Scrolling near the end asks for the next page with the same action used for the
                // first load.
                addOnScrollListener(object : EndlessScrollListener() {
                    override fun onLoadMore() {
                        kore.dispatch(CommentViewModel.Action.LoadMoreComments)
                    }
                })

                // Kept so the COMMENT_WROTE branch can scroll the list.
                commentList = this
            },
            FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        )

        // Each emission is handled by its state; states not listed below change nothing on screen.
        disposables += kore.subscribeViewData {
            when (it.state) {
                CommentViewModel.State.COMMENTS_LOADING -> {
                    progressBar.visibility = View.VISIBLE
                }

                CommentViewModel.State.COMMENTS_LOADED -> {
                    progressBar.visibility = View.GONE
                    subTitle.text = it.commentsTotalCount.toString()
                    commentAdapter.submitList(it.comments)
                }

                CommentViewModel.State.COMMENT_WROTE -> {
                    subTitle.text = it.commentsTotalCount.toString()
                    // The Runnable runs only after the new list has been committed, so the scroll
                    // to position 0 lands on the updated list rather than the old one.
                    commentAdapter.submitList(it.comments, Runnable {
                        commentList.scrollToPosition(0)
                    })
                }

                CommentViewModel.State.COMMENT_DELETED -> {
                    progressBar.visibility = View.GONE
                    subTitle.text = it.commentsTotalCount.toString()
                    commentAdapter.submitList(it.comments)
                }

                // The list and count stay as they were, and only a failure toast is shown.
                CommentViewModel.State.COMMENT_DELETING_FAILED -> {
                    showFragmentToast(R.string.failed)
                }

                // Only the spinner is hidden, and any comments already shown stay in place.
                CommentViewModel.State.COMMENTS_LOADING_FAILED -> {
                    progressBar.visibility = View.GONE
                }
                else ->
                    Unit
            }
        }

        // Sent after subscribing, so the states emitted by this first load reach the handler
        // above.
        kore.dispatch(CommentViewModel.Action.LoadMoreComments)
    }

    /**
     * Opens the profile and then notifies onActionCallback.
     */
    fun openUserProfile(userId: Int) {
        IntentHelpers.openUserProfileById(context, userId, previousScreen)
        onActionCallback()
    }

    companion object {
        private const val EXTRA_STRING_LIVE_ID = "EXTRA_STRING_LIVE_ID"
        private const val EXTRA_STRING_COMMENT_API_URL = "EXTRA_STRING_COMMENT_API_URL"
        private const val EXTRA_STRING_CONTENT_AUTHOR_ID = "EXTRA_STRING_CONTENT_AUTHOR_ID"
        private const val EXTRA_PREVIOUS_SCREEN = "EXTRA_PREVIOUS_SCREEN"

        /**
         * Arguments are stored as strings, and a null previousScreen is stored as null.
         */
        fun newInstance(
            liveId: String,
            commentApiUrl: String,
            contentAuthorId: String,
            previousScreen: String? = null
        ) = CommentDrawer().also {
            it.arguments = Bundle().apply {
                putString(EXTRA_STRING_LIVE_ID, liveId)
                putString(EXTRA_STRING_COMMENT_API_URL, commentApiUrl)
                putString(EXTRA_STRING_CONTENT_AUTHOR_ID, contentAuthorId)
                putString(EXTRA_PREVIOUS_SCREEN, previousScreen)
            }
        }
    }

    /**
     * The same three callbacks are passed to every view holder the adapter creates.
     */
    class CommentAdapter(
        private val user: User?,
        private val onCommentClickListener: (authorId: String, authorNickname: String) -> Unit,
        private val onProfileClickListener: (authorId: String) -> Unit,
        private val onOverflowClickListener: (
            commentId: String,
            commentMessage: String,
            authorId: String,
            authorNickname: String
        ) -> Unit
    ) : ListAdapter<Comment, CommentViewHolder>(object : DiffUtil.ItemCallback<Comment>() {
        /**
         * Rows are matched by comment id; only nickname, profile picture, creation time and markup
         * decide whether a matched row is rebound, so changes to any other field do not refresh
         * it.
         */
        override fun areItemsTheSame(old: Comment, new: Comment): Boolean = old.id == new.id
        override fun areContentsTheSame(old: Comment, new: Comment): Boolean =
            old.authorNickname == new.authorNickname && old.authorProfilePicture == new.authorProfilePicture
                && old.createdAt == new.createdAt && old.markup == new.markup
    }) {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommentViewHolder {
            return CommentViewHolder(
                parent,
                user,
                onCommentClickListener,
                onProfileClickListener,
                onOverflowClickListener
            )
        }

        override fun onBindViewHolder(holder: CommentViewHolder, position: Int) {
            holder.bind(getItem(position))
        }
    }

    /**
     * Click listeners are attached once, when the holder is created, and read the comment bound
     * last, so a recycled row reports the comment it currently shows.
     */
    class CommentViewHolder(
        parent: ViewGroup,
        private val user: User?,
        private val onCommentClickListener: (authorId: String, authorNickname: String) -> Unit,
        private val onProfileClickListener: (authorId: String) -> Unit,
        private val onOverflowClickListener: (
            commentId: String,
            commentMessage: String,
            authorId: String,
            authorNickname: String
        ) -> Unit
    ) : BindableViewHolder<Comment>(
        LayoutInflater.from(parent.context).inflate(R.layout.item_comment, parent, false)
    ) {
        /**
         * Set in bind; the click listeners read it, so a tap before the first bind would hit an
         * uninitialized lateinit.
         */
        private lateinit var comment: Comment

        private val profileImage: AppCompatImageView = (itemView.requireViewById(R.id.iv_profile_image) as AppCompatImageView).apply {
            setOnClickListener {
                // A comment with no author id ignores avatar taps.
                comment.authorId?.let(onProfileClickListener)
            }
        }

        private val authorNickname: AppCompatTextView = itemView.requireViewById(R.id.tv_author_nickname)

        private val createdDate: AppCompatTextView = itemView.requireViewById(R.id.tv_comment_date)

        private val overflowButton: AppCompatImageView =
            (itemView.requireViewById(R.id.iv_overflow_button) as AppCompatImageView).apply {
                setOnClickListener {
                    val authorId = comment.authorId
                    val authorNickname = comment.authorNickname
                    // Both author id and nickname are needed; if either is null the tap does
                    // nothing.
                    if (authorId == null || authorNickname == null) return@setOnClickListener
                    // The message passed on is the styled text currently shown in the row, not the
                    // raw markup.
                    onOverflowClickListener(
                        comment.id,
                        commentText.text.toString(),
                        authorId,
                        authorNickname
                    )
                }
            }

        private val commentText: AppCompatTextView = itemView.requireViewById(R.id.tv_comment)

        init {
            // Tapping the row adds a mention of the comment's author, and does nothing when the id
            // or nickname is missing.
            itemView.setOnClickListener {
                val authorId = comment.authorId
                val authorNickname = comment.authorNickname
                if (authorId == null || authorNickname == null) return@setOnClickListener
                onCommentClickListener(authorId, authorNickname)
            }
        }

        override fun bind(item: Comment) {
            comment = item
            authorNickname.text = item.authorNickname
            createdDate.apply {
                val dateString = item.createdAt
                // INVISIBLE rather than GONE, so the date's space is kept and the row layout does
                // not shift.
                if (dateString == null) {
                    visibility = View.INVISIBLE
                } else {
                    text = DateUtils.formatRelativeTime(resources, dateString)
                    visibility = View.VISIBLE
                }
            }

            // The comment is styled using the current user's id, with a localized suffix for
            // grouped mentions.
            commentText.text = comment.getStyledComment(user?.id, null, itemView.context.getString(R.string.and_n_others_mentioned))

            // Shows a gray circle while loading and a default profile image if loading fails, and
            // crops the avatar to a circle.
            Glide.with(itemView.context)
                .asBitmap()
                .load(item.authorProfilePicture)
                .placeholder(R.drawable.shape_circle_gray_200)
                .error(R.drawable.profile_140x140)
                .transition(BitmapTransitionOptions.withCrossFade())
                .circleCrop()
                .into(profileImage)
        }
    }
}
