/*
 * Shows an article's comments in tabbed lists, with an input box for posting new comments.
 * onCreate reads the launching intent's extras, then builds the toolbar, tabs and input listeners,
 * and asks the view model for the first page of comments. Without an article id the screen closes
 * instead. Event bus subscriptions exist only between onResume and onPause, and they react to
 * loaded comments, mentions, reply targets, refresh flags and tab switches by updating the count,
 * the title and the visible list. Once a comment has been sent, going back returns the updated
 * count to the caller.
 */
package com.tortefen.android.feature.article.comment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.tortefen.android.R
import com.tortefen.android.app.TorteFenApp
import com.tortefen.android.common.ui.LinkNavigator
import com.tortefen.android.feature.shared.BaseActivity
import com.tortefen.android.feature.shared.components.CommentEditText
import com.tortefen.android.feature.shared.event.ArticleCommentEvent
import com.tortefen.android.feature.shared.event.CommentDeleteEvent
import com.tortefen.android.feature.shared.event.CommentLoadEvent
import com.tortefen.android.feature.shared.event.MentionEvent
import com.tortefen.android.feature.shared.event.RefreshEvent
import com.tortefen.android.feature.shared.event.RxBus
import com.tortefen.android.feature.shared.event.TabSelectEvent
import com.tortefen.android.util.PriceFormatter
import com.tortefen.network.model.content.article.ArticleComment
import com.tortefen.network.model.content.comment.Comment
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import kotlinx.android.synthetic.main.article_comment_detail.*

class ArticleCommentDetailActivity : BaseActivity() {

    private var articleId: String? = null
    private var authorId: String? = null
    private var moduleId: String? = null
    private var moduleImageUrl: String? = null
    // Starts from the "comment_count" extra. It goes up by one on a successful CommentLoadEvent
    // and down by one on a failed one, and it is handed back to the caller on back navigation.
    var commentCount = 0
    private var showKeyboardOnStart = false
    // When true, onBackPressed finishes with RESULT_OK and the count. It is set on submit and by
    // every CommentLoadEvent.
    var commentSent: Boolean = false
    // Set by CommentLoadEvent and RefreshEvent. The next tab selection empties that tab's adapter
    // and resets this flag.
    var needsRefresh: Boolean = false

    // Replaced with a new instance in subscribeEvents rather than reused, and cleared on pause and
    // on destroy.
    private var disposables = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        // The view model is created and attached before super.onCreate, so it is already set while
        // BaseActivity.onCreate runs.
        viewModel = ArticleCommentViewModel().apply { attach(this@ArticleCommentDetailActivity) }
        super.onCreate(savedInstanceState)

        setContentView(R.layout.article_comment_detail)

        // Extras must be read before setupViews, which returns early and builds nothing when
        // articleId is null.
        readIntentExtras()

        setupViews()

        if (articleId == null) {
            finish()
            return
        }

        (viewModel as ArticleCommentViewModel).loadComments(
                (viewModel as ArticleCommentViewModel).createRequest(articleId, moduleId), true)
    }

    private fun setupViews() {
        if (articleId == null) {
            return
        }
        setupToolbar()
        setupTabs()
        setupInputListeners()
    }

    // Runs after a successful send: it counts the new comment and redraws the current tab scrolled
    // to the top.
    private fun onCommentAdded() {
        commentCount += 1
        reloadCurrentList(true)
    }

    private fun readIntentExtras() {
        intent.apply {
            articleId = getStringExtra("article_id")
            authorId = getStringExtra("author_id")
            moduleId = getStringExtra("module_id")
            commentCount = getIntExtra("comment_count", 0)
            moduleImageUrl = getStringExtra("module_image_url")
            showKeyboardOnStart = getBooleanExtra("is_show_keyboard", false)
        }
    }

    private fun submitComment() {
        // A missing or empty input box sends nothing and leaves commentSent unchanged.
        if ((commentInputBox?.text?.length ?: 0) == 0) {
            return
        }
        commentSent = true

        val commentText = commentInputBox!!.editableText
        val commentJson = Comment.convertEditableToJsonString(
            commentText,
            commentInputBox.saveCommentData,
            commentInputBox.mentionedMap,
            createFollowing = false,
            appLocale = TorteFenApp.component.locale
        )
        // A null conversion result skips the request, but the keyboard is still hidden below.
        if (commentJson != null) {
            sendButton
                .submitComment(TorteFenApp.component.services.apiServiceManager, articleId!!, moduleId, commentJson)
        }
        LinkNavigator.tracker.setKeyboardVisible(false, this, commentInputBox.windowToken)
    }

    private fun setupInputListeners() {
        // Passes true only when the article's author id matches the signed-in user's id.
        commentInputBox.setAuthor(authorId == TorteFenApp.component.currentUser?.id)
        commentInputBox.setCommentChangedListener(object : CommentEditText.CommentChangedListener {
            override fun onCommentChanged(text: String) {
                sendButton.updateButtonLabel(text)
            }
        })
        sendButton.run {
            setOnClickListener { submitComment() }
            setSendListener(object : ArticleCommentSendButton.SendListener {
                // Forwards the target id and the input box's saved comment data to the view model,
                // then clears the input.
                override fun onSuccess(targetId: String?, commentId: String?, body: String?) {
                    (viewModel as ArticleCommentViewModel)
                        .sendComment(targetId.toString(), commentInputBox.saveCommentData)
                    commentInputBox.clearAfterSend()
                }

                override fun onError() {
                    Toast.makeText(this@ArticleCommentDetailActivity, R.string.failed, Toast.LENGTH_SHORT).show()
                    commentInputBox.clearAfterSend()
                }
            })
        }

        // The keyboard request is posted on the input box's handler and runs 300 ms later, so
        // windowToken is read at that point rather than during onCreate.
        if (showKeyboardOnStart) {
            commentInputBox.postDelayed({
                LinkNavigator.tracker.setKeyboardVisible(
                    true,
                    this@ArticleCommentDetailActivity,
                    commentInputBox.windowToken
                )
            }, 300)
        }
    }

    private fun setupTabs() {
        commentTabPager.run {
            // The pager needs non-null article and author ids. setupViews only reaches this point
            // once articleId is known to be non-null.
            adapter = ArticleCommentDetailViewPagerAdapter(
                    this@ArticleCommentDetailActivity,
                    viewModel as ArticleCommentViewModel,
                    articleId!!,
                    authorId!!,
                    moduleId,
                    moduleImageUrl)
        }
        commentTabLayout.run {
            setupWithViewPager(commentTabPager)
            addOnTabSelectedListener(object : TabLayout.ViewPagerOnTabSelectedListener(commentTabPager) {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    val position = tab.position
                    commentTabPager.setCurrentItem(position)
                    val list = getCommentListAt(commentTabPager.currentItem)
                    val adapter = list?.adapter as? ArticleCommentListAdapter

                    // A pending refresh empties the newly selected tab, so the empty-list check
                    // below reloads it using that tab's own request.
                    if (needsRefresh) {
                        adapter?.clear()
                        needsRefresh = false
                    }
                    // An empty tab loads its comments on first selection
                    if ((adapter?.itemCount ?: 0) == 0) (viewModel as ArticleCommentViewModel).loadComments(adapter!!.request)
                }
            })
        }
    }

    private fun updateTitle() {
        // The count is formatted by PriceFormatter and inserted into the n_comment_view_all
        // string; for example, commentCount 12 fills that placeholder with the formatted 12.
        title = String.format(getString(R.string.n_comment_view_all), PriceFormatter.format(commentCount))
    }

    private fun setupToolbar() {
        setSupportActionBar(toolbar)
        supportActionBar?.run {
            updateTitle()
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(true)
            setDisplayShowTitleEnabled(true)
            setHomeAsUpIndicator(R.drawable.ic_arrow_left_black)

            toolbar.alpha = 1f
            toolbar.setNavigationOnClickListener { onBackPressed() }
        }
    }

    private fun subscribeEvents() {
        // Clears earlier subscriptions first, so repeated onResume calls do not stack duplicate
        // handlers.
        disposeSubscriptions()
        disposables = CompositeDisposable()

        if (disposables.size() > 0) {
            return
        }
        disposables.add(RxBus.toObservable(MentionEvent::class.java).subscribe(
                 Consumer { reloadCurrentList() }, MentionEventErrorLogger))

        // On success, the pager first switches to the New tab when it is not already showing.
        // onCommentAdded, which reads the current item, then runs 300 ms later. On failure the
        // count is decremented and the list is redrawn without scrolling. For example, a count of
        // 5 becomes 6 or 4, and the title is updated in both cases.
        disposables.add(RxBus.toObservable(CommentLoadEvent::class.java).subscribe(Consumer {
            needsRefresh = true
            commentSent = true
            if (it.success) {
                if (commentTabPager.currentItem != ArticleCommentViewModel.CommentTab.indexOf(ArticleCommentViewModel.CommentTab.New)) {
                    commentTabPager.run {
                        currentItem = ArticleCommentViewModel.CommentTab.indexOf(ArticleCommentViewModel.CommentTab.New)
                        postDelayed({
                            onCommentAdded()
                        }, 300)
                    }
                } else {
                    onCommentAdded()
                }
            } else {
                commentCount -= 1
                reloadCurrentList(false)
            }
            updateTitle()
        }, CommentLoadErrorLogger))

        disposables.add(RxBus.toObservable(ArticleCommentEvent::class.java).subscribe(Consumer { setReplyTarget(it.comment) }, ArticleCommentEventErrorLogger))

        disposables.add(RxBus.toObservable(CommentDeleteEvent::class.java).subscribe(Consumer { setReplyTarget(it.comment) }, CommentDeleteErrorLogger))

        // Only marks the lists as stale; the reload happens on the next tab selection.
        disposables.add(RxBus.toObservable(RefreshEvent::class.java).subscribe(Consumer { needsRefresh = true }, RefreshEventErrorLogger))

        // Moves the pager to the position carried by the event.
        disposables.add(RxBus.toObservable(TabSelectEvent::class.java).subscribe(Consumer { commentTabPager.currentItem = it.position }, TabSelectEventErrorLogger))
    }

    private fun disposeSubscriptions() {
        disposables.clear()
    }

    // Returns the commentList RecyclerView on the pager page at index. It returns null when views
    // is null, when the page lookup yields null, or when the page has no such RecyclerView.
    fun getCommentListAt(index: Int): RecyclerView? {
        val viewPagerAdapter = commentTabPager.adapter as ArticleCommentDetailViewPagerAdapter
        val view = viewPagerAdapter.views?.get(index)
        return view?.findViewById<View>(R.id.commentList) as? RecyclerView
    }

    // Same lookup as getCommentListAt, using the pager's current item.
    fun getCurrentCommentList(): RecyclerView? {
        val viewPagerAdapter = commentTabPager.adapter as ArticleCommentDetailViewPagerAdapter
        val currentView = viewPagerAdapter.views?.get(commentTabPager.currentItem)
        return currentView?.findViewById<View>(R.id.commentList) as? RecyclerView
    }

    // Without a sent comment, default back handling runs and no result is set.
    override fun onBackPressed() {
        if (commentSent) {
            setResult(Activity.RESULT_OK, Intent().apply {
                putExtra("comment_count", commentCount)
            })
            finish()
            return
        }
        super.onBackPressed()
    }

    override fun onDestroy() {
        disposeSubscriptions()
        super.onDestroy()
    }

    // Hides the keyboard and stops event handling while the screen is not in the foreground;
    // subscriptions are rebuilt in onResume.
    override fun onPause() {
        LinkNavigator.tracker.setKeyboardVisible(false, this, commentInputBox.windowToken)
        super.onPause()
        disposeSubscriptions()
    }

    override fun onResume() {
        super.onResume()
        subscribeEvents()
    }

    // Shows either emptyView or commentList on the current page, never both. views must already be
    // populated.
    private fun setEmptyState(empty: Boolean) {
        val viewPagerAdapter = commentTabPager.adapter as ArticleCommentDetailViewPagerAdapter
        val currentView = viewPagerAdapter.views!!.get(commentTabPager.currentItem)
        currentView.findViewById<View>(R.id.emptyView).visibility =
            if (empty) View.VISIBLE else View.GONE
        currentView.findViewById<View>(R.id.commentList).visibility =
            if (empty) View.GONE else View.VISIBLE
    }

    // Does nothing while the current page's list or its adapter is missing. A null scrollToTop
    // counts as false. The scroll is posted so that it runs after notifyDataSetChanged has been
    // applied.
    private fun reloadCurrentList(scrollToTop: Boolean? = false) {
        val currentList = getCommentListAt(commentTabPager.currentItem)
        if (currentList != null && currentList.adapter != null) {
            if (currentList.adapter!!.itemCount > 0) {
                setEmptyState(false)
                currentList.adapter!!.notifyDataSetChanged()
                if (scrollToTop == true) {
                    currentList.post {
                        currentList.scrollToPosition(0)
                    }
                }
            } else {
                setEmptyState(true)
            }
        }
    }

    // A null comment is ignored; otherwise the input box is set to mention that comment's author.
    private fun setReplyTarget(comment: ArticleComment?) {
        if (comment != null) {
            commentInputBox.setMentionTarget(comment.userId, comment.userNickname)
        }
    }
}
