/*
 * Shows an article's comments as an Epoxy list driven by a Mavericks view model. Each state change
 * rebuilds the list through the controller from buildController, which turns the comment state
 * into comment rows and loading rows. Scroll listeners ask the view model for the next page, and
 * an adapter observer moves the scroll position after rows are inserted. Row clicks either call
 * the view model or publish an ArticleEvent, and newInstance packs the arguments that seed the
 * state.
 */
package com.tortefen.android.feature.article.comment.mvrx

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.event.EventTracker
import com.airbnb.epoxy.EpoxyVisibilityTracker
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.asMavericksArgs
import com.airbnb.mvrx.withState
import com.airbnb.mvrx.Success
import com.tortefen.android.R
import com.tortefen.android.binding.ArticleCommentsBinding as FragmentArticleCommentsBinding
import com.tortefen.android.event.ArticleEvent
import com.tortefen.android.mavericks.BaseMavericksFragment
import com.tortefen.android.mavericks.MvRxEpoxyController
import com.tortefen.android.mavericks.simpleController
import com.tortefen.android.shared.utils.CommentConvertManager
import com.tortefen.android.uicommon.CommentMenuDialog
import com.tortefen.android.widget.recyclerview.EndlessScrollListener
import com.tortefen.android.widget.recyclerview.ReverseEndlessScrollListener
import com.tortefen.common.IdUtils
import com.tortefen.common.ImageUrls
import com.tortefen.common.image.ImageSize
import com.tortefen.common.util.RelativeTimeUtils
import com.tortefen.common.util.dipToPxInt
import com.tortefen.network.model.content.article.ArticleComment
import com.tortefen.ui.designsystem.list.h56.EtcCommentModel
import com.tortefen.ui.epoxy.LoadingIndicatorModel
import com.tortefen.ui.widgets.showFragmentToast
import javax.inject.Inject

class ArticleCommentsFragment :
    BaseMavericksFragment<FragmentArticleCommentsBinding>(FragmentArticleCommentsBinding::inflate) {

    @Inject
    lateinit var viewModelFactory: ArticleCommentsViewModel.ViewModelFactory

    @Inject
    lateinit var eventTracker: EventTracker

    private val viewModel: ArticleCommentsViewModel by fragmentViewModel()

    /**
     * Created on first access, which is the setController call in onViewCreated. With filtering
     * on, Epoxy drops models that share an id rather than failing. Exceptions Epoxy swallows, such
     * as those duplicates, are reported to eventTracker.
     */
    private val controller: MvRxEpoxyController by lazy {
        buildController().apply {
            setFilterDuplicates(true)
            setOnExceptionSwallowedHandler {
                eventTracker.trackError(it)
            }
        }
    }

    /**
     * One tracker per fragment instance. It is attached to each new view in onViewCreated and
     * detached in onDestroyView.
     */
    private val visibilityTracker = EpoxyVisibilityTracker()

    /**
     * 8dp converted to pixels once, then used as the bottom gap under every row.
     */
    private val itemSpacing = dipToPxInt(8)

    /**
     * Registered in onViewCreated and unregistered in onDestroyView, so inserts are not handled
     * once the view is gone.
     */
    private val adapterObserver = ItemInsertObserver()

    /**
     * Mavericks calls this when state changes, and it triggers a fresh model build from the
     * current state.
     */
    override fun invalidate() {
        binding.commentList.requestModelBuild()
    }

    /**
     * Unhooks the observer and tracker while binding.commentList can still be reached, before the
     * base class tears the view down.
     */
    override fun onDestroyView() {
        controller.adapter.unregisterAdapterDataObserver(adapterObserver)
        visibilityTracker.detach(binding.commentList)
        super.onDestroyView()
    }

    /**
     * Every resume reloads comments and rebuilds models, so the list refreshes when the user
     * returns. The visibility check then re-reports which rows are on screen.
     */
    override fun onResume() {
        super.onResume()
        viewModel.loadComments()
        controller.requestModelBuild()
        visibilityTracker.requestVisibilityCheck()
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)

        binding.commentList.apply {
            layoutManager = LinearLayoutManager(context)
            setController(controller)
        }

        visibilityTracker.attach(binding.commentList)
        binding.commentList.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                // Only the bottom offset is set, so each row, including the last, gets an
                // itemSpacing gap below it.
                outRect.bottom = itemSpacing
            }
        })

        controller.adapter.registerAdapterDataObserver(adapterObserver)

        // The list direction is read once when the view is created and decides which paging
        // listener is installed. Both listeners request the same next page from the view model.
        withState(viewModel) { state: ArticleCommentsState ->
            if (!state.isReverseList) {
                binding.commentList.addOnScrollListener((object : EndlessScrollListener() {
                    override fun onLoadMore() {
                        viewModel.loadNextComments()
                    }
                }))
            } else {
                binding.commentList.addOnScrollListener((object : ReverseEndlessScrollListener() {
                    override fun onLoadMore() {
                        viewModel.loadNextComments()
                    }
                }))
            }
        }
    }

    /**
     * Runs on every model build. It adds nothing while the fragment is detached, because the rows
     * need requireContext, getString and resources.
     */
    private fun buildController(): MvRxEpoxyController = simpleController(this, viewModel) { state ->
        if (context == null) {
            return@simpleController
        }

        // 무한 스크롤 로더 top이면서 comment_list가 reversed 인 경우 빈 프로그레스 바 추가
        if (state.isReverseList && state.loadMoreCommentsRequest is Loading) {
            // For a reversed list the loading row goes above the comments. Only one of the two
            // loading rows can be added per build, because their isReverseList conditions exclude
            // each other, so the shared id never collides.
            add(LoadingIndicatorModel().apply {
                id("load more indicator")
            })
        }

        state.articleComments?.forEach { comment: ArticleComment ->
            add(EtcCommentModel().apply {
                // Keying by comment id keeps each row's identity stable across rebuilds, so Epoxy
                // can diff changes instead of re-creating rows.
                idGroup(comment.id, "comment item")
                profilePictureUrl(
                    comment.author.profilePicture?.id?.let {
                        ImageUrls.sizedUrl(
                            it,
                            ImageSize.S_40.pixelSize,
                            ImageSize.S_40.pixelSize
                        )
                    }
                )
                // A comment with a parentId is drawn as a reply.
                reply(comment.parentId != null)
                authorName(comment.author.nickname)
                val andTag = requireContext().getString(R.string.and_n_others_mentioned)
                commentText(CommentConvertManager.toSpannable(comment.markup, andTag))
                likeState(comment.isLiked)
                likeCount(getString(R.string.n_likes, comment.likeCount))
                // When the relative-time formatter returns null, IdUtils.empty() is shown instead.
                createdAt(RelativeTimeUtils.formatFromNow(comment.createdAt.toString(), resources) ?: IdUtils.empty())
                onClickLike(
                    View.OnClickListener {
                        viewModel.toggleLike(comment.id)
                    }
                )
                onClickMenu(
                    View.OnClickListener {
                        // The lambda's own state is ignored. articleAuthorId comes from the state
                        // captured when this row was built.
                        withState(viewModel) { _: ArticleCommentsState ->
                            val dialog = CommentMenuDialog().apply {
                                arguments = Bundle().apply {
                                    putString("article_id", comment.articleId)
                                    putString("comment_id", comment.id)
                                    putString("author_id", comment.author.id.toString())
                                    putString("style_author_id", state.articleAuthorId)
                                    putString("author_nickname", comment.author.nickname)
                                    // The dialog gets a relative API path built from both ids,
                                    // e.g. article "a1" and comment "c9" give
                                    // "api/v1/articles/a1/comments/c9".
                                    putString(
                                        "url",
                                        "api/v1/articles/${comment.articleId}/comments/${comment.id}"
                                    )
                                }
                                setMenuListener(object : CommentMenuDialog.MenuCallback {
                                    override fun onCopyRequested() {
                                        (requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager)?.apply {
                                            setPrimaryClip(
                                                ClipData.newPlainText(
                                                    "comment copy",
                                                    CommentConvertManager.toSpannable(
                                                        comment.markup,
                                                        requireContext().getString(R.string.and_n_others_mentioned)
                                                    ).toString()
                                                )
                                            )
                                        }
                                        showFragmentToast(R.string.copied)
                                    }

                                    // A null id removes nothing.
                                    override fun onCommentDeleted(commentId: String?) {
                                        commentId?.let {
                                            viewModel.removeComment(commentId)
                                        }
                                    }
                                })
                            }
                            // The activity's fragment manager hosts the dialog, and
                            // show(transaction, tag) commits the transaction it is given.
                            requireActivity().supportFragmentManager.beginTransaction().let {
                                dialog.show(it, "ArticleTrendingCommentsFragment")
                            }
                        }
                    }
                )
                onClickCommentAuthorName(
                    View.OnClickListener {
                        withState(viewModel) { _: ArticleCommentsState ->
                            ArticleEvent.subject.onNext(
                                ArticleEvent.CommentMentioned(comment.author.id.toString(), comment.author.nickname)
                            )
                        }
                    }
                )
                onClickReply(
                    View.OnClickListener {
                        // Published as a ReplyComment carrying the target comment's id and the
                        // author's id and nickname.
                        ArticleEvent.subject.onNext(
                            ArticleEvent.ReplyComment(
                                comment.id,
                                comment.author.id.toString(),
                                comment.author.nickname
                            )
                        )
                    }
                )
            })
        }

        // 무한 스크롤 로더 bottom인 경우 빈 프로그레스 바 추가
        if (!state.isReverseList && state.loadMoreCommentsRequest is Loading) {
            // For a normal list the loading row follows the comments.
            add(LoadingIndicatorModel().apply {
                id("load more indicator")
            })
        }
    }

    // Scrolls to a single newly inserted comment, or to the end of the first page of a reversed list
    private inner class ItemInsertObserver : RecyclerView.AdapterDataObserver() {
        /**
         * A single insert with needFocusNewComment set scrolls after layout, using post, to
         * positionStart + 1. With 10 items and an insert at 4, 5 < 10, so it jumps to position 5.
         * With an insert at 9, 10 < 10 is false, so it smooth-scrolls to 10. A larger insert into
         * a reversed list whose last page request succeeded jumps to the page's last row: 20
         * inserted rows go to position 19.
         */
        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            super.onItemRangeInserted(positionStart, itemCount)
            withState(viewModel) { state: ArticleCommentsState ->
                if (itemCount == 1) {
                    if (state.needFocusNewComment) {
                        binding.commentList.post {
                            // The item count is read inside post, after the layout manager has
                            // taken in the insert, and a missing layout manager counts as 0.
                            if (positionStart + itemCount < (binding.commentList.layoutManager?.itemCount ?: 0)) {
                                binding.commentList.layoutManager?.scrollToPosition(positionStart + 1)
                            } else {
                                binding.commentList.smoothScrollToPosition(positionStart + 1)
                            }
                            // Called only after scrolling and only on the needFocusNewComment
                            // path.
                            viewModel.clearComments()
                        }
                    }
                } else {
                    if (state.isReverseList && state.loadMoreCommentsRequest is Success) {
                        binding.commentList.scrollToPosition(itemCount - 1)
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Wraps the values in ArticleCommentsState.Arguments as Mavericks args, from which the
         * view model's initial state is built. isReverseList defaults to false, giving the
         * top-down list with its loading row at the bottom.
         */
        fun newInstance(
            articleId: String,
            articleAuthorId: String,
            sort: String,
            isReverseList: Boolean = false
        ): ArticleCommentsFragment {
            return ArticleCommentsFragment().apply {
                arguments = (
                    ArticleCommentsState.Arguments(articleId, articleAuthorId, sort, isReverseList)
                ).asMavericksArgs()
            }
        }
    }
}
