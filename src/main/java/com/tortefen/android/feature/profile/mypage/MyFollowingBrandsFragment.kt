/*
 * Shows the user's followed brands in a swipe-to-refresh, endlessly scrolling list, followed by
 * featured brands when the followed list is short. A BrandListViewModel, created lazily from the
 * injected factory, pushes view data, and each emission asks the Kore Epoxy controller to rebuild.
 * Its build lambda maps the current state to loading indicators, brand rows and a section title.
 * User gestures (row taps, follow toggles, pull-to-refresh, scrolling near the end, removing a
 * withdrawn brand) go back to the view model as dispatched actions. The first load is dispatched
 * from onResume only while the view model holds no view data.
 */
package com.tortefen.android.feature.profile.mypage

import android.graphics.BitmapFactory
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import androidx.lifecycle.ViewModelProvider
import com.tortefen.android.R
import com.tortefen.android.analytics.ScreenType
import com.tortefen.android.analytics2.ClickBrandFollowButton
import com.tortefen.android.binding.FragmentMyFollowingBrandListBinding
import com.tortefen.android.di.BaseDi2Fragment
import com.tortefen.android.feature.follows.brandFollowListItem
import com.tortefen.android.feature.shared.ActionViewModel
import com.tortefen.android.feature.shared.design.label
import com.tortefen.android.feature.shared.design.smallLoadingIndicator
import com.tortefen.android.feature.shop.brand.detail.BrandDetailActivity
import com.tortefen.android.feature.shop.brand.list.BrandListViewModel
import com.tortefen.android.feature.shop.brand.list.BrandSortOrder
import com.tortefen.android.kore.KoreEpoxyController
import com.tortefen.android.kore.withKore
import com.tortefen.android.widget.recyclerview.EndlessScrollListener
import com.tortefen.common.util.ListUtils
import com.tortefen.common.util.fragmentDipToPxInt
import com.tortefen.network.model.shop.brand.Brand
import com.tortefen.ui.epoxy.loadingIndicator
import app.tracking.TrackerHolder
import io.reactivex.rxkotlin.subscribeBy

class MyFollowingBrandsFragment :
    BaseDi2Fragment<FragmentMyFollowingBrandListBinding>(FragmentMyFollowingBrandListBinding::inflate) {

    /**
     * Must be assigned before viewModel is first accessed. That happens in onCreate, because
     * koreController is built there and takes viewModel as its argument.
     */
    lateinit var koreFactory: ActionViewModel.ViewModelFactory

    /**
     * Set in onViewCreated and read during every model build, so builds can only run after the
     * view exists.
     */
    private lateinit var logoErrorDrawable: Drawable

    /**
     * Creating the view model also wires its two subscriptions, so this lazy initialization does
     * both on first access.
     */
    private val viewModel: BrandListViewModel by lazy { createBrandListViewModel() }

    /**
     * During BRAND_INIT_LOADING only a padded spinner is shown. In every other state the followed
     * and featured rows are emitted, with a trailing spinner while more pages load.
     */
    private val koreController: KoreEpoxyController by lazy {
        withKore(viewModel) { viewData ->
            if (viewData.state == BrandListViewModel.BrandListState.BRAND_INIT_LOADING) {
                smallLoadingIndicator {
                    id("initial loading indicator")
                    setPadding(Rect(0, fragmentDipToPxInt(30), 0, 0))
                }
            } else {
                // Computed once per build and shared by every row, followed and featured alike.
                val thumbnailSize = fragmentDipToPxInt(44)
                val padding =
                    Rect(0, fragmentDipToPxInt(7), 0, fragmentDipToPxInt(10))

                // 팔로우 리스트
                viewData.brands.filter { it.id.isNotBlank() }.forEach { brand ->
                    brandFollowListItem {
                        // Brand ids double as Epoxy model ids; rows with blank ids were already
                        // dropped by the filter above.
                        id(brand.id)
                        logoUrl(brand.logoImage?.getResizeUrl(thumbnailSize))
                        logoErrorDrawable(logoErrorDrawable)
                        name(brand.name)
                        newProductCount(viewData.brandIdToUnreadProductCount[brand.id])
                        following(brand.isFollowing)
                        status(brand.status)
                        padding(padding)
                        onClick {
                            // Withdrawn brands open a dialog offering removal instead of the
                            // detail screen. The detail screen needs an activity, so the tap is
                            // ignored once the fragment is detached.
                            if (brand.status == Brand.Status.WITHDRAWAL) {
                                showWithdrawnBrandDialog(brand)
                            } else {
                                activity?.let {
                                    BrandDetailActivity.start(
                                        it,
                                        brand.id,
                                        ScreenType.FOLLOWING_BRAND_LIST.screenName
                                    )
                                }
                            }
                        }
                        onClickFollowButton {
                            val brandId = brand.id
                            // brand.isFollowing is the value captured when this row was built, so
                            // the event records the state from before the toggle.
                            TrackerHolder.eventTracker.track(
                                ClickBrandFollowButton(
                                    brandId,
                                    ScreenType.FOLLOWING_BRAND_LIST.screenName,
                                    brand.isFollowing
                                )
                            )
                            viewModel.dispatch(
                                BrandListViewModel.BrandListAction.ToggleFollowing(brand.id)
                            )
                        }
                    }
                }

                // 추천 브랜드
                if (viewData.brands.size <= 6) {
                    // The threshold counts followed brands before blank ids are filtered. For
                    // example, 6 followed brands still show the featured section, while 7 hide it,
                    // title included.
                    label {
                        id("featured brand section title")
                        text("추천 브랜드")
                        styleRes(R.style.H4BoldGray800)
                        padding(Rect(0, fragmentDipToPxInt(31), 0, fragmentDipToPxInt(7)))
                    }
                    // Featured brands already in the followed list are skipped, which keeps model
                    // ids unique across both sections. These rows do not check withdrawal status
                    // when tapped.
                    viewData.featuredBrands.filter { it.id.isNotBlank() }
                        .filterNot { brand ->
                            ListUtils.anyMatch(viewData.brands) { it.id == brand.id }
                        }
                        .forEach { brand ->
                            brandFollowListItem {
                                id(brand.id)
                                logoUrl(brand.logoImage?.getResizeUrl(thumbnailSize))
                                logoErrorDrawable(logoErrorDrawable)
                                name(brand.name)
                                following(brand.isFollowing)
                                padding(padding)
                                onClick {
                                    activity?.let {
                                        BrandDetailActivity.start(
                                            it,
                                            brand.id,
                                            ScreenType.FOLLOWING_BRAND_LIST.screenName
                                        )
                                    }
                                }
                                onClickFollowButton {
                                    val brandId = brand.id
                                    TrackerHolder.eventTracker.track(
                                        ClickBrandFollowButton(
                                            brandId,
                                            ScreenType.FOLLOWING_BRAND_LIST.screenName,
                                            brand.isFollowing
                                        )
                                    )
                                    viewModel.dispatch(
                                        BrandListViewModel.BrandListAction.ToggleFollowing(brandId)
                                    )
                                }
                            }
                        }
                }
                // Appended after both sections so the paging spinner sits at the bottom of the
                // list.
                if (viewData.state == BrandListViewModel.BrandListState.BRAND_MORE_LOADING) {
                    loadingIndicator {
                        withId("load more indicator")
                    }
                }
            }
        }
    }

    /**
     * Dispatches LoadMore. It is reset before the first load in onResume and again after each
     * init-loaded or init-error state.
     */
    private val loadMoreScrollListener by lazy {
        object :
            EndlessScrollListener() {
            override fun onLoadMore() {
                viewModel.dispatch(BrandListViewModel.BrandListAction.LoadMore)
            }
        }
    }

    companion object {
        fun newInstance(): MyFollowingBrandsFragment {
            return MyFollowingBrandsFragment()
        }
    }

    private fun createBrandListViewModel(): BrandListViewModel =
        ViewModelProvider(this, koreFactory).get(BrandListViewModel::class.java).also { vm ->
            vm.subscribeViewData {
                binding.followingBrandList.requestModelBuild()
            }.disposeOnDestroyView()
            // Only finished first-page states pass InitStatePredicate. On those, the refresh
            // spinner stops and the scroll listener is reset, whether the load came from onResume
            // or a swipe.
            vm.viewDataStream.filter(InitStatePredicate).subscribeBy(onNext = {
                binding.swipeRefresh.isRefreshing = false
                loadMoreScrollListener.reset()
            }).disposeOnDestroyView()
        }

    /**
     * Builds a dialog for a withdrawn brand. The positive button dispatches RemoveWithdrawnBrand
     * for that brand's id and then dismisses; cancel only dismisses.
     */
    private fun showWithdrawnBrandDialog(brand: Brand) {
        context?.let {
            val brandId = brand.id
            // Returns without showing a dialog when the fragment has no context or its view
            // binding is gone.
            if (!hasBinding()) return
            AlertDialog.Builder(requireContext())
                .setTitle(brand.name)
                .setMessage("해당 브랜드는 운영이 중단되었습니다.\n리스트에서 삭제하시겠습니까?")
                .setPositiveButton(
                    "삭제"
                ) { dialog, _ ->
                    viewModel.dispatch(
                        BrandListViewModel.BrandListAction.RemoveWithdrawnBrand(brandId)
                    )
                    dialog.dismiss()
                }
                .setNegativeButton(R.string.cancel, DismissOnClickListener)
                .create()
                .show()
        }
    }

    //region Lifecycle
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Accessing koreController here creates the controller and, through it, the view model
        // before the saved controller state is restored.
        koreController.onRestoreInstanceState(savedInstanceState)
    }

    override fun onDestroyView() {
        // Cancelled before super so that a queued build cannot run against a view that is being
        // destroyed.
        koreController.cancelPendingModelBuild()
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Loads the first page only while the view model has no view data, so resuming after a
        // load does not refetch. The scroll listener is reset first so paging starts over.
        if (viewModel.viewData == null) {
            loadMoreScrollListener.reset()
            viewModel.dispatch(BrandListViewModel.BrandListAction.LoadBrandIndex(BrandSortOrder.FOLLOWING))
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        koreController.onSaveInstanceState(outState)
    }

    override fun onStart() {
        super.onStart()
        // removeInPlace is true only between onStart and onStop.
        viewModel.removeInPlace = true
    }

    override fun onStop() {
        viewModel.removeInPlace = false
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val context = requireContext()
        // Decoded once per view and drawn circular, then passed to every row as its logo error
        // drawable.
        logoErrorDrawable =
            RoundedBitmapDrawableFactory.create(
                context.resources,
                BitmapFactory.decodeResource(context.resources, R.drawable.img_empty_brandprofile)
            ).apply {
                isCircular = true
            }
        // A pull reloads the first page in FOLLOWING order; the spinner stops when a finished init
        // state passes InitStatePredicate.
        binding.swipeRefresh.setOnRefreshListener {
            viewModel.dispatch(
                BrandListViewModel.BrandListAction.LoadBrandIndex(BrandSortOrder.FOLLOWING)
            )
        }
        // The list renders koreController's models and requests further pages through the shared
        // scroll listener.
        binding.followingBrandList.apply {
            setController(koreController)
            addOnScrollListener(loadMoreScrollListener)
        }
    }
    //endregion
}
