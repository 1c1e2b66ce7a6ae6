/*
 * Shows a paged list of featured users to follow during onboarding, with a mission bar and an
 * instruction that track how many follows remain, and a reward button once none do. The activity
 * sends actions to OnboardingViewModel and redraws its views from each state the view model emits.
 * Actions come from three places: onCreate and the endless scroll listener load users, each follow
 * toggle reloads mission progress, and the reward button requests the reward. The state
 * subscription starts when viewModel is first read and is cleared in onDestroy.
 */
package com.tortefen.android.feature.onboarding

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.tracking.TrackerHolder
import com.tortefen.android.feature.shared.BaseViewHolder
import com.tortefen.android.R
import com.tortefen.android.analytics.ScreenType
import com.tortefen.android.analytics2.ClickOnboardingRecomGoFollowingFeedEvent
import com.tortefen.android.analytics2.ClickOnboardingRecomReward
import com.tortefen.android.analytics2.ClickOnboardingRecomUserFollowEvent
import com.tortefen.android.binding.FeaturedUserListBinding
import com.tortefen.android.binding.ItemOnboardingFeaturedUserBinding
import com.tortefen.android.di.BaseDiActivity
import com.tortefen.android.repository.OnboardingRepository
import com.tortefen.android.shared.utils.IntentHelpers
import com.tortefen.android.widget.recyclerview.EndlessScrollListener
import com.tortefen.android.twitter.FormatUtils.formatNumber
import com.tortefen.common.util.inflate64
import com.tortefen.common.util.startDeepLinkActivity
import com.tortefen.network.model.onboarding.OnboardingFeaturedUsers.FeaturedUser
import com.tortefen.network.model.user.User
import javax.inject.Inject

class FeaturedUserListActivity : BaseDiActivity() {

    /**
     * Starts the screen with no extras or options; the screen loads all of its own data.
     */
    companion object Launcher {
        fun launch(context: Context) {
            ContextCompat.startActivity(context, Intent(context, FeaturedUserListActivity::class.java), null)
        }
    }

    @Inject
    lateinit var onboardingRepository: OnboardingRepository

    /**
     * Shared between onCreate, which attaches it to the list, and the USERS_LOADED branch, which
     * resets it.
     */
    private val scrollListener = ScrollListener()
    private val binding by lazy { FeaturedUserListBinding.inflate(layoutInflater) }
    private val disposables = io.reactivex.disposables.CompositeDisposable()
    /**
     * Lazy, so the repository hand-off and the state subscription happen on the first read.
     * ViewModelProvider returns the same view model to a recreated activity, so each new instance
     * sets the repository and subscribes again.
     */
    private val viewModel by lazy {
        ViewModelProvider(this).get(OnboardingViewModel::class.java).apply {
            this.onboardingRepository = this@FeaturedUserListActivity.onboardingRepository
            // The returned disposable is kept so that onDestroy can stop callbacks from reaching
            // this activity's views.
            disposables.add(subscribeViewData { viewData ->
                when (viewData.state) {
                    OnboardingViewModel.OnboardingState.LOADING_USERS -> {
                        binding.progressBar.visibility = View.VISIBLE
                    }

                    OnboardingViewModel.OnboardingState.USERS_LOADED -> {
                        // Only a fresh load resets the scroll listener; appended pages in the
                        // branch below leave it as it is.
                        scrollListener.reset()
                        binding.progressBar.visibility = View.GONE
                        (binding.featuredUsers.adapter as FeaturedUsersAdapter).submitItems(viewData.users)
                        binding.missionProgress.progressRate = viewData.missionProgressRate
                        updateInstruction(
                            viewData.missionProgressRate,
                            viewData.missionTargetCount,
                            viewData.missionReward
                        )
                    }

                    // submitItems replaces the adapter's list outright, so after another page the
                    // list shows exactly viewData.users.
                    OnboardingViewModel.OnboardingState.USERS_LOADED_MORE -> {
                        (binding.featuredUsers.adapter as FeaturedUsersAdapter).submitItems(viewData.users)
                    }

                    // Only hides the spinner; the list keeps whatever it showed before.
                    OnboardingViewModel.OnboardingState.USERS_LOAD_FAILED -> {
                        binding.progressBar.visibility = View.GONE
                    }

                    // Follow toggles end up here: only the bar and the instruction change, and the
                    // list is left alone.
                    OnboardingViewModel.OnboardingState.MISSION_PROGRESS_LOADED -> {
                        binding.missionProgress.progressRate = viewData.missionProgressRate
                        updateInstruction(
                            viewData.missionProgressRate,
                            viewData.missionTargetCount,
                            viewData.missionReward
                        )
                    }

                    OnboardingViewModel.OnboardingState.REWARD_REQUESTED -> {
                        // show participate effect
                        Rect().apply {
                            // The button's on-screen bounds are read before the button is hidden
                            // at the end of this branch, because a GONE view has no visible
                            // rectangle. The particle effect is anchored on these bounds.
                            binding.rewardButton.getGlobalVisibleRect(this)
                            ParticleEffectActivity.launch(
                                this@FeaturedUserListActivity,
                                anchorBounds = this
                            )
                        }
                        binding.rewardButton.visibility = View.GONE
                        // The reward button is swapped for the following-feed card, whose shortcut
                        // button is wired in onCreate.
                        binding.followingFeedNavigationCard.visibility = View.VISIBLE
                    }

                    else -> Unit
                }
            })
        }
    }

    /**
     * Chooses the instruction text, and whether the reward button and glitter show, from how many
     * follows remain. For example, a target of 3 with rate 0f shows the follow instruction with 3,
     * and the same target with rate 0.4 shows the in-progress text with 3. A target of 0 or below
     * shows the reward text with missionReward.
     */
    private fun updateInstruction(missionProgressRate: Float, missionTargetCount: Int, missionReward: Int) {
        when {
            missionTargetCount <= 0 -> {
                // mission completed
                binding.instruction.text = getString(R.string.onboarding_get_reward, missionReward)
                binding.rewardButton.visibility = View.VISIBLE
                binding.instructionGlitters.visibility = View.VISIBLE
            }

            missionTargetCount == 1 -> {
                // last one to follow
                binding.instruction.text = getString(R.string.onboarding_user_follow_last_one_instruction)
                binding.rewardButton.visibility = View.GONE
                binding.instructionGlitters.visibility = View.INVISIBLE
            }

            else -> {
                // follow more
                binding.instruction.text = getString(
                    if (missionProgressRate == 0f) {
                        R.string.onboarding_user_follow_instruction
                    } else {
                        R.string.onboarding_user_follow_in_progress_instruction
                    },
                    missionTargetCount
                )
                binding.rewardButton.visibility = View.GONE
                binding.instructionGlitters.visibility = View.INVISIBLE
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        binding.featuredUsers.apply {
            adapter = FeaturedUsersAdapter()
            addOnScrollListener(scrollListener)
        }
        binding.toolbar.setNavigationOnClickListener { finish() }
        // Tracks the tap, then asks for the reward; the REWARD_REQUESTED state plays the effect
        // and swaps in the feed card.
        binding.rewardButton.setOnClickListener {
            TrackerHolder.getEventTracker().track(ClickOnboardingRecomReward())
            viewModel.dispatch(OnboardingViewModel.OnboardingAction.RequestReward)
        }
        binding.followingFeedShortcutButton.setOnClickListener {
            TrackerHolder.getEventTracker().track(ClickOnboardingRecomGoFollowingFeedEvent())
            startDeepLinkActivity("stsh://feed/following")
        }

        // This is the first read of viewModel, so the subscription starts here. It must come after
        // setContentView and the adapter assignment, because the handlers cast the list's adapter
        // and write to the bound views.
        viewModel.dispatch(OnboardingViewModel.OnboardingAction.LoadFeaturedUsers)
    }

    /**
     * Clearing before super stops state callbacks from touching this activity's views after it is
     * destroyed.
     */
    override fun onDestroy() {
        disposables.clear()
        super.onDestroy()
    }

    /**
     * Each time the endless listener asks for more, the next page is requested through the view
     * model.
     */
    private inner class ScrollListener : EndlessScrollListener() {
        override fun onLoadMore() {
            viewModel.dispatch(OnboardingViewModel.OnboardingAction.LoadMoreUsers)
        }
    }

    /**
     * Declared inner so that its view holders can read items and reach the activity's viewModel
     * and getString.
     */
    internal inner class FeaturedUsersAdapter : RecyclerView.Adapter<BaseViewHolder<FeaturedUser>>() {
        var items: List<FeaturedUser> = emptyList()
            private set

        override fun getItemCount(): Int = items.size

        override fun onBindViewHolder(holder: BaseViewHolder<FeaturedUser>, position: Int) {
            // getOrNull leaves a holder unbound for a position past the end of the list instead of
            // throwing.
            items.getOrNull(position)?.let { holder.bind(it) }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FeaturedUserViewHolder {
            return FeaturedUserViewHolder(parent)
        }

        fun submitItems(items: List<FeaturedUser>) {
            this.items = items
            // A full refresh: every visible row is bound again from the new list.
            notifyDataSetChanged()
        }

        inner class FeaturedUserViewHolder(val view: ViewGroup) :
            BaseViewHolder<FeaturedUser>(
                view.inflate64(R.layout.item_onboarding_featured_user)
                    .apply {
                        /**
                         * Rows span the list's width and size to their content.
                         */
                        layoutParams = RecyclerView.LayoutParams(
                            RecyclerView.LayoutParams.MATCH_PARENT,
                            RecyclerView.LayoutParams.WRAP_CONTENT
                        )
                    }
            ) {
            private val binding = ItemOnboardingFeaturedUserBinding.bind(this.itemView)
            private val profileImage = binding.profileImage
            private val nickname = binding.nickname
            private val officialBadge = binding.officialBadge
            private val followerCount = binding.followerCount
            private val followButton = binding.followButton

            init {
                itemView.setOnClickListener {
                    // adapterPosition is -1 when the holder has no current position; getOrNull
                    // turns that into a no-op, and the return below does the same for a user
                    // without an id.
                    items.getOrNull(adapterPosition)?.let { item ->
                        val id = item.id ?: return@setOnClickListener
                        IntentHelpers.NavigationActions.openUserProfileById(
                            this.view.context,
                            id.toInt(),
                            ScreenType.HOT_FEED.screenName
                        )
                    }
                }
                // Any toggle, follow or unfollow, reloads mission progress so the bar and
                // instruction stay in step; only a new follow is tracked.
                followButton.setOnFollowingChanged { _, isFollowing ->
                    if (isFollowing) {
                        TrackerHolder.getEventTracker().track(ClickOnboardingRecomUserFollowEvent())
                    }
                    viewModel.dispatch(OnboardingViewModel.OnboardingAction.LoadMissionProgress)
                }
            }

            @SuppressLint("SetTextI18n")
            override fun bind(item: FeaturedUser) {
                // Posted so the image loads after layout, when profileImage has its measured width
                // and height for the resized picture URL; before layout both are 0.
                itemView.post {
                    com.bumptech.glide.Glide.with(itemView)
                        .load(item.profilePicture?.getResizeUrl(profileImage.width, profileImage.height))
                        .apply(com.bumptech.glide.request.RequestOptions.circleCropTransform())
                        .transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade())
                        .into(profileImage)
                }
                nickname.text = item.nickname
                officialBadge.visibility = if (item.isOfficial) {
                    View.VISIBLE
                } else {
                    // INVISIBLE keeps the badge's space, so rows line up with or without it.
                    View.INVISIBLE
                }
                // The followers label, then the formatted count, joined by one space.
                followerCount.text = "${getString(R.string.followers)} ${formatNumber(item.followersCount)}"
                // bind requires item.id to be non-null, so a user without one shows no follow
                // button.
                val id = item.id
                followButton.visibility = if (id == null) View.INVISIBLE else View.VISIBLE
                if (id != null) followButton.bind(
                    User(
                        id = id.toInt(),
                        nickname = item.nickname,
                        isOfficial = item.isOfficial,
                        followersCount = item.followersCount,
                        profilePicture = item.profilePicture
                    ),
                    null,
                    null
                )
            }
        }
    }
}
