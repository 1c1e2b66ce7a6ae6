/*
 * Builds the review tab as one Epoxy grid, using two view models. ReviewListViewModel, shared with
 * the parent, holds the selected review type, the reviews, the view mode and which texts are
 * expanded. ReviewReactionsViewModel, scoped to this fragment, holds like state per review. Every
 * state change rebuilds all models. The type carousel always comes first, then the reviews either
 * as one-cell thumbnails or as full-width posts. onViewCreated sets up the three-column layout and
 * the endless scroll that calls loadMore, seeds the reactions from each new review list, and
 * starts loading only the first time.
 */
package com.tortefen.android.feature.shop.goods.detail.review.review

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Uninitialized
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.parentFragmentViewModel
import com.airbnb.mvrx.withState
import com.tortefen.android.analytics.ScreenType
import com.tortefen.android.binding.ReviewListBinding
import com.tortefen.android.feature.shared.ThumbnailType
import com.tortefen.android.feature.style.detail.StyleDetailActivity
import com.tortefen.android.feature.upload.mvrx.review.ReviewWrittenListItemModel
import com.tortefen.android.feature.upload.mvrx.shared.ReviewReactions
import com.tortefen.android.feature.upload.mvrx.shared.ReviewReactionsViewModel
import com.tortefen.android.feature.upload.mvrx.shared.ReviewType
import com.tortefen.android.mavericks.BaseMavericksFragment
import com.tortefen.android.mavericks.simpleController
import com.tortefen.android.widget.recyclerview.EndlessScrollListener
import com.tortefen.common.ImageUrls
import com.tortefen.common.image.ImageSize
import com.tortefen.common.util.dipToPxInt
import app.config.FeatureChecker
import app.event.EventTracker

/**
 * The review tab of the goods' review and styling list: review types, then the reviews as posts or
 * as a three-column grid of their first pictures.
 */
class ReviewListFragment : BaseMavericksFragment<ReviewListBinding>(ReviewListBinding::inflate) {

    lateinit var eventTracker: EventTracker

    lateinit var featureChecker: FeatureChecker

    /**
     * Shared with the parent fragment, which shows the review count.
     */
    private val viewModel: ReviewListViewModel by parentFragmentViewModel()

    /**
     * Like state here overrides the like flag and count that came with each review, so a toggle
     * shows without reloading the reviews.
     */
    private val reviewReactionsViewModel: ReviewReactionsViewModel by fragmentViewModel()

    private val screen = ScreenType.GOODS_DETAIL

    /**
     * Lazy, so the controller is built on first use after both view models exist; its builder
     * reads both states together.
     */
    private val controller by lazy {
        simpleController(viewModel, reviewReactionsViewModel) { state, reactionsState ->
            ReviewListTypeCarouselModel()
                .id("review types")
                .setModels(ReviewType.values().map { type ->
                    ReviewListTypeTabModel()
                        .id("review type ${type.name}")
                        .setLabelText(type.label)
                        .setTabSelected(type == state.selectedReviewType)
                        .setOnClick(View.OnClickListener {
                            // The type is stored before initialize is called, so the reload that
                            // follows runs with the new selection.
                            viewModel.setSelectedReviewType(type)
                            viewModel.initialize()
                        })
                })
                .addTo(this)

            // A null list adds nothing after the carousel, whether loading failed or has not
            // finished; both first branches only differ in intent.
            val reviews = state.reviews
            when {
                state.initializeAsync is Fail && reviews == null -> Unit
                reviews == null -> Unit
                // Grid cells get a 1dp top gap and a 1dp left gap except in the first column. For
                // example, indexes 0, 3 and 6 get left 0, while 1, 2, 4 and 5 get left 1dp. This
                // depends on the grid having three spans.
                state.viewMode == ThumbnailType.THUMBNAIL -> reviews.forEachIndexed { index, review ->
                    val media = review.style?.media?.firstOrNull()
                    // The image URL stays null when the style has no media, or when its first
                    // media has no picture.
                    ReviewListThreeGridItemModel()
                        .id("review grid ${review.id}")
                        .setStyleId(review.style?.id)
                        .setImageUrl(media?.let { review.style?.let { style -> thumbnailOf(style.media) } })
                        .setPadding(Rect(if (index % 3 == 0) 0 else dipToPxInt(1), dipToPxInt(1), 0, 0))
                        .addTo(this)
                }
                else -> reviews.forEach { review ->
                    val reactions = reactionsState.reactions[review.id]
                        ?: ReviewReactions(review.id, review.isLiked, review.likeCount, review.style?.id)
                    ReviewWrittenListItemModel()
                        .id("review ${review.id}")
                        .setRating(reactions.likeCount)
                        .setEditable(reactions.isLiked)
                        .setMinHeight(review.rating)
                        .setSubtitle(review.text.description)
                        .setHasMore(state.reviewDescriptionExpandedMap[review.id] == true)
                        .setAnswers(review.answers)
                        .setMedia(review.style?.media.orEmpty())
                        .setStyleId(review.style?.id)
                        .setDate(review.createdAt)
                        .setPadding(Rect(dipToPxInt(16), 0, dipToPxInt(16), 0))
                        .setOnClick(View.OnClickListener { toggleLike(review.id) })
                        .setOnTextExpand { textState ->
                            viewModel.setItemFlag(review.id, textState.name == "EXPANDED")
                        }
                        .setOnMediaItemClick { _, styleId -> openStyle(styleId) }
                        .setOnRatingChange { styleId -> openStyle(styleId) }
                        .addTo(this)
                }
            }
        }
    }

    /**
     * Lazy, so one listener instance lives as long as the fragment and can be re-added to each new
     * view.
     */
    private val scrollListener by lazy {
        object : EndlessScrollListener() {
            override fun onLoadMore() {
                viewModel.loadMore()
            }
        }
    }

    companion object {
        fun newInstance() = ReviewListFragment()
    }

    override fun invalidate() {
        controller.requestModelBuild()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.epoxyRecyclerView.apply {
            // The controller and the layout manager must agree on three spans. The controller's
            // lookup lets each model choose its span, so models keeping Epoxy's default fill the
            // whole row.
            controller.spanCount = 3
            layoutManager = GridLayoutManager(context, 3).apply {
                spanSizeLookup = controller.spanSizeLookup
            }
            // Clearing first keeps the shared listener from being registered twice on the same
            // view.
            clearOnScrollListeners()
            addOnScrollListener(scrollListener)
            setController(controller)
        }

        // Runs on every new reviews value, including pages added by loadMore, so new reviews get a
        // reactions entry before their like button is used.
        viewModel.onEach(ReviewListState::reviews) { reviews ->
            reviews?.let { list ->
                reviewReactionsViewModel.addReviewReactions(list.map { ReviewReactions(it.id, it.isLiked, it.likeCount, it.style?.id) })
            }
        }
        // Loading starts only while the async is Uninitialized, so a recreated view keeps the
        // reviews already loaded.
        withState(viewModel) { state ->
            if (state.initializeAsync is Uninitialized) viewModel.initialize()
        }
    }

    /**
     * A review with no reactions entry counts as not liked, so tapping it likes it.
     */
    private fun toggleLike(reviewId: Int) = withState(reviewReactionsViewModel) { state ->
        if (state.reactions[reviewId]?.isLiked == true) {
            reviewReactionsViewModel.clearLikeReview(reviewId)
        } else {
            reviewReactionsViewModel.likeReview(reviewId)
        }
    }

    private fun openStyle(styleId: Int) {
        StyleDetailActivity.start(requireContext(), styleId.toString(), "후기", screen.screenName)
    }

    /**
     * Takes only the first media, requesting it at S_200 pixel size for both width and height.
     * Returns null for an empty list or when that first item has no picture.
     */
    private fun thumbnailOf(media: List<com.tortefen.openapi.webapi.model.Media>): String? =
        media.firstOrNull()?.picture?.let { ImageUrls.sizedUrl(it.id, ImageSize.S_200.pixelSize, ImageSize.S_200.pixelSize) }
}
