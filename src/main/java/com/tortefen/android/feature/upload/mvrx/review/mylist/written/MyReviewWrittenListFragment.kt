/*
 * Builds my written reviews from the parent fragment's view model state, showing exactly one of
 * these: a loader, a retry guide, an empty message, or the review rows with a bottom loader while
 * more pages load. Each review adds a goods row, the review body and an edit/delete button row,
 * then a divider except after the last. onViewCreated attaches a linear layout and the pagination
 * listener. It resets that listener when loading succeeds and tracks failed deletes. invalidate
 * rebuilds all models on each state change.
 */
package com.tortefen.android.feature.upload.mvrx.review.mylist.written

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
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
import com.tortefen.android.binding.MyReviewWrittenListBinding
import com.tortefen.android.feature.shared.design.horizontalDivider
import com.tortefen.android.feature.shop.goods.detail.GoodsDetailActivity
import com.tortefen.android.feature.upload.mvrx.review.ReviewWrittenListItemModel
import com.tortefen.android.feature.upload.mvrx.review.editor.ReviewEditorActivity
import com.tortefen.android.feature.upload.mvrx.review.mylist.myReviewListEmpty
import com.tortefen.android.mavericks.BaseMavericksFragment
import com.tortefen.android.mavericks.MvRxEpoxyController
import com.tortefen.android.mavericks.simpleController
import com.tortefen.android.widget.recyclerview.EndlessScrollListener
import com.tortefen.common.ImageUrls
import com.tortefen.common.image.ImageSize
import com.tortefen.common.util.dipToPxInt
import com.tortefen.ui.designsystem.space.space
import com.tortefen.ui.epoxy.loadingIndicator
import com.tortefen.ui.epoxy.loadingIndicatorSmall
import com.tortefen.ui.widgets.ShowMoreTextView
import com.tortefen.ui.widgets.retryGuide
import javax.inject.Inject

/**
 * The "written" tab of my reviews: each review with its goods, text, media and rating, and buttons
 * to edit or delete it. The view model is the parent fragment's, which loads both tabs.
 */
class MyReviewWrittenListFragment : BaseMavericksFragment<MyReviewWrittenListBinding>(MyReviewWrittenListBinding::inflate) {

    @Inject
    lateinit var eventTracker: EventTracker

    private val viewModel: MyReviewWrittenListViewModel by parentFragmentViewModel()

    private val screenType = ScreenType.MY_REVIEWS_WRITTEN_LIST

    /**
     * Lazy, so the controller is created only once the view model is available.
     */
    private val controller: MvRxEpoxyController by lazy { createController() }

    private val paginationScrollListener by lazy {
        object : EndlessScrollListener() {
            override fun onLoadMore() {
                viewModel.loadMore()
            }
        }
    }

    private fun createController(): MvRxEpoxyController {
        return simpleController(viewModel) { state ->
            if (!state.initializeAsync.complete) {
                loadingIndicatorSmall {
                    id("initial loading indicator")
                }
                return@simpleController
            }

            // A failed first load shows a 30dp spacer and a retry guide that calls initialize
            // again.
            if (state.initializeAsync is Fail) {
                space {
                    id("retry top space")
                    height(dipToPxInt(30))
                }
                retryGuide {
                    id("retry guide")
                    onRetry { viewModel.initialize() }
                }
                return@simpleController
            }

            // Only a non-null empty list shows the message; a null list after success adds no
            // rows.
            if (state.reviewList?.isEmpty() == true) {
                myReviewListEmpty {
                    id("empty")
                    withDescription("작성한 후기가 없어요")
                }
                return@simpleController
            }

            // All three models of a review are keyed by its id, so the ids stay unique across
            // reviews.
            state.reviewList?.forEachIndexed { index, review ->
                val goods = review.goods
                add(
                    MyReviewWrittenListGoodsModel()
                        .id("goods", review.id.toString())
                        .goodsImage(ImageUrls.imagePrefix(goods.picture.id, ImageSize.S_64.pixelSize))
                        .goodsName(goods.name)
                )
                add(
                    ReviewWrittenListItemModel()
                        .setTitle("review", review.id.toString())
                        .setAnswers(review.answers)
                        .setMedia(review.style?.media.orEmpty())
                        .setDate(review.createdAt)
                        .setSubtitle(review.text?.description)
                        .setHasMore(state.descriptionExpandedMap[review.id] == true)
                        .setMinHeight(review.rating)
                        .setRating(review.likeCount)
                        .setEditable(review.isLiked)
                        .setStyleId(review.style?.id)
                        .setPadding(Rect(dipToPxInt(12), 0, dipToPxInt(12), 0))
                        .setOnTextExpand { textState ->
                            viewModel.setReviewSelected(review.id, textState == ShowMoreTextView.TextState.EXPANDED)
                        }
                        .setOnClick {
                            // Tapping the review body opens the detail screen of its goods.
                            GoodsDetailActivity.launch(requireContext(), goods.id.toString(), screenType.screenName)
                        }
                )
                add(
                    MyReviewWrittenListButtonsModel()
                        .id("buttons", review.id.toString())
                        .onUpdateButtonClick {
                            // Opens the review editor for this review id.
                            startActivity(
                                ReviewEditorActivity.updateByReviewIdIntent(requireContext(), review.id, previousScreen = screenType.screenName)
                            )
                        }
                        .onDeleteButtonClick { confirmDelete(review.id) }
                )
                // Dividers go only between reviews. For example, with three reviews, dividers
                // follow indexes 0 and 1.
                if (index < state.reviewList.size - 1) {
                    horizontalDivider {
                        id("review divider", review.id.toString())
                        dividerHeight(dipToPxInt(8))
                        color(R.color.gray_10)
                    }
                }
            }

            // Shown at the end while a next page is loading.
            if (state.loadMoreAsync is Loading) {
                loadingIndicator {
                    id("load more indicator")
                }
            }
        }
    }

    /**
     * Deletion happens only after the positive button in the dialog.
     */
    private fun confirmDelete(reviewId: Int) {
        AlertDialog.Builder(requireContext())
            .setMessage("후기를 삭제하시겠어요?")
            .setPositiveButton("삭제") { dialog, _ ->
                viewModel.deleteReview(reviewId, false)
                dialog.dismiss()
            }
            .setNegativeButton(R.string.cancel, DismissClickListener)
            .show()
    }

    override fun invalidate() {
        controller.requestModelBuild()
    }

    override fun onResume() {
        super.onResume()
        // Tracked on every resume, not only on the first show.
        eventTracker.trackEvent(VisitReviewOverall("written"))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerView.run {
            layoutManager = LinearLayoutManager(context)
            // Clears earlier listeners so the pagination listener is registered only once.
            clearOnScrollListeners()
            addOnScrollListener(paginationScrollListener)
            setController(controller)
        }
        // UniqueOnly handles each distinct value once. A new successful first load resets the
        // scroll listener, so paging starts again from that page.
        viewModel.onEach(MyReviewWrittenListState::initializeAsync, UniqueOnly("initializeAsync")) {
            if (it is Success) {
                paginationScrollListener.reset()
            }
        }
        // A failed delete is only tracked; nothing is shown to the user.
        viewModel.onEach(MyReviewWrittenListState::deleteAsync, UniqueOnly("deleteAsync")) {
            if (it is Fail) {
                eventTracker.trackError(it.error)
            }
        }
    }

    companion object {
        fun newInstance(): MyReviewWrittenListFragment = MyReviewWrittenListFragment()
    }
}
