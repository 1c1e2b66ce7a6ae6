/*
 * Shows the daily look feed as an Epoxy-driven RecyclerView. Each style in the feed state becomes
 * a card with like, comment, collect and open-detail actions. initView sets up the list first,
 * then starts loading and subscribes to the feed, banner and user state. Any change in those
 * states asks the controller to rebuild its models, and the rebuild reads both feed and user
 * state. Images for upcoming cards are fetched by a Glide preloader.
 */
package com.tortefen.android.feature.feed.dailylook

import android.view.View
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.airbnb.epoxy.addGlidePreloader
import com.airbnb.epoxy.glidePreloader
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.parentFragmentViewModel
import com.airbnb.mvrx.withState
import com.bumptech.glide.Glide
import com.tortefen.android.R
import com.tortefen.android.analytics.ScreenType
import com.tortefen.android.analytics2.ClickCollect
import com.tortefen.android.analytics2.ClickLikeEvent
import com.tortefen.android.user.UserState
import com.tortefen.android.data.user.UserViewModel
import com.tortefen.android.binding.FragmentDailylookFeedBinding
import com.tortefen.android.feature.collection.select.CollectionSelectDrawer
import com.tortefen.android.feature.feed.comment.CommentDetailActivity
import com.tortefen.android.feature.feed.shared.banner.BannerState
import com.tortefen.android.feature.feed.shared.banner.BannerViewModel
import com.tortefen.android.feature.style.detail.StyleDetailActivity
import java.util.Locale

class DailyLookFeedFragment : BaseFeedFragment() {

    /**
     * Both fragmentViewModel delegates are scoped to this fragment, while the banner one below is
     * shared through the parent fragment.
     */
    private val viewModel: DailyLookFeedViewModel by fragmentViewModel()

    private val userViewModel: UserViewModel by fragmentViewModel()

    /**
     * Gives the preloader each card's imageUrl so Glide can start fetching before the card scrolls
     * into view.
     */
    private val imagePreloader = glidePreloader<DailyLookStyleModel_> { requestManager, model, _ ->
        requestManager.load(model.imageUrl)
    }

    private val bannerViewModel: BannerViewModel by parentFragmentViewModel()

    private val binding: FragmentDailylookFeedBinding by viewBinding(FragmentDailylookFeedBinding::inflate)

    /**
     * These overrides hand this layout's views to BaseFeedFragment, which reads them through these
     * getters.
     */
    override val swipeRefreshLayout: SwipeRefreshLayout
        get() = binding.swipeRefresh

    override val feedListRecyclerView: RecyclerView
        get() = binding.dailyLookRecyclerView

    /**
     * Lazy, so the controller is built on first use from initView and later reused for every
     * rebuild.
     */
    private val feedController by lazy {
        simpleController(viewModel, userViewModel) { state, userState: UserState ->
            state.feeds.forEachIndexed { index, style ->
                dailyLookStyle {
                    // The style id keeps each card's identity stable, so Epoxy diffs changes by
                    // style across rebuilds.
                    id(style.id)
                    style(style)
                    onLikeClickListener(
                        View.OnClickListener {
                            viewModel.toggleLike(style.id)
                            // Reads the latest state so only a click that likes the style is tracked
                            withState(viewModel) { feedState ->
                                feedState.feeds.firstOrNull {
                                    it.id == style.id
                                }?.apply {
                                    if (!isLiked) {
                                        // The type is "me" when the signed-in user wrote the
                                        // style, and "other" otherwise, including when no user is
                                        // loaded (null id never matches). Locale.ENGLISH keeps
                                        // lowercasing independent of device language, so the
                                        // Turkish dotless i rule cannot change the value.
                                        eventTracker.track(
                                            ClickLikeEvent(
                                                styleId = style.id,
                                                type = if (userState.user?.id == style.author.id) "me" else "other",
                                                styleType = style.styleType.value.lowercase(Locale.ENGLISH),
                                                currentScreen = ScreenType.DAILYLOOK_FEED.screenName,
                                            )
                                        )
                                    }
                                }
                            }
                        }
                    )
                    onCommentClickListener(
                        View.OnClickListener {
                            // Passes the style id, author id, current comment count, source screen
                            // name and style type to the comment screen.
                            CommentDetailActivity.startActivity(
                                requireContext(),
                                style.id,
                                style.author.id,
                                style.commentCount,
                                ScreenType.DAILYLOOK_FEED.screenName,
                                style.styleType.toString()
                            )
                        }
                    )
                    onCollectionClickListener(
                        View.OnClickListener {
                            // Uses childFragmentManager, so the drawer belongs to this fragment
                            // rather than the activity.
                            CollectionSelectDrawer.newInstance(style).show(
                                childFragmentManager,
                                "Collection Select Drawer"
                            )
                            eventTracker.track(
                                ClickCollect(
                                    styleId = style.id,
                                    currentScreen = ScreenType.DAILYLOOK_FEED.screenName,
                                )
                            )
                        }
                    )
                    onClickListener(
                        View.OnClickListener { view ->
                            val screenType = ScreenType.DAILYLOOK_FEED
                            // Passes both the screen label and the screen name, which are separate
                            // values on ScreenType.
                            StyleDetailActivity.start(
                                view.context,
                                style.id,
                                screenType.label,
                                screenType.screenName
                            )
                        }
                    )
                }
            }
        }
    }

    override fun onDestroyView() {
        // Removes the decoration before super, while the binding still points at this view.
        binding.dailyLookRecyclerView.removeItemDecoration(dailyLookSpaceItemDecoration)
        super.onDestroyView()
    }

    /**
     * Lazy, because resources are only available once the fragment is attached. Spacing is
     * space_24, and TOP and BOTTOM are given as the ignored edges.
     */
    private val dailyLookSpaceItemDecoration by lazy {
        SpaceItemDecoration(
            allEdge = resources.getDimensionPixelSize(R.dimen.space_24),
            withSpaceIgnoreEdges = listOf(EdgeType.TOP, EdgeType.BOTTOM)
        )
    }

    override fun initView() {
        // The list is wired to the controller before any subscription below can request a model
        // build.
        initRecyclerView()
        initSwipeRefreshLayout()
        viewModel.loadFeed()
        viewModel.onEach(DailyLookFeedState::feeds) {
            feedController.requestModelBuild()
        }
        bannerViewModel.onEach(BannerState::dailyLookFeedBanner) {
            feedController.requestModelBuild()
        }
        userViewModel.loadUserState()
        // uniqueOnly("user") is passed as the delivery mode for this user subscription.
        userViewModel.onEach(UserState::user, uniqueOnly("user")) {
            feedController.requestModelBuild()
        }
    }

    override fun initRecyclerView() {
        binding.dailyLookRecyclerView.apply {
            setController(feedController)
            addItemDecoration(dailyLookSpaceItemDecoration)
            // Glide.with(fragment) ties the preload requests to this fragment's lifecycle.
            addGlidePreloader(Glide.with(this@DailyLookFeedFragment), preloader = imagePreloader)
            // Animates item changes, such as a card updating after its like is toggled.
            itemAnimator = DefaultItemAnimator()
        }
    }
}
