/*
 * Shows a user's followers and followings as two pager tabs whose titles carry counts. start packs
 * the user id, nickname, counts, tab focus and previous screen into extras, and onCreate reads
 * them back. A FollowerListFetcher supplies the follower total, and UserStore's state flow
 * supplies the following total. Each source writes the adapter's count field and then redraws that
 * tab's title.
 */
package com.tortefen.android.feature.profile.mypage

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.lifecycleScope
import app.user.store.UserStore
import com.tortefen.android.R
import com.tortefen.android.analytics.ScreenType
import com.tortefen.android.binding.ActivityFollowerFollowingBinding
import com.tortefen.android.feature.profile.FollowerListFetcher
import com.tortefen.android.feature.profile.FollowersFragment
import com.tortefen.android.feature.profile.UserListPresenter
import com.tortefen.android.api.ApiServiceManager
import com.tortefen.android.kore.getKoreViewModel
import com.tortefen.android.mavericks.BaseMvRxActivity
import com.tortefen.android.twitter.FormatUtils
import com.tortefen.common.IdUtils
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class MyUnifiedFollowActivity : BaseMvRxActivity() {
  /**
   * Ordinals serve as both pager positions and tab indices, so Follower is 0 and Following is 1;
   * reordering the entries swaps pages and titles.
   */
  internal enum class FollowTab {
    Follower,
    Following
  }

  @Inject internal lateinit var apiServiceManager: ApiServiceManager
  @Inject internal lateinit var userStore: UserStore
  private lateinit var userFollowerKore: FollowerListFetcher

  private val binding by lazy {
    ActivityFollowerFollowingBinding.inflate(layoutInflater)
  }
  /**
   * Read from the intent on first use in getItem; null when the extra is absent.
   */
  private val previousScreen by lazy {
    intent.getStringExtra(EXTRA_PREVIOUS_SCREEN)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // -1 is the default for a missing extra, so a launch without a user id, or with -1, finishes
    // before any view is set.
    val userId = intent.getIntExtra(EXTRA_INT_USER_ID, -1)
    if (userId == -1) {
      finish()
      return
    }
    setContentView(binding.root)

    // The fetcher's manager and id are assigned before subscribing; the id goes in as a string,
    // e.g. 42 becomes "42".
    userFollowerKore = getKoreViewModel(FollowerListFetcher::class.java)
    userFollowerKore.apiServiceManager = apiServiceManager
    userFollowerKore.userId = userId.toString()
    // A completed load carries the follower total, and the Follower tab's title is redrawn.
    userFollowerKore.subscribeViewData { viewData: UserListPresenter.ViewData ->
      when (viewData.state) {
        UserListPresenter.State.LOAD_USERS_COMPLETE -> {
          (binding.viewPager.adapter as? FollowPagerAdapter)?.followersCount = viewData.usersTotal
          (binding.tabLayout.getTabAt(FollowTab.Follower.ordinal)?.customView as? TextView)?.text =
            (binding.viewPager.adapter as? FollowPagerAdapter)?.getPageTitle(FollowTab.Follower.ordinal)
        }
        else -> {
        }
      }
    }

    // Example: 10 own followings and 3 brand followings give 13; a null brand count adds 0; a null
    // own count gives 0 whatever the brand count.
    userStore.stateFlow
      .onEach { state ->
        val user = state.user
        // Following count is only shown when the user's own following count is known.
        (binding.viewPager.adapter as? FollowPagerAdapter)?.followingsCount =
          user?.userFollowingCount?.let { it + (user.brandFollowingCount ?: 0) } ?: 0
        (binding.tabLayout.getTabAt(FollowTab.Following.ordinal)?.customView as? TextView)?.text =
          (binding.viewPager.adapter as? FollowPagerAdapter)?.getPageTitle(FollowTab.Following.ordinal)
      }
      .launchIn(lifecycleScope)

    // Until this assignment the as? casts above yield null, so any count update arriving earlier
    // is skipped; these intent counts, default 0, are the starting values.
    binding.viewPager.adapter = FollowPagerAdapter().apply {
      followersCount = intent.getIntExtra(EXTRA_INT_FOLLOWERS_COUNT, 0)
      followingsCount = intent.getIntExtra(EXTRA_INT_FOLLOWINGS_COUNT, 0)
    }
    binding.tabLayout.setupWithViewPager(binding.viewPager)
    // Posted to the tab layout's queue, so the switch to Following runs after onCreate returns
    // rather than during setup.
    binding.tabLayout.post {
      val focusFollowing = intent.getBooleanExtra(EXTRA_BOOLEAN_FOCUS_FOLLOWING, false)
      if (focusFollowing) {
        binding.viewPager.currentItem = FollowTab.Following.ordinal
      }
    }

    binding.toolbar.run {
      setNavigationOnClickListener { finish() }
      title = intent.getStringExtra(EXTRA_STRING_USER_NICKNAME)
    }
  }

  /**
   * Empty: the view is updated by the subscriptions in onCreate, not from a state render.
   */
  override fun invalidate() {}

  /**
   * Inner so it can read previousScreen and getString; with this behavior only the shown page's
   * fragment is resumed.
   */
  inner class FollowPagerAdapter :
    FragmentPagerAdapter(supportFragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    var followersCount: Int = 0
    var followingsCount: Int = 0

    override fun getCount(): Int {
      return FollowTab.values().size
    }

    override fun getItem(position: Int): Fragment {
      return when (position) {
        FollowTab.Follower.ordinal -> FollowersFragment.newInstance(
          previousScreen,
          ScreenType.MY_PAGE_FOLLOWER.screenName
        )
        FollowTab.Following.ordinal -> MyFollowingsFragment.newInstance(previousScreen)
        else -> Fragment()
      }
    }

    /**
     * A title is the label, a space and the formatted count, e.g. followersCount 1200 gives the
     * followers string followed by FormatUtils.formatNumber(1200).
     */
    override fun getPageTitle(position: Int): CharSequence {
      return when (position) {
        FollowTab.Follower.ordinal ->
          "${getString(R.string.followers)} ${FormatUtils.formatNumber(followersCount)}"
        FollowTab.Following.ordinal ->
          "${getString(R.string.following)} ${FormatUtils.formatNumber(followingsCount)}"
        else -> IdUtils.empty()
      }
    }
  }

  internal companion object Launcher {
    private const val EXTRA_INT_USER_ID = "EXTRA_INT_USER_ID"
    private const val EXTRA_STRING_USER_NICKNAME = "EXTRA_STRING_USER_NICKNAME"
    private const val EXTRA_INT_FOLLOWERS_COUNT = "EXTRA_INT_FOLLOWERS_COUNT"
    private const val EXTRA_INT_FOLLOWINGS_COUNT = "EXTRA_INT_FOLLOWINGS_COUNT"
    private const val EXTRA_BOOLEAN_FOCUS_FOLLOWING = "EXTRA_BOOLEAN_FOCUS_FOLLOWING"
    private const val EXTRA_PREVIOUS_SCREEN = "EXTRA_PREVIOUS_SCREEN"

    /**
     * previousScreen may be null; the activity then reads null back and passes it to both
     * fragments.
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
      val intent = Intent(context, MyUnifiedFollowActivity::class.java).apply {
        putExtra(EXTRA_INT_USER_ID, userId)
        putExtra(EXTRA_STRING_USER_NICKNAME, userNickname)
        putExtra(EXTRA_INT_FOLLOWERS_COUNT, followersCount)
        putExtra(EXTRA_INT_FOLLOWINGS_COUNT, followingsCount)
        putExtra(EXTRA_BOOLEAN_FOCUS_FOLLOWING, focusFollowing)
        putExtra(EXTRA_PREVIOUS_SCREEN, previousScreen)
      }
      ContextCompat.startActivity(context, intent, null)
    }
  }
}
