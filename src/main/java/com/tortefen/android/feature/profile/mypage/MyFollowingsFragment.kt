/*
 * Shows the signed-in user's followed brands and followed users as a single Epoxy list driven by a
 * Mavericks view model. Each state change calls invalidate, which asks the list's controller to
 * rebuild its models. The builder lays out a brand section, then a user section, then a paging
 * spinner, and sends taps either to other screens or to view model follow toggles.
 * Pull-to-refresh, endless scrolling and follow events seen while stopped all request reloads
 * through the same view model. The two fallback drawables are set in onViewCreated, and the model
 * builder reads both of them.
 */
package com.tortefen.android.feature.profile.mypage

import android.graphics.BitmapFactory
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import androidx.lifecycle.Lifecycle
import app.tracking.TrackerHolder
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.withState
import com.tortefen.android.R
import com.tortefen.android.analytics.ScreenType
import com.tortefen.android.analytics2.ClickBrandFollowButton
import com.tortefen.android.analytics2.ClickFollowEvent
import com.tortefen.android.binding.MyFollowingsBinding
import com.tortefen.android.feature.follows.MyFollowingsState
import com.tortefen.android.feature.follows.MyFollowingsViewModel
import com.tortefen.android.feature.follows.brandFollowListItem
import com.tortefen.android.feature.follows.userFollowListItem
import com.tortefen.android.feature.profile.UserProfileActivity
import com.tortefen.android.feature.shared.design.label
import com.tortefen.android.feature.shared.design.primaryGrayButton
import com.tortefen.android.feature.shared.design.smallLoadingIndicator
import com.tortefen.android.feature.shop.brand.detail.BrandDetailActivity
import com.tortefen.android.mavericks.BaseMavericksFragment
import com.tortefen.android.mavericks.simpleController
import com.tortefen.android.widget.recyclerview.EndlessScrollListener
import com.tortefen.common.util.fragmentDipToPxInt
import io.reactivex.rxkotlin.subscribeBy
import com.tortefen.network.model.KUser
import com.tortefen.network.model.shop.brand.Brand
import com.tortefen.ui.epoxy.loadingIndicator
import com.trello.rxlifecycle3.android.lifecycle.kotlin.bindUntilEvent

/**
 * Holds no list data of its own: everything shown comes from MyFollowingsState, and this fragment
 * only maps that state to models and forwards user actions.
 */
class MyFollowingsFragment() : BaseMavericksFragment<MyFollowingsBinding>(MyFollowingsBinding::inflate) {

    private val viewModel: MyFollowingsViewModel by fragmentViewModel()
    private lateinit var logoErrorDrawable: Drawable
    private lateinit var profileFallbackDrawable: Drawable
    /**
     * Created lazily on first use, which happens in onCreate, before any view exists; its builder
     * reads the lateinit drawables, so a model build that ran before onViewCreated would throw
     * UninitializedPropertyAccessException.
     */
    private val epoxyController by lazy { buildController() }
    /**
     * Null when the fragment was created without arguments or with a null screen; it is only
     * passed into ClickFollowEvent.
     */
    private val previousScreen: String? by lazy {
        arguments?.getString(EXTRA_PREVIOUS_SCREEN)
    }

    companion object {
        private const val EXTRA_PREVIOUS_SCREEN = "EXTRA_PREVIOUS_SCREEN"
        /**
         * Stores the key even when previousScreen is null, so the lazy read above gets null in
         * both cases.
         */
        fun newInstance(previousScreen: String?) =
            MyFollowingsFragment().apply {
                arguments = Bundle().apply {
                    putString(EXTRA_PREVIOUS_SCREEN, previousScreen)
                }
            }
    }

    /**
     * When the full fetch is running and both lists are empty, only the spinner is emitted. If the
     * lists already hold items, for example two brands during a pull-to-refresh, the sections stay
     * visible and no spinner is added.
     */
    private fun buildController() = simpleController(viewModel) { state ->
        if (state.fetchAllRequest is Loading && state.followingBrands.isEmpty() && state.followingUsers.isEmpty()) {
            smallLoadingIndicator {
                id("initial loading indicator")
                setPadding(Rect(0, fragmentDipToPxInt(30), 0, 0))
            }
            return@simpleController
        }

        if (state.followingBrands.isNotEmpty()) {
            // Brand section
            label {
                id("brand section title")
                textRes(R.string.brand)
                styleRes(R.style.H4BoldGray800)
                val px = this@MyFollowingsFragment.fragmentDipToPxInt(12)
                padding(Rect(px, fragmentDipToPxInt(18), px, fragmentDipToPxInt(17)))
            }

            // The 44dp value is the size requested from getResizeUrl, and the single padding Rect
            // is shared by every brand row.
            val px = fragmentDipToPxInt(44)
            val padding = Rect(0, fragmentDipToPxInt(7), 0, fragmentDipToPxInt(10))
            // Brands with a blank id are skipped, so they never get a model, a click handler or a
            // follow button; the id is used as the Epoxy model id.
            state.followingBrands
                .filter { !it.id.isBlank() }
                .forEach { brand ->
                    brandFollowListItem {
                        id(brand.id)
                        logoUrl(brand.logoImage?.getResizeUrl(px))
                        logoErrorDrawable(logoErrorDrawable)
                        name(brand.name)
                        // Null when the map has no entry for this brand.
                        newProductCount(state.brandIdToUnreadProductCount[brand.id])
                        following(brand.isFollowing)
                        status(brand.status)
                        padding(padding)
                        onClick {
                            // A withdrawn brand opens the removal dialog and does not open the
                            // detail screen.
                            if (brand.status == Brand.Status.WITHDRAWAL) {
                                showWithdrawnBrandDialog(brand)
                            } else {
                                activity?.let { BrandDetailActivity.start(it, brand.id, ScreenType.MY_PAGE_FOLLOWING.screenName) }
                            }
                        }
                        onClickFollowButton {
                            val id = brand.id
                            TrackerHolder.eventTracker
                                .track(ClickBrandFollowButton(id, ScreenType.MY_PAGE_FOLLOWING.screenName, brand.isFollowing))
                            viewModel.toggleBrandFollow(id)
                        }
                    }
                }
            // Nested inside the brand block, so the button is hidden whenever there are no brands,
            // even if the flag is true.
            if (state.viewAllBrandsButtonEnabled) {
                primaryGrayButton {
                    id("view all brands")
                    setTitle("팔로잉 브랜드 모두 보기")
                    setTitleStyle(R.style.Body2BoldGray600)
                    val px = this@MyFollowingsFragment.fragmentDipToPxInt(12)
                    setPadding(Rect(px, fragmentDipToPxInt(10), px, fragmentDipToPxInt(10)))
                    setOnClick {
                        activity?.let {
                            MyFollowingBrandsActivity.start(it)
                        }
                    }
                }
            }
        }

        if (state.followingUsers.isNotEmpty()) {
            // User section
            label {
                id("user section title")
                textRes(R.string.people)
                styleRes(R.style.H4BoldGray800)
                val px = this@MyFollowingsFragment.fragmentDipToPxInt(12)
                padding(
                    Rect(
                        px,
                        fragmentDipToPxInt(
                            if (state.followingBrands.isEmpty()) 18 else 32
                        ),
                        px,
                        fragmentDipToPxInt(17)
                    )
                )
            }
            val padding = Rect(0, fragmentDipToPxInt(10), 0, fragmentDipToPxInt(10))
            state.followingUsers.forEach { user ->
                userFollowListItem {
                    // Unlike brands, users are not filtered, so every entry in followingUsers gets
                    // a row.
                    id(user.id)
                    logoErrorDrawable(profileFallbackDrawable)
                    logoUrl(user.profileImageUrl)
                    nameSequence(user.nickname)
                    official(user.isOfficial)
                    bio(user.bio)
                    following(user.isFollowedByMe)
                    padding(padding)
                    onClick {
                        activity?.let {
                            UserProfileActivity.start(
                                context = it,
                                userId = user.id.toString(),
                                referrer = ScreenType.MY_PAGE_FOLLOWING.screenName
                            )
                        }
                    }
                    onClickFollowButton {
                        viewModel.toggleUserFollow(user.id)
                        // The event is tracked only when the last entry with this id, in the state
                        // read here, has isFollowedByMe false. If no entry matches, lastOrNull
                        // gives null, null == false is false, and nothing is tracked.
                        withState(viewModel) { state ->
                            if (state.followingUsers.lastOrNull { it.id == user.id }
                                ?.isFollowedByMe == false) {
                                TrackerHolder.eventTracker
                                    .track(
                                        ClickFollowEvent(
                                            userId = user.id,
                                            currentScreen = ScreenType.MY_PAGE_FOLLOWING.screenName,
                                            previousScreen = previousScreen
                                        )
                                    )
                            }
                        }
                    }
                }
            }
        }

        // Shown only while the next page of users is loading outside a full fetch, and only below
        // a non-empty user list, so it never appears together with the initial spinner.
        if (state.fetchAllRequest !is Loading && state.fetchNextUsersRequest is Loading && state.followingUsers.isNotEmpty()) {
            loadingIndicator {
                id("load more indicator")
            }
        }
    }

    // Reloads the followings when a user gets followed between stop and the next resume.
    private fun observeUserFollowEvents() {
        // Any UserFollowed event triggers a full loadFollowings. Each onStop creates a new
        // subscription, and that subscription ends at the next ON_RESUME, or at ON_DESTROY if the
        // fragment is destroyed first.
        KUser.event
            .filter { it is KUser.Event.UserFollowed }
            .bindUntilEvent(this, Lifecycle.Event.ON_RESUME)
            .bindUntilEvent(this, Lifecycle.Event.ON_DESTROY)
            .subscribeBy {
                viewModel.loadFollowings()
            }
    }

    override fun invalidate() {
        // This is the only place a rebuild is requested on state changes; the controller reads the
        // latest state itself.
        binding.followingList.requestModelBuild()
    }

    private fun showWithdrawnBrandDialog(brand: Brand) {
        // Returns without a dialog when the fragment is detached or its view binding is gone.
        val currentContext = context ?: return
        val brandId = brand.id
        if (!hasBinding()) return

        AlertDialog.Builder(currentContext)
            .setTitle(brand.name)
            .setMessage("해당 브랜드는 운영이 중단되었습니다.\n리스트에서 삭제하시겠습니까?")
            .setPositiveButton("삭제") { dialog, _ ->
                viewModel.dismissWithdrawnBrand(brandId)
                dialog.dismiss()
            }
            .setNegativeButton(R.string.cancel) { dialog, _ ->
                dialog.dismiss()
            }
            .create()
            .show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restores controller state before any view exists, which is why the controller is built
        // lazily here and not in onViewCreated.
        epoxyController.onRestoreInstanceState(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        epoxyController.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both fallbacks are decoded again on every view creation and clipped to circles; they
        // must exist before the controller is attached below.
        logoErrorDrawable =
            RoundedBitmapDrawableFactory.create(
                requireContext().resources,
                BitmapFactory.decodeResource(requireContext().resources, R.drawable.img_empty_brandprofile)
            ).apply { isCircular = true }
        profileFallbackDrawable =
            RoundedBitmapDrawableFactory.create(
                requireContext().resources,
                BitmapFactory.decodeResource(requireContext().resources, R.drawable.img_empty_avatar)
            ).apply { isCircular = true }

        // Pull-to-refresh runs the same full reload as first load; the spinner is cleared by the
        // fetchAllRequest observer below.
        binding.refreshLayout.setOnRefreshListener { viewModel.loadFollowings() }
        binding.followingList.apply {
            setController(epoxyController)
            // The scroll listener is a single lazy instance, so the same object is attached to
            // each newly created RecyclerView.
            addOnScrollListener(scrollListener)
        }
        // Whenever fetchAllRequest is not Loading, the pull-to-refresh spinner stops and the endless
        // scroll listener is reset so it can trigger again.
        viewModel.onEach(MyFollowingsState::fetchAllRequest) { fetchAllRequest ->
            if (fetchAllRequest !is Loading) {
                // Covers both success and failure, since any state other than Loading stops the
                // refresh spinner.
                binding.refreshLayout.isRefreshing = false
                scrollListener.onLoadFinished()
            }
        }
        // Runs on every view creation, including when the fragment returns from the back stack.
        viewModel.loadFollowings()
    }

    override fun onDestroyView() {
        // Cancels any build that is still queued, so it does not run against a destroyed view
        // after this point.
        epoxyController.cancelPendingModelBuild()
        super.onDestroyView()
    }

    override fun onStop() {
        // Subscribes just before stopping, so follow events that happen while this screen is
        // hidden cause a reload.
        observeUserFollowEvents()
        super.onStop()
    }

    private val scrollListener by lazy {
        object : EndlessScrollListener() {
            override fun onLoadMore() {
                // Fetches the next page of users only; brands are not paged here. The listener is
                // re-armed through onLoadFinished in the fetchAllRequest observer.
                viewModel.loadNextFollowingUsers()
            }
        }
    }
}
