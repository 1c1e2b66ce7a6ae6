/*
 * Shows a style's comments in two pager tabs and posts new comments and replies. onCreate reads
 * the style id and closes the screen without one, attaches the view model and builds one tab per
 * sort order. Each tab loads its first page the first time it is selected; the opening tab loads
 * once the pager has laid out. Two RxBus streams drive the screen: a mention sets the reply target
 * and fills the field, and a changed item redraws the current list. submit posts a comment or a
 * reply and hands the server's result to the view model.
 */
package com.tortefen.android.feature.feed.comment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.config.FeatureChecker
import app.event.EventTracker
import app.user.store.UserStore
import com.google.gson.JsonArray
import com.tortefen.android.R
import com.tortefen.android.binding.CommentDetailBinding
import com.tortefen.android.config.RemoteConfigManager
import com.tortefen.android.feature.feed.comment.CommentViewModel.SortOrder
import com.tortefen.android.feature.shared.InjectedActivity
import com.tortefen.android.feature.shared.events.CommentItemChanged
import com.tortefen.android.feature.shared.events.CommentMentioned
import com.tortefen.android.twitter.RxBus
import com.tortefen.network.model.content.comment.Comment
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy

/**
 * The comments of a style, in a Latest and a Useful tab, with the field that writes a comment or a
 * reply. Opened from the feeds and by stsh://style/{style_id}/comments.
 */
class CommentDetailActivity : InjectedActivity() {

    lateinit var eventTracker: EventTracker
    lateinit var logger: FeatureChecker
    lateinit var appPreferences: RemoteConfigManager
    lateinit var userStore: UserStore

    private lateinit var binding: CommentDetailBinding
    private val viewModel = CommentViewModel()
    private val disposables = CompositeDisposable()

    private lateinit var styleId: String
    /**
     * Set to 0 when the extra is missing or is not a number. It is compared with the user's id to
     * mark the writer as the style's author.
     */
    private var authorId = 0
    /**
     * The comment that the next submit replies to. A mention sets it, and a successful post clears
     * it.
     */
    private var replyTarget: Comment? = null

    val currentCommentList: RecyclerView?
        get() = getCommentList(binding.commentTabPager.currentItem)

    /**
     * The list of the tab at [index], or null while that tab's page is not made yet.
     */
    fun getCommentList(index: Int): RecyclerView? =
        (binding.commentTabPager.adapter as? CommentPagerAdapter)?.pages?.getOrNull(index)?.findViewById(R.id.commentList)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without a style id there is nothing to load, so the screen closes and onCreate returns
        // before any view is built.
        styleId = intent.getStringExtra(EXTRA_STYLE_ID) ?: run {
            finish()
            return
        }
        authorId = intent.getStringExtra(EXTRA_STYLE_AUTHOR_ID)?.toIntOrNull() ?: 0
        viewModel.attach(this)
        setListener(viewModel)

        binding = CommentDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.toolbar.setNavigationOnClickListener { finish() }
        title = getString(R.string.comment)

        val adapter = CommentPagerAdapter(this, viewModel, styleId, intent.getStringExtra(EXTRA_STYLE_TYPE), authorId) { comment ->
            viewModel.notifyCommentSelected(comment)
        }
        binding.commentTabPager.adapter = adapter
        binding.tabLayout.setupWithViewPager(binding.commentTabPager)
        binding.commentTabPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) = loadFirstPage(position)
        })
        // Posted so the pager has built its pages first; before then getCommentList returns null
        // and loadFirstPage would do nothing. Tabs selected later load through onPageSelected.
        binding.commentTabPager.post { loadFirstPage(binding.commentTabPager.currentItem) }

        // With no user signed in, the comparison is false, so the field is not set up for the
        // author.
        binding.commentField.setAuthor(userStore.state.user?.id == authorId)
        binding.commentField.onClickSubmitButton = { json, isInformative, markUp -> submit(json, isInformative, markUp) }
        disposables += RxBus.getInstance().toObservable().ofType(CommentMentioned::class.java)
            .subscribe {
                replyTarget = it.comment
                // A missing author id or nickname is passed as empty text.
                binding.commentField.addMention(it.comment.authorId.orEmpty(), it.comment.authorNickname.orEmpty())
            }
        // A comment added or deleted in the list shown (CommentViewModel) redraws that list.
        disposables += RxBus.getInstance().toObservable().ofType(CommentItemChanged::class.java)
            .subscribe { currentCommentList?.adapter?.notifyDataSetChanged() }
        viewModel.loadCommentCount(styleId)
    }

    /**
     * A tab loads its first page when it is first shown; pages after it come by scrolling.
     */
    private fun loadFirstPage(position: Int) {
        val list = getCommentList(position) ?: return
        // A list that already has rows was loaded before, so selecting its tab again does not
        // reload it.
        if ((list.adapter?.itemCount ?: 0) > 0) return
        // A position equal to Latest's index loads the reply URL; any other position loads the
        // informative URL.
        viewModel.loadComments(
            if (position == SortOrder.indexOf(SortOrder.Latest)) viewModel.getReplyUrl(styleId) else viewModel.getInformativeUrl(styleId)
        )
    }

    private fun submit(json: String, isInformative: Boolean, markUp: JsonArray) {
        // Read once, so the request and its callback both use the target that was set at submit
        // time, even if a mention changes replyTarget in the meantime.
        val parent = replyTarget
        binding.commentField.showProgress()
        val request = if (parent == null) {
            apiServiceManager.writeStyleComment(styleId, json.toByteArray())
        } else {
            // For example, replying to comment 12 whose parentId is 5 posts under 5, and replying
            // to comment 5 with no parentId also posts under 5.
            apiServiceManager.replyStyleComment(styleId, parent.parentId ?: parent.id, json.toByteArray())
        }
        // On success the field goes back to its label, the reply target is dropped, the Latest tab
        // is selected and the view model adds the new comment under the same parent id the request
        // used. On error the field is restored and a toast is shown, but replyTarget is kept for
        // another try.
        disposables += request.observeOn(AndroidSchedulers.mainThread()).subscribeBy(
            onSuccess = {
                binding.commentField.showLabel()
                replyTarget = null
                binding.commentTabPager.currentItem = SortOrder.indexOf(SortOrder.Latest)
                viewModel.addComment(it.data, isInformative, markUp, parent?.let { p -> p.parentId ?: p.id })
            },
            onError = {
                binding.commentField.showLabel()
                Toast.makeText(this, R.string.failed, Toast.LENGTH_SHORT).show()
            }
        )
    }

    override fun onDestroy() {
        // Drops pending posts and both RxBus subscriptions.
        disposables.clear()
        super.onDestroy()
    }

    companion object {
        private const val EXTRA_STYLE_ID = "style_id"
        private const val EXTRA_STYLE_AUTHOR_ID = "style_author_id"
        private const val EXTRA_STYLE_TYPE = "style_type"
        private const val EXTRA_COMMENT_COUNT = "comment_count"
        private const val EXTRA_PREVIOUS_SCREEN = "previous_screen"

        /**
         * The extras carry the names of the deep link's parameters, so both ways in read the same.
         */
        @JvmStatic
        fun start(context: Context, styleId: String, authorId: Int?, commentCount: Int, currentScreen: String?, styleType: String?) {
            // The author id is sent as a string and read back with toIntOrNull.
            context.startActivity(
                Intent(context, CommentDetailActivity::class.java)
                    .putExtra(EXTRA_STYLE_ID, styleId)
                    .putExtra(EXTRA_STYLE_AUTHOR_ID, authorId?.toString())
                    .putExtra(EXTRA_COMMENT_COUNT, commentCount)
                    .putExtra(EXTRA_PREVIOUS_SCREEN, currentScreen)
                    .putExtra(EXTRA_STYLE_TYPE, styleType)
            )
        }

        /**
         * Same as start, under the other name, for Java callers.
         */
        @JvmStatic
        fun startActivity(context: Context, styleId: String, authorId: Int?, commentCount: Int, currentScreen: String?, styleType: String?) =
            start(context, styleId, authorId, commentCount, currentScreen, styleType)
    }
}
