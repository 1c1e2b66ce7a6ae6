/*
 * Shows an article's comments in two sort-order tabs and a comment input that supports mentions
 * and replies. The tabs and their pager are built only once the article request in the view model
 * succeeds. Typed text and the mention map go through CommentConvertManager into a plain send or a
 * reply, depending on whether a reply target is set. Send results are watched from state and
 * broadcast on ArticleEvent.subject. The comment lists post mention and reply events back on that
 * same subject, and the fragment turns them into mention spans. The mention map, reply target and
 * last text length are shared between the input callbacks and these event handlers.
 */
package com.tortefen.android.feature.article.comment.mvrx

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.view.View
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.UniqueOnly
import com.airbnb.mvrx.Uninitialized
import com.airbnb.mvrx.args
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.tortefen.android.R
import com.tortefen.android.binding.FragmentArticleCommentTabsBinding
import com.tortefen.android.event.ArticleEvent
import com.tortefen.android.mavericks.BaseMavericksFragment
import com.tortefen.android.shared.utils.CommentConvertManager
import com.tortefen.common.util.setVisibleWhen
import com.tortefen.common.image.ImageSize
import com.tortefen.ui.designsystem.comment.InputCommentWritingMode
import com.tortefen.ui.designsystem.list.compact.TabSubMenuH48
import com.tortefen.ui.widgets.toast as showToast
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.ofType
import io.reactivex.rxkotlin.subscribeBy
import app.user.store.UserStore
import java.util.LinkedHashMap
import javax.inject.Inject

class ArticleCommentTabsFragment : BaseMavericksFragment<FragmentArticleCommentTabsBinding>(FragmentArticleCommentTabsBinding::inflate) {

    /**
     * The position of each value is also its tab index in the pager, so the order of the values
     * sets the order of the tabs.
     */
    enum class Order(@StringRes val titleRes: Int) {
        TRENDING(R.string.article_comment_order_hot),
        NEW(R.string.article_comment_order_new);

        companion object {
            /**
             * An index outside the values falls back to TRENDING, for example 1 gives NEW and 5
             * gives TRENDING.
             */
            fun fromIndex(index: Int): Order = values().getOrNull(index) ?: Order.TRENDING
        }
    }

    @Inject
    lateinit var viewModelFactory: ArticleCommentViewModel.Factory

    @Inject
    lateinit var userStore: UserStore

    private val viewModel: ArticleCommentViewModel by fragmentViewModel()

    private val args: ArticleCommentTabsState.Arguments by args()

    /**
     * Cleared in onDestroyView because both subscriptions write to the binding, which is gone
     * after the view is destroyed.
     */
    private val disposables2: CompositeDisposable = CompositeDisposable()
    /**
     * Maps a mentioned display name to its author id. It keeps insertion order, and the names are
     * the keys used for lookup and removal.
     */
    private val mentionUserMap = LinkedHashMap<String, String>()
    /**
     * Text length seen by the previous text-watcher call, used to tell a deletion from an
     * insertion.
     */
    private var lastLength: Int = 0
    /**
     * Parent comment id while replying. When it is null, send posts a top-level comment.
     */
    private var replyParentId: String? = null

    override fun onDestroyView() {
        disposables2.clear()
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // The article is reloaded on every resume, but the UniqueOnly subscription below builds
        // the tabs from its Success only once.
        viewModel.loadArticle()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val appCompatActivity = requireActivity() as AppCompatActivity
        binding.toolbar.setNavigationOnClickListener {
            // Passing zero for both animations turns off the transition, and this has to happen
            // before going back.
            appCompatActivity.overridePendingTransition(0, 0)
            appCompatActivity.onBackPressed()
        }
        binding.commentComponent.apply {
            setShortcuts(
                listOf(
                    "정보좀요", "담아가요", "❤️", "🙌", "🔥", "👏", "😢", "😍", "😮", "😂"
                )
            ) {
                getCommentEditable().append(it)
            }
            // The avatar is requested at the S_40 size in both dimensions, and it is null when no
            // user is signed in.
            setUserProfileImage(userStore.state.user?.profilePicture?.let {
                it.getResizedRatioUrl(ImageSize.S_40.size, ImageSize.S_40.size)
            })
            setOnSendClick {
                // A null markup result sends nothing, and the non-null reply target picks
                // replyToComment.
                CommentConvertManager.toMarkupJson(getCommentEditable(), mentionUserMap)?.let { content ->
                    if (replyParentId == null) {
                        viewModel.sendComment(content)
                    } else {
                        viewModel.replyToComment(replyParentId!!, content)
                    }
                }
            }
            addTextWatcher {
                // For example, going from "abc" (3) to "ab" (2) removes the mention span at the
                // cursor. Going to empty forgets all mentions and leaves reply mode.
                val previousLength = lastLength
                lastLength = it?.length ?: 0
                binding.sendButton.setVisibleWhen(it.isNullOrEmpty().not())
                if (it.isNullOrEmpty().not() && previousLength > it?.length ?: 0) {
                    getCommentEditable().removeMentionSpan(binding.commentInput.selectionStart)
                } else if (it.isNullOrEmpty()) {
                    mentionUserMap.clear()
                    replyParentId = null
                }
            }
        }

        // UniqueOnly stops an already delivered Success from being replayed when the view is
        // recreated.
        viewModel.selectSubscribe(ArticleCommentTabsState::initArticleRequest, UniqueOnly("initArticle")) { request ->
            if (request is Success) {
                binding.viewPager.adapter = CommentPagerAdapter(args.articleId)
                binding.tabs.apply {
                    setupWithViewPager(binding.viewPager)
                    // Each tab gets a custom label view whose title comes from the Order at the
                    // same index.
                    Order.values().forEachIndexed { index, _ ->
                        getTabAt(index)?.customView = TabSubMenuH48(requireContext())
                            .apply {
                                setLabel(getString(Order.values()[index].titleRes))
                                setIndicatorVisible(true)
                            }
                    }
                }
            }
        }

        viewModel.selectSubscribe(ArticleCommentTabsState::sendCommentRequest, UniqueOnly("sendCommentRequest")) { async ->
            when (async) {
                is Uninitialized -> return@selectSubscribe
                is Loading -> {
                    binding.commentComponent.applyState(InputCommentWritingMode.SendState.SENDING)
                }
                is Success -> {
                    binding.commentComponent.applyState(InputCommentWritingMode.SendState.SUCCESS)
                    with(binding.viewPager) {
                        // After a successful post the pager jumps to the NEW tab. The update event
                        // is posted to the message queue so it runs after that page change.
                        currentItem = Order.values().indexOf(Order.NEW)
                        post {
                            ArticleEvent.subject.onNext(ArticleEvent.UpdateArticleComment(async()))
                        }
                    }
                }
                else -> {
                    binding.commentComponent.applyState(InputCommentWritingMode.SendState.FAIL)
                    showToast(R.string.failed)
                }
            }
        }
        viewModel.selectSubscribe(ArticleCommentTabsState::sendReplyCommentRequest, UniqueOnly("sendReplyComment")) { async ->
            when (async) {
                is Uninitialized -> return@selectSubscribe
                is Loading -> {
                    binding.commentComponent.applyState(InputCommentWritingMode.SendState.SENDING)
                }
                is Success -> {
                    binding.commentComponent.applyState(InputCommentWritingMode.SendState.SUCCESS)
                    // A finished reply forgets its mentions and leaves reply mode, so the next
                    // send is top-level.
                    mentionUserMap.clear()
                    replyParentId = null
                    ArticleEvent.subject.onNext(ArticleEvent.UpdateArticleReplyComment(async()))
                }
                else -> {
                    binding.commentComponent.applyState(InputCommentWritingMode.SendState.FAIL)
                    showToast(R.string.failed)
                }
            }
        }
        disposables2.add(
            ArticleEvent.subject.ofType<ArticleEvent.CommentMentioned>()
                .subscribeBy {
                    // A plain mention leaves reply mode, so the comment is sent top-level.
                    replyParentId = null
                    insertMention(it.authorId, it.authorName)
                }
        )
        disposables2.add(
            ArticleEvent.subject.ofType<ArticleEvent.ReplyComment>()
                .subscribeBy {
                    // Switching to a reply on another comment drops the pending input
                    if (replyParentId != null && it.parentCommentId != replyParentId) {
                        mentionUserMap.clear()
                        binding.commentComponent.clearInput()
                    }
                    // The reply target is set even when it is unchanged, and the author is then
                    // mentioned.
                    replyParentId = it.parentCommentId
                    insertMention(it.authorId, it.authorNickname)
                }
        )
    }

    private fun insertMention(authorId: String, authorName: String) {
        // A name that is already mentioned is ignored, so each author is inserted at most once.
        if (mentionUserMap.containsKey(authorName) == false) {
            mentionUserMap.put(authorName, authorId)
            with(binding.commentComponent) {
                val authorNames = mentionUserMap.keys.toList()
                binding.commentInput.editableText.append(
                    CommentConvertManager.createMentionSpannable(authorNames.last()).append(' ')
                )
                binding.sendButton.setVisibleWhen(true)
            }
        }
    }

    private fun Editable.removeMentionSpan(index: Int) {
        // If a mention span covers the cursor, its name is dropped from the map and the text is
        // rebuilt without the span.
        CommentConvertManager.findSpanAt(this, index)?.let {
            mentionUserMap.remove(it.text)
            with(binding.commentComponent) {
                setCommentText(CommentConvertManager.removeSpan(this@removeMentionSpan, it))
            }
        }
    }

    @SuppressLint("WrongConstant")
    inner class CommentPagerAdapter(val articleId: String) : FragmentPagerAdapter(childFragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        override fun getItem(position: Int): Fragment {
            return when (Order.fromIndex(position)) {
                Order.TRENDING -> {
                    // A blank Fragment stands in when the article or its author is not loaded yet.
                    withState(viewModel) { state ->
                        state.article?.author?.let {
                            ArticleCommentsFragment.newInstance(articleId, it.id.toString(), ArticleCommentSort.TRENDING.query)
                        } ?: Fragment()
                    }
                }
                Order.NEW -> {
                    withState(viewModel) { state ->
                        state.article?.author?.let {
                            ArticleCommentsFragment.newInstance(articleId, it.id.toString(), ArticleCommentSort.NEW.query)
                        }
                    } ?: Fragment()
                }
            }
        }

        /**
         * Matches the two Order values that getItem and getPageTitle map positions onto.
         */
        override fun getCount(): Int = 2

        override fun getPageTitle(position: Int): CharSequence {
            return when (Order.fromIndex(position)) {
                Order.TRENDING -> "인기순"
                Order.NEW -> "최신순"
            }
        }
    }

    /**
     * Left empty because the UI is updated through the selectSubscribe callbacks, not by a redraw
     * on every state change.
     */
    override fun invalidate() = Unit
}
