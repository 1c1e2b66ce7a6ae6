/*
 * Shows a hashtag feed screen with a follow button, a tabbed content pager and an optional event
 * header. It opens in one of two ways. With a feed id from createIntent, the view model first
 * resolves the hashtag, and the fetch-success subscription then builds the views, the pager and
 * the follow status. From a deep link, the hashtag is decoded into the Mavericks arguments and the
 * same setup runs at once. Old_HashtagFeedViewModel state drives the follow button and keyword
 * label, and TrendingHashtagViewModel drives the header.
 */
package com.tortefen.android.feature.feed.oldhashtag

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import app.event.EventTracker
import com.airbnb.deeplinkdispatch.DeepLink
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.UniqueOnly
import com.airbnb.mvrx.viewModel
import com.airbnb.mvrx.withState
import com.tortefen.android.analytics2.ClickHashtagFollow
import com.tortefen.android.analytics2.VisitHashtagFeed
import com.tortefen.android.binding.HashtagFeedBinding3 as HashtagFeedBinding
import com.tortefen.android.feature.main.MainActivity
import com.tortefen.android.feature.shared.ActionViewModel
import com.tortefen.android.feature.shared.components.MenuTabLayout
import com.tortefen.android.mavericks.BaseMvRxActivity
import com.tortefen.common.util.setGone
import com.tortefen.common.util.setVisible
import com.tortefen.ui.widgets.FollowButton.FollowingState
import java.net.URLDecoder

@DeepLink("android://app.example/hashtag")
class Old_HashtagFeedActivity : BaseMvRxActivity() {

    companion object Launcher {
        // The feed id is the last path segment of the URL, without its query.
        fun createIntent(context: Context, hashtagFeedUrl: String, previousScreen: String?): Intent {
            // Cuts at the first "?" and keeps the whole URL if there is none; "…/hashtag/123?ref=a"
            // gives "123". A trailing "/" leaves a blank id.
            val cleanedUrl = hashtagFeedUrl.substringBefore("?")
            val hashtagId = cleanedUrl.split("/").last()

            // A blank id, as from a URL ending in "/", opens the main screen instead of the feed.
            return if (hashtagId.isNotBlank()) {
                Intent(context, Old_HashtagFeedActivity::class.java).apply {
                    putExtra("EXTRA_HASHTAG_FEED_ID", hashtagId)
                    putExtra("previous_screen", previousScreen)
                }
            } else {
                MainActivity.createIntent(context)
            }
        }

        /**
         * Unlike createIntent, a blank id launches nothing here rather than the main screen.
         */
        fun start(context: Context, hashtagFeedUrl: String, previousScreen: String?) {
            val cleanedUrl = hashtagFeedUrl.substringBefore("?")
            val hashtagId = cleanedUrl.split("/").last()
            if (hashtagId.isNotBlank()) {
                context.startActivity(createIntent(context, hashtagFeedUrl, previousScreen))
            }
        }
    }

    /**
     * Must be assigned before onCreate, which reaches it through headerViewModel; reading it
     * unassigned throws UninitializedPropertyAccessException.
     */
    lateinit var koreFactory: ActionViewModel.ViewModelFactory

    lateinit var eventTracker: EventTracker

    /**
     * Created lazily on first access, so the deep-link branch can still place its arguments in the
     * intent before the view model reads them.
     */
    private val feedViewModel: Old_HashtagFeedViewModel by viewModel()

    private val headerViewModel: TrendingHashtagViewModel by lazy {
        ViewModelProvider(this, koreFactory).get(TrendingHashtagViewModel::class.java)
    }

    private val binding: HashtagFeedBinding by lazy {
        HashtagFeedBinding.inflate(layoutInflater)
    }

    /**
     * Stays null until setupViews runs, and setupPager does nothing while it is null, so
     * setupViews must come first.
     */
    private var viewPager: ViewPager? = null
    private var tabLayout: MenuTabLayout? = null

    private var previousScreen: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // The event header stays hidden until header data with a non-blank description arrives.
        binding.eventGroup.setGone()

        val feedId = intent.getStringExtra("EXTRA_HASHTAG_FEED_ID")
        if (!feedId.isNullOrBlank()) {
            previousScreen = intent.getStringExtra("previous_screen")
            // Setup of views, pager and follow status waits for the fetch subscription in
            // observeState.
            feedViewModel.getHashtagFromFeedId(feedId)
        } else {
            // Must run before feedViewModel is first read, because it supplies the arguments that
            // the view model's initial state is built from.
            handleDeepLink()
            setupViews()
            setupPager()
            feedViewModel.loadFollowingStatus()
        }
        observeState()

        headerViewModel.subscribeViewData {
            // A null ellipsize means the text is expanded, so a click collapses it to three
            // ellipsized lines; otherwise it expands to unlimited lines, and the label switches to
            // match.
            val seeMoreClicked: (View) -> Unit = { view ->
                if (binding.description.ellipsize == null) {
                    binding.description.maxLines = 3
                    binding.description.ellipsize = TextUtils.TruncateAt.END
                    binding.description.invalidate()
                    binding.seeMoreButton.text = "더보기"
                } else {
                    binding.description.maxLines = Int.MAX_VALUE
                    binding.description.ellipsize = null
                    binding.description.invalidate()

                    binding.seeMoreButton.text = "접기"
                }


            }
            when (it.state) {
                TrendingHashtagViewModel.TrendingHashtagFeedState.TRENDING_HASHTAG_FEED_LOAD_COMPLETE -> {
                    val hashtag = it.keywordEvent?.hashtag
                    val description = it.keywordEvent?.description

                    // Without a description the header stays hidden and the hashtag is not read.
                    if (it.keywordEvent?.description.isNullOrBlank()) {
                        binding.eventGroup.setGone()
                        return@subscribeViewData
                    }
                    binding.eventState.setVisible()
                    // Adds "#" only when it is missing: "abc" shows as "#abc", and "#abc" stays
                    // unchanged.
                    binding.titleHashtag.text = if (hashtag!!.startsWith("#")) hashtag else "#$hashtag"
                    // Collapses each run of CR and LF into a single newline, so "a\r\n\r\nb"
                    // becomes "a\nb".
                    binding.description.text = description?.replace(Regex("[\\r\\n]+"),"\n")

                    binding.seeMoreButton.setOnClickListener(seeMoreClicked)

                    binding.eventGroup.setVisible()
                }
                else -> {

                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Nothing is tracked while the hashtag is still unresolved.
        withState(feedViewModel) { state ->
            state.hashtag?.let {
                eventTracker.track(VisitHashtagFeed(it, previousScreen))
            }
        }
    }

    override fun invalidate() {
    }

    private fun handleDeepLink() {
        val isDeepLinkFlag = intent.getBooleanExtra("is_deep_link_flag", false)
        val bundle = intent.extras
        val hashtag = bundle?.getString("hashtag")

        if (isDeepLinkFlag && !hashtag.isNullOrBlank()) {
            previousScreen = bundle?.getString("previous_screen")
            // URL-decodes the hashtag, so "%23abc" becomes "#abc" and "+" becomes a space.
            intent.putExtra("mavericks:arg", HashtagFeedState.Arguments(URLDecoder.decode(hashtag, "UTF-8")))
        } else {
            finish()
        }
    }

    private fun setupPager() {
        // An adapter is attached only when both the hashtag and the pager are known.
        withState(feedViewModel) { state ->
            state.hashtag?.let { hashtag ->
                viewPager?.let { pager ->
                    pager.adapter = HashtagFeedPagerAdapter(pager.context, hashtag, supportFragmentManager)
                    tabLayout?.setupWithViewPager(pager, false)
                    pager
                }
            }
        }
    }

    private fun setupViews() {
        binding.followButton.setOnClickListener {
            // A follow click is tracked only when starting from NOT_FOLLOWING, but the toggle runs
            // in every state.
            if (binding.followButton.followingStatus == FollowingState.NOT_FOLLOWING) {
                withState(feedViewModel) { state ->
                    state.hashtag?.let {
                        eventTracker.track(ClickHashtagFollow(it))
                    }
                }
            }
            feedViewModel.toggleFollow()
        }
        binding.backButton.setOnClickListener {
            finish()
        }
        viewPager = binding.contentsPager
        tabLayout = binding.tabLayout
    }

    private fun observeState() {
        // UniqueOnly with a fixed id redelivers on restart only if the value changed; a null value
        // leaves the button in its current state.
        feedViewModel.selectSubscribe(HashtagFeedState::isFollowing, UniqueOnly("hashtag_following")) { isFollowing ->
            if (isFollowing != null) {
                binding.followButton.followingStatus =
                if (isFollowing) {
                    FollowingState.FOLLOWING
                } else {
                    FollowingState.NOT_FOLLOWING
                }
            }
        }
        feedViewModel.selectSubscribe(HashtagFeedState::hashtag, UniqueOnly("hashtag")) { hashtag ->
            if (hashtag != null) {
                binding.keyword.text = if (hashtag.startsWith("#")) hashtag else "#$hashtag"
            }
        }
        // On success, runs the setup that the feed-id branch of onCreate deferred, then tracks the
        // visit with the resolved hashtag.
        feedViewModel.selectSubscribe(HashtagFeedState::fetchHashtagKeyword, UniqueOnly("fetch")) { fetch ->
            if (fetch is Success) {
                setupViews()
                setupPager()
                feedViewModel.loadFollowingStatus()

                eventTracker.track(VisitHashtagFeed(fetch().data.hashtag, previousScreen))
            }
        }
    }
}
