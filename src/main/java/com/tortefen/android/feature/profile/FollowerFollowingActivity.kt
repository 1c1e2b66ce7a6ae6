/*
 * Shows a user's followers and followings as two swipeable tabs whose titles carry the counts.
 * Launcher.start packs the user id, nickname, starting counts, focus flag and previous screen into
 * the intent. onCreate checks the id, creates and subscribes one fetcher per list, then installs
 * the pager adapter seeded with the intent counts and links the tab layout. When a fetcher reports
 * LOAD_USERS_COMPLETE, its total replaces the adapter's count and the matching tab title is
 * rebuilt.
 */
package com.tortefen.android.feature.profile

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import com.tortefen.android.R
import com.tortefen.android.analytics.ScreenType
import com.tortefen.android.binding.ActivityFollowerFollowingBinding
import com.tortefen.android.feature.shared.InjectedActivity
import com.tortefen.android.kore.getKoreViewModel
import com.tortefen.android.twitter.FormatUtils
import com.tortefen.common.IdUtils

class FollowerFollowingActivity : InjectedActivity() {

    /**
     * Null when the launching intent carried no previous screen; passed to both tab fragments.
     */
    private val previousScreenLazy: String? by lazy {
        intent.getStringExtra(EXTRA_PREVIOUS_SCREEN)
    }

    private val bindingLazy: ActivityFollowerFollowingBinding by lazy {
        ActivityFollowerFollowingBinding.inflate(layoutInflater)
    }

    private val binding: ActivityFollowerFollowingBinding
        get() = bindingLazy

    private val previousScreen: String?
        get() = previousScreenLazy

    /**
     * Assigned in onCreate only after the user id check passes; when the activity finishes early
     * they stay unset and reading them throws.
     */
    lateinit var followingsViewModel: FollowingListFetcher

    lateinit var followersViewModel: FollowerListFetcher

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // -1 marks a missing id; the activity closes before any view or fetcher is set up.
        val userId = intent.getIntExtra(EXTRA_INT_USER_ID, -1)
        if (userId == -1) {
            finish()
            return
        }

        setContentView(binding.root)

        // Both fetchers get the same user id as a string, e.g. 42 becomes "42".
        followersViewModel = getKoreViewModel(FollowerListFetcher::class.java).also {
            it.apiServiceManager = apiServiceManager
            it.userId = userId.toString()

            it.subscribeViewData(
                subscriber = { viewData ->
                    when (viewData.state) {
                        UserListPresenter.State.LOAD_USERS_COMPLETE -> {
                            // The safe cast yields null until the adapter is installed below, so
                            // an early result updates nothing.
                            val adapter = binding.viewPager.adapter as? FollowerPagerAdapter
                            adapter?.setFollowersCount(viewData.usersTotal)
                            // Only the follower tab's title is refreshed, and only when that tab
                            // has a TextView custom view.
                            binding.tabLayout.getTabAt(FollowTab.Follower.ordinal)
                                ?.customView
                                ?.let { it as? TextView }
                                ?.text = adapter?.getPageTitle(FollowTab.Follower.ordinal)
                        }
                        else -> {
                        }
                    }
                }
            )
        }

        followingsViewModel = getKoreViewModel(FollowingListFetcher::class.java).also {
            it.apiServiceManager = apiServiceManager
            it.userId = userId.toString()

            it.subscribeViewData(
                subscriber = { viewData ->
                    when (viewData.state) {
                        UserListPresenter.State.LOAD_USERS_COMPLETE -> {
                            val adapter = binding.viewPager.adapter as? FollowerPagerAdapter
                            adapter?.setFollowingsCount(viewData.usersTotal)
                            binding.tabLayout.getTabAt(FollowTab.Following.ordinal)
                                ?.customView
                                ?.let { it as? TextView }
                                ?.text = adapter?.getPageTitle(FollowTab.Following.ordinal)
                        }
                        else -> {
                        }
                    }
                }
            )
        }

        // Starts from the intent counts, defaulting to 0, so titles show a number before the
        // fetchers answer.
        binding.viewPager.adapter =
            FollowerPagerAdapter().apply {
                setFollowersCount(intent.getIntExtra(EXTRA_INT_FOLLOWERS_COUNT, 0))
                setFollowingsCount(intent.getIntExtra(EXTRA_INT_FOLLOWINGS_COUNT, 0))
            }

        with(binding.tabLayout) {
            // Called after the adapter is set so the tabs are built from its page titles.
            setupWithViewPager(binding.viewPager)
            // Posted so the switch to the following tab runs after the current setup work
            // finishes.
            post {
                if (intent.getBooleanExtra(EXTRA_BOOLEAN_FOCUS_FOLLOWING, false)) {
                    binding.viewPager.currentItem = FollowTab.Following.ordinal
                }
            }
        }

        binding.toolbar.apply {
            setNavigationOnClickListener { finish() }
            title = intent.getStringExtra(EXTRA_STRING_USER_NICKNAME)
        }
    }

    /**
     * Inner so it can reach supportFragmentManager, previousScreen and getString; with this
     * behavior only the visible tab's fragment is resumed.
     */
    inner class FollowerPagerAdapter :
        FragmentPagerAdapter(supportFragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        private var followersCount: Int = 0
        private var followingsCount: Int = 0

        override fun getCount(): Int {
            // One page per FollowTab entry, so two.
            return FollowTab.values().size
        }

        override fun getItem(position: Int): Fragment {
            return when (position) {
                FollowTab.Follower.ordinal -> FollowersFragment.newInstance(
                    previousScreen,
                    ScreenType.PROFILE_FOLLOWER.screenName
                )
                FollowTab.Following.ordinal -> FollowingsFragment.newInstance(
                    previousScreen,
                    ScreenType.PROFILE_FOLLOWING.screenName
                )
                else -> Fragment()
            }
        }

        /**
         * Each title is the localized label, a space, and the count run through
         * FormatUtils.formatNumber; positions outside FollowTab get an empty title.
         */
        override fun getPageTitle(position: Int): CharSequence {
            return when (position) {
                FollowTab.Follower.ordinal -> "${getString(R.string.followers)} ${FormatUtils.formatNumber(
                    followersCount
                )}"
                FollowTab.Following.ordinal -> "${getString(R.string.following)} ${FormatUtils.formatNumber(
                    followingsCount
                )}"
                else -> IdUtils.empty()
            }
        }

        /**
         * 팔로워 수를 설정해준다.
         *
         * @param count 팔로워 수
         */
        fun setFollowersCount(count: Int) {
            // Only stores the value; the tab text changes only when a caller asks getPageTitle
            // again, as the subscriptions in onCreate do.
            followersCount = count
        }

        /**
         * 팔로잉 수를 설정해준다.
         *
         * @param count 팔로잉 수
         */
        fun setFollowingsCount(count: Int) {
            followingsCount = count
        }
    }

    /**
     * Ordinals are the pager positions, Follower 0 and Following 1, so reordering swaps the tabs
     * and their titles.
     */
    enum class FollowTab {
        Follower, Following
    }

    companion object Launcher {
        private const val EXTRA_INT_USER_ID = "EXTRA_INT_USER_ID"
        private const val EXTRA_STRING_USER_NICKNAME = "EXTRA_STRING_USER_NICKNAME"
        private const val EXTRA_INT_FOLLOWERS_COUNT = "EXTRA_INT_FOLLOWERS_COUNT"
        private const val EXTRA_INT_FOLLOWINGS_COUNT = "EXTRA_INT_FOLLOWINGS_COUNT"
        private const val EXTRA_BOOLEAN_FOCUS_FOLLOWING = "EXTRA_BOOLEAN_FOCUS_FOLLOWING"
        private const val EXTRA_PREVIOUS_SCREEN = "EXTRA_PREVIOUS_SCREEN"

        /**
         * focusFollowing defaults to false, opening on the follower tab; previousScreen may be
         * null.
         */
        fun start(
            context: Context,
            userId: Int,
            userNickname: String,
            followersCount: Int,
            followingsCount: Int,
            focusFollowing: Boolean = false,
            previousScreen: String?
        ) {
            Intent(context, FollowerFollowingActivity::class.java).also {
                it.putExtra(EXTRA_INT_USER_ID, userId)
                it.putExtra(EXTRA_STRING_USER_NICKNAME, userNickname)
                it.putExtra(EXTRA_INT_FOLLOWERS_COUNT, followersCount)
                it.putExtra(EXTRA_INT_FOLLOWINGS_COUNT, followingsCount)
                it.putExtra(EXTRA_BOOLEAN_FOCUS_FOLLOWING, focusFollowing)
                it.putExtra(EXTRA_PREVIOUS_SCREEN, previousScreen)
            }.also {
                ContextCompat.startActivity(context, it, null)
            }
        }
    }
}
