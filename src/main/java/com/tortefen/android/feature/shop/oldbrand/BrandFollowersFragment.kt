/*
 * Shows a brand's followers as an Epoxy list built from a Mavericks view model that is shared with
 * the host activity. On each state change, invalidate asks the list to rebuild from the latest
 * state. The list shows a large spinner on the first load, and otherwise one row per follower plus
 * a footer spinner while another page loads. Pull-to-refresh and the endless scroll listener both
 * call the view model, and a subscription on the fetch request ends the refresh spinner and
 * re-arms paging. onViewCreated creates the fallback avatar before attaching the controller,
 * because every follower row reads it.
 */
package com.tortefen.android.feature.shop.oldbrand

import android.graphics.BitmapFactory
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.activityViewModel
import com.tortefen.android.R
import com.tortefen.android.binding.BrandFollowersBinding2 as FragmentBrandFollowersBinding
import com.tortefen.android.feature.follows.BrandFollowersState
import com.tortefen.android.feature.follows.BrandFollowersViewModel
import com.tortefen.android.feature.follows.UserFollowListItemModel
import com.tortefen.android.feature.profile.UserProfileActivity
import com.tortefen.android.feature.shared.design.SmallLoadingIndicatorModel
import com.tortefen.android.mavericks.BaseMavericksFragment
import com.tortefen.android.mavericks.MvRxEpoxyController
import com.tortefen.android.mavericks.simpleController
import com.tortefen.android.widget.recyclerview.EndlessScrollListener
import com.tortefen.common.util.fragmentDipToPxInt
import com.tortefen.ui.epoxy.LoadingIndicatorModel

class BrandFollowersFragment : BaseMavericksFragment<FragmentBrandFollowersBinding>(FragmentBrandFollowersBinding::inflate) {

    companion object Factory {
        fun create() = BrandFollowersFragment()
    }

    /**
     * Scoped to the activity, so the follower list and paging state outlive this fragment's view
     * and are shared with anything else in that activity using the same view model.
     */
    private val viewModel: BrandFollowersViewModel by activityViewModel()

    /**
     * Lazy so one controller exists per fragment instance; onCreate touches it first to restore
     * saved state before any view exists.
     */
    private val controller: MvRxEpoxyController by lazy { buildController() }

    /**
     * Assigned in onViewCreated; a model build that reads it earlier would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var profileFallbackDrawable: Drawable

    private fun buildController(): MvRxEpoxyController {
        return simpleController(viewModel) { state ->
            if (state.fetchFollowersRequest is Loading && state.followers.isEmpty()) {
                val loadingIndicator = SmallLoadingIndicatorModel().apply {
                    id("initial loading indicator")
                    // Top padding of 30 dp, converted to pixels for this fragment's display.
                    setPadding(Rect(0, fragmentDipToPxInt(30), 0, 0))
                }
                add(loadingIndicator)
            } else {
                state.followers.forEach { user ->
                    val followItem = UserFollowListItemModel().apply {
                        // Keying each row on the user id lets Epoxy match rows across rebuilds,
                        // pages and follow toggles.
                        id(user.id)
                        logoErrorDrawable(profileFallbackDrawable)
                        logoUrl(user.profileImageUrl)
                        nameSequence(user.nickname)
                        bio(user.bio)
                        following(user.isFollowedByMe)
                        padding(
                            Rect(
                                0,
                                fragmentDipToPxInt(10),
                                0,
                                fragmentDipToPxInt(10)
                            )
                        )
                        onClick {
                            activity?.let {
                                UserProfileActivity.start(it, user.id.toString(), null)
                            }
                        }
                        // The row's button state comes from isFollowedByMe, so it changes only
                        // when the view model emits new state and the list rebuilds.
                        onClickFollowButton { viewModel.toggleFollow(user.id) }
                    }
                    add(followItem)
                }

                // Footer spinner for a next-page load; it never appears together with the initial
                // indicator because the first branch covers the empty case.
                if (state.fetchFollowersRequest is Loading && state.followers.isNotEmpty()) {
                    val loadMoreIndicator = LoadingIndicatorModel().apply {
                        withId("load more indicator")
                    }
                    add(loadMoreIndicator)
                }
            }

        }
    }

    /**
     * Lazy so the same instance is both attached to the list and reset by the fetch subscription.
     */
    private val loadMoreListener by lazy {
        object : EndlessScrollListener() {
            override fun onLoadMore() {
                viewModel.loadNextPage()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        controller.onRestoreInstanceState(savedInstanceState)
    }

    override fun onDestroyView() {
        // Cancelled before the view goes away so a queued build does not run against a destroyed
        // binding.
        controller.cancelPendingModelBuild()
        super.onDestroyView()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saved after the fragment's own state so onCreate can restore it into the controller.
        controller.onSaveInstanceState(outState)
    }

    override fun invalidate() {
        binding.followerList.requestModelBuild()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        profileFallbackDrawable = RoundedBitmapDrawableFactory.create(
            requireContext().resources,
            BitmapFactory.decodeResource(
                requireContext().resources,
                R.drawable.img_empty_avatar
            )
        ).apply {
            isCircular = true
        }

        binding.swipeRefreshLayout.setOnRefreshListener {
            viewModel.loadFollowers()
        }

        binding.followerList.apply {
            setController(controller)
            addOnScrollListener(loadMoreListener)
        }


        // Once a fetch is no longer loading, stop the refresh spinner and let paging continue
        viewModel.selectSubscribe(
            BrandFollowersState::fetchFollowersRequest,
            subscriber = { fetchRequest ->
                if (fetchRequest !is Loading) {
                    binding.swipeRefreshLayout.isRefreshing = false
                    // Resetting lets the listener trigger onLoadMore again after this fetch
                    // finished, whether it succeeded or failed.
                    loadMoreListener.reset()
                }
            }
        )

        // Runs on every view creation, so returning to the fragment reloads from the first page.
        viewModel.loadFollowers()
    }
}
