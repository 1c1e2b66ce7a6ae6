/*
 * Lets the user pick one goods item to tag. It shows recommended goods first and search results
 * once a search runs, and returns the chosen item through the activity result. Every view-model
 * state change calls invalidate, which rebuilds the Epoxy models from the current state. The
 * scroll listener requests further pages, and two state subscriptions switch the empty placeholder
 * and the search bar's left icon. Back presses and the left icon share one path: they leave search
 * mode if it is active, and otherwise close the activity.
 */
package com.tortefen.android.feature.upload.search

import android.app.Activity
import android.graphics.Typeface
import android.os.Bundle
import android.os.Parcelable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.EpoxyVisibilityTracker
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.UniqueOnly
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.tortefen.android.R
import com.tortefen.android.binding.UploadGoodsSearchBinding
import com.tortefen.android.mavericks.BaseMavericksFragment
import com.tortefen.android.mavericks.MvRxEpoxyController
import com.tortefen.android.mavericks.simpleController
import com.tortefen.android.widget.recyclerview.EndlessScrollListener
import com.tortefen.common.image.ImageSize
import com.tortefen.common.util.fragmentDipToPxInt
import com.tortefen.common.util.getScreenHeight
import com.tortefen.common.util.hideKeyboard
import com.tortefen.common.util.setGone
import com.tortefen.common.util.setVisible
import com.tortefen.ui.designsystem.list.iconlistitem.IconItemModel
import com.tortefen.ui.designsystem.list.leftgoods.LeftGoodsModel
import com.tortefen.ui.designsystem.list.leftgoods.LeftGoodsSkeletonModel
import com.tortefen.ui.designsystem.space.SpaceModel

class UploadGoodsSearchFragment : BaseMavericksFragment<UploadGoodsSearchBinding>(UploadGoodsSearchBinding::inflate) {
    private val viewModel: UploadGoodsSearchViewModel by fragmentViewModel()
    /**
     * Created on first access and kept for the fragment's lifetime; onDestroyView cancels its
     * pending builds but does not drop it.
     */
    private val epoxyController by lazy { buildController() }
    /**
     * Attached in onViewCreated, detached in onDestroyView, and reset in onResume.
     */
    private val visibilityTracker = EpoxyVisibilityTracker()

    // Leaves search mode first; the screen is only closed when no search is active.
    override fun interceptsBackPress(): Boolean {
        var isHandled = false
        // withState runs its block synchronously, so isHandled is set before the check below.
        withState(viewModel) {
            if (it.isSearching) {
                binding.searchBar.clearSearchText()
                viewModel.resetSearchState()
                isHandled = true
            }
        }

        // When no search was active the activity is finished first, so whatever super returns, the
        // screen closes.
        return if (!isHandled) {
            requireActivity().finish()

            super.interceptsBackPress()
        } else {
            // Posted 300 ms later so the jump to the top runs after the reset state has been
            // rendered; the lambda reads binding null-safely because it runs later.
            binding
                .epoxyRecyclerView
                .postDelayed({ binding?.epoxyRecyclerView?.scrollToPosition(0) }, 300L)
            true
        }
    }

    /**
     * The controller reads state itself, so requesting a build is enough to render any change.
     */
    override fun invalidate(): Unit = binding.epoxyRecyclerView.requestModelBuild()

    /**
     * Lazy, so a single listener instance is created and added once in onViewCreated.
     */
    private val scrollListener by lazy {
        object : EndlessScrollListener() {
            override fun onLoadMore() = viewModel.fetchNextGoods()

            override fun onScrolled(
                recyclerView: RecyclerView,
                dx: Int,
                dy: Int,
            ) {
                super.onScrolled(recyclerView, dx, dy)

                // A positive dy hides the review button and its divider; any dy of zero or less
                // shows them again.
                if (dy > 0) {
                    binding.goToReviewButton.setGone()
                    binding.bottomLine.setGone()
                } else {
                    binding.goToReviewButton.setVisible()
                    binding.bottomLine.setVisible()
                }
            }
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        binding.searchBar.run {
            setLeftIcon(R.drawable.ic_cancel_24_line)
            // Reuses the back-press path. The icon itself is swapped by the isSearching
            // subscription below.
            setOnLeftIconClick { interceptsBackPress() }

            setSearchHintText("상품명, 브랜드명을 검색하세요")
            setOnSearchClick {
                // Whitespace-only input is ignored, but the untrimmed word is what gets searched.
                if (binding.searchBar.inputWord.trim().isNotBlank()) {
                    viewModel.searchGoods(binding.searchBar.inputWord)
                    hideKeyboard()
                }
            }
        }

        binding.epoxyRecyclerView.run {
            setController(epoxyController)
            visibilityTracker.attach(this)
            addOnScrollListener(scrollListener)
        }

        binding.goToReviewButton.run {
            setLeftIconResource(R.drawable.icon_bag_bg_56)
            setMainText("쇼핑 후기 쓰러 가기")
            setSubText("최대 1천개, 단추가 쌓여요")
            setRightIconResource(R.drawable.icon_direction_forward_24_line)
            setOnClickListener {
                requireActivity().run {
                    // Returns RESULT_OK with a flag added to the activity's own intent, so the
                    // caller can launch the review flow.
                    setResult(
                        Activity.RESULT_OK,
                        intent.putExtra("RESULT_KEY_IS_LAUNCH_REVIEW", true)
                    )
                    finish()
                }
            }
        }

        viewModel.apply {
            // UniqueOnly keeps the last value from being delivered again when the view is
            // recreated.
            selectSubscribe(UploadGoodsSearchState::searchGoodsRequest, UniqueOnly("searchGoodsRequest")) {
                // A Success with a null or empty list shows the placeholder. A Success with
                // results leaves both groups unchanged. Any other request state restores the
                // content and scrolls to the top, so a new search hides an earlier placeholder as
                // soon as it starts loading.
                if (it is Success) {
                    withState(this) {
                        if ((it.searchGoodsList?.data?.size ?: 0) == 0) {
                            binding.contentsGroup.setGone()
                            binding.noResultMainLabel.text = buildNoResultText()
                            binding.emptyPlaceHolderGroup.setVisible()
                        }
                    }
                } else {
                    binding.contentsGroup.setVisible()
                    binding.emptyPlaceHolderGroup.setGone()

                    binding.epoxyRecyclerView.postDelayed(
                        { binding?.epoxyRecyclerView?.scrollToPosition(0) },
                        300L
                    )
                }
            }

            selectSubscribe(UploadGoodsSearchState::isSearching, UniqueOnly("isSearching")) {
                if (it) {
                    binding.searchBar.setLeftIcon(R.drawable.ic_direction_back_24_line)
                } else {
                    binding.searchBar.setLeftIcon(R.drawable.ic_cancel_24_line)
                }
            }

            // Loads the recommended list each time the view is created.
            fetchRecommendTaggableGoods()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // Stores the Epoxy controller's saved view state next to the fragment's own state.
        epoxyController.onSaveInstanceState(outState)
    }

    override fun onResume() {
        super.onResume()

        // Cleared so that rows still on screen are treated as newly visible after returning to the
        // screen.
        visibilityTracker.clearVisibilityStates()
        visibilityTracker.requestVisibilityCheck()
    }

    override fun onDestroyView() {
        // Detached before super.onDestroyView while binding is still reachable.
        visibilityTracker.detach(binding.epoxyRecyclerView)
        epoxyController.cancelPendingModelBuild()

        super.onDestroyView()
    }

    private fun buildNoResultText(): CharSequence {
        val boldText = binding.searchBar.inputWord
        return SpannableStringBuilder(boldText).apply {
            // The bold span covers exactly the typed word. EXCLUSIVE_EXCLUSIVE keeps the appended
            // suffix from being bold.
            setSpan(StyleSpan(Typeface.BOLD), 0, boldText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            append("에 대한 검색 결과가 없습니다")
        }
    }

    private fun buildController(): MvRxEpoxyController {
        return simpleController(viewModel) { state ->
            val currentGoods =
                if (state.isSearching) state.searchGoodsList?.data.orEmpty()
                else state.recommendGoodsList?.data.orEmpty()

            add(
                SpaceModel().apply {
                    id("top space")
                    height(fragmentDipToPxInt(12))
                }
            )

            // During the first load of either list, the screen is filled with skeleton rows and
            // the build returns early. For example, a 2400 px screen at 3x density gives 72 dp =
            // 216 px, so 2400 / 216 = 11 rows.
            if (state.recommendGoodsRequest is Loading || state.searchGoodsRequest is Loading) {
                val count = requireContext().getScreenHeight() / fragmentDipToPxInt(72)

                repeat(count) {
                    add(
                        LeftGoodsSkeletonModel().apply {
                            ids(it)
                        }
                    )
                }

                return@simpleController
            }

            val goodsTitle = if (state.isSearching) state.searchTitle else state.recommendTitle
            val selectedGoodsList: List<String>? = state.selectedGoodsIds

            // The title row is skipped when the active title is null or empty.
            if (!goodsTitle.isNullOrEmpty()) {
                add(
                    IconItemModel().apply {
                        withId("taggable goods list title")
                        withLabel(goodsTitle)
                    }
                )
            }

            if (currentGoods.isNotEmpty()) {
                // Each row is keyed by goods id. Rows whose id is already in selectedGoodsIds
                // render as selected and ignore clicks.
                currentGoods.forEach { goods ->
                    val isSelectGoods = selectedGoodsList?.contains(goods.id) == true

                    add(
                        LeftGoodsModel().apply {
                            key(goods.id)
                            thumbnail(goods.picture?.getResizedRatioUrl(ImageSize.S_64.pixelSize))
                            brandName(goods.brand?.name)
                            goodsName(goods.name)
                            discountRate(goods.discountRate)
                            price(goods.price)
                            selected(isSelectGoods)
                            onGoodsClick(
                                View.OnClickListener {
                                    // An unselected item is returned as a Parcelable extra with
                                    // RESULT_OK, and the activity finishes.
                                    if (isSelectGoods.not())
                                        requireActivity().run {
                                            setResult(
                                                Activity.RESULT_OK,
                                                intent.putExtra("EXTRA_PARCELABLE_GOODS_TAGS", goods as Parcelable)
                                            )
                                            finish()
                                        }
                                }
                            )
                        }
                    )
                }
            }

            // While a next page loads, 10 skeleton rows are appended below the current items.
            // Their index ids cannot clash with the first-load skeletons, because that branch
            // returns before reaching here.
            if (state.recommendGoodsNextRequest is Loading || state.searchGoodsNextRequest is Loading) {
                repeat(10) { index ->
                    add(
                        LeftGoodsSkeletonModel().apply {
                            ids(index)
                        }
                    )
                }
            }
        }
    }

    companion object
}
