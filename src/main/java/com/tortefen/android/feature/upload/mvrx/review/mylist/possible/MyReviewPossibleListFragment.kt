/*
 * Shows the user's purchased items that can still be reviewed, as an Epoxy list built from a view
 * model shared with the parent fragment. Each state change reaches invalidate, which rebuilds the
 * models from state in a fixed order: an initial spinner, a retry guide, an empty message, or else
 * the guide button, one row per item with dividers between rows, and a footer spinner while
 * another page loads. The endless scroll listener calls loadMore for paging. Each successful
 * initialization resets that listener so paging starts over.
 */
package com.tortefen.android.feature.upload.mvrx.review.mylist.possible

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.event.EventTracker
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.UniqueOnly
import com.airbnb.mvrx.parentFragmentViewModel
import com.tortefen.android.R
import com.tortefen.android.analytics.ScreenType
import com.tortefen.android.analytics2.VisitReviewOverall
import com.tortefen.android.binding.MyReviewPossibleListBinding
import com.tortefen.android.feature.shared.design.horizontalDivider
import com.tortefen.android.feature.shop.goods.detail.GoodsDetailActivity
import com.tortefen.android.feature.upload.mvrx.review.reviewDanchuGuideButton
import com.tortefen.android.feature.upload.mvrx.review.editor.ReviewEditorActivity
import com.tortefen.android.feature.upload.mvrx.review.editor.ReviewEditorDanchuGuideDrawer
import com.tortefen.android.feature.upload.mvrx.review.mylist.myReviewListEmpty
import com.tortefen.android.mavericks.BaseMavericksFragment
import com.tortefen.android.mavericks.MvRxEpoxyController
import com.tortefen.android.mavericks.simpleController
import com.tortefen.android.widget.recyclerview.EndlessScrollListener
import com.tortefen.common.ImageUrls
import com.tortefen.common.image.ImageSize
import com.tortefen.common.util.IntegerUtils
import com.tortefen.common.util.dipToPxInt
import com.tortefen.ui.designsystem.space.space
import com.tortefen.ui.epoxy.loadingIndicator
import com.tortefen.ui.epoxy.loadingIndicatorSmall
import com.tortefen.ui.widgets.retryGuide
import javax.inject.Inject

class MyReviewPossibleListFragment : BaseMavericksFragment<MyReviewPossibleListBinding>(MyReviewPossibleListBinding::inflate) {

    @Inject
    lateinit var eventTracker: EventTracker

    /**
     * Taken from the parent fragment's scope, so this fragment reads and drives the same state
     * instance as its parent.
     */
    private val viewModel: MyReviewPossibleListViewModel by parentFragmentViewModel()

    private val controller: MvRxEpoxyController by lazy {
        createController().apply {
            // Drops models whose ids repeat, since row ids come from the option id and choice
            // values and two rows could produce the same id.
            setFilterDuplicates(true)
        }
    }

    /**
     * Lazy, so the same listener instance is kept across view recreation; setupRecyclerView clears
     * old listeners before attaching it again.
     */
    private val paginationScrollListener by lazy {
        object : EndlessScrollListener() {
            override fun onLoadMore() {
                viewModel.loadMore()
            }
        }
    }

    private val screenType = ScreenType.MY_REVIEWS_REVIEWABLE_LIST

    private fun createController(): MvRxEpoxyController {
        return simpleController(viewModel) { state ->
            if (!state.initializeAsync.complete) {
                loadingIndicatorSmall {
                    id("initial loading indicator")
                }

                return@simpleController
            }

            if (state.initializeAsync is Fail) {
                space {
                    id("retry top space")
                    height(dipToPxInt(30))
                }

                retryGuide {
                    id("retry guide")
                    onRetry {
                        viewModel.initialize()
                    }
                }

                return@simpleController
            }

            // A null list is not treated as empty and falls through, so the guide button still
            // appears with no rows.
            if (state.reviewableList?.isEmpty() == true) {
                myReviewListEmpty {
                    id("empty")
                    withDescription("작성 가능한 후기가 없어요")
                }

                return@simpleController
            }

            reviewDanchuGuideButton {
                id("danchu guide button")
                title("모두 작성 시 예상 최대 적립 단추")
                // A null total passes null. Otherwise the total is cut to Int, comma-grouped and
                // suffixed; for example, 12345 becomes "12,345개".
                maxDanchu(state.receivableTotalDanchu?.let { IntegerUtils.formatWithCommas(it.toInt()) + "개" })
                padding(Rect(dipToPxInt(12), dipToPxInt(12), dipToPxInt(12), dipToPxInt(12)))
                onClick {
                    ReviewEditorDanchuGuideDrawer.newInstance("적립 예상 최대 단추는 상품 수령 후 100일 이내에 후기를 작성하였을 때, 적립 가능한 최대 단추 합계입니다.")
                        .show(childFragmentManager, "ReviewEditorDanchuGuideDrawer")
                }
            }

            state.reviewableList?.forEachIndexed { index, reviewable ->
                val orderItemOption = reviewable.goods.orderItemOption
                val goods = reviewable.goods
                val choices = goods.orderItemOption.choices

                myReviewPossibleListItem {
                    // The id joins the option id with the comma-separated choice values, so one
                    // option with different choices still gets distinct ids.
                    id("item", "${orderItemOption.id}", choices.joinToString { choice -> choice.value })

                    goodsImage(ImageUrls.imagePrefix(goods.picture.id, ImageSize.S_64.pixelSize))

                    goodsName(goods.name)
                    optionInfo(choices.joinToString("\n") { "${it.title} : ${it.value}" })
                    exportedAt(orderItemOption.exportedAt)

                    onGoodsClick {
                        GoodsDetailActivity.launch(requireContext(), goods.id.toString(), screenType.screenName)
                    }

                    onCreateButtonClick {
                        startActivity(ReviewEditorActivity.createByOptionIdIntent(requireContext(), orderItemOption.id))
                    }
                }

                // Divider only between rows; with three items, indexes 0 and 1 get one and the
                // last row gets none.
                if (index < (state.reviewableList.size - 1)) {
                    horizontalDivider {
                        id("item divider", "${orderItemOption.id}", choices.joinToString { choice -> choice.value })
                        dividerHeight(dipToPxInt(8))
                        color(R.color.gray_10)
                    }
                }
            }

            // Only an in-flight page request adds the footer spinner; a failed page shows nothing
            // extra.
            if (state.loadMoreAsync is Loading) {
                loadingIndicator {
                    id("load more indicator")
                }
            }
        }
    }

    private fun setupRecyclerView() = binding.epoxyRecyclerView.run {
        layoutManager = LinearLayoutManager(context)
        // Clearing first keeps the reused lazy listener from being attached twice after the view
        // is recreated.
        clearOnScrollListeners()
        addOnScrollListener(paginationScrollListener)
        setController(controller)
    }

    private fun subscribeViewModel() {
        // Uses a fixed UniqueOnly id, so the same value is not delivered again. The reset on
        // Success lets a retry or re-initialization restart pagination from the first page.
        viewModel.onEach(MyReviewPossibleListState::initializeAsync, UniqueOnly("initializeAsync")) {
            if (it is Success) {
                paginationScrollListener.reset()
            }
        }
    }

    override fun invalidate() {
        // Mavericks calls this on state changes; rebuilding the models is what reflects the new
        // state in the list.
        controller.requestModelBuild()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including each return from the editor or goods detail screen.
        eventTracker.trackEvent(VisitReviewOverall("reviewable"))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupRecyclerView()
        subscribeViewModel()
    }

    companion object {
        fun newInstance(): MyReviewPossibleListFragment {
            return MyReviewPossibleListFragment()
        }
    }
}
