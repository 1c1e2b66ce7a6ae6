/*
 * Shows the user's liked articles as a paged card list backed by a Mavericks view model.
 * onViewCreated first wires the toolbar, then an endless-scroll listener that asks for more pages,
 * then the Epoxy controller. It then observes initialFetch to drive the progress bar and starts
 * the first fetch. On each state change, invalidate rebuilds the cards from state.articles, and
 * each card opens its article by deep link.
 */
package com.tortefen.android.feature.profile.mypage

import android.os.Bundle
import android.view.View
import com.airbnb.epoxy.EpoxyController
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.UniqueOnly
import com.airbnb.mvrx.fragmentViewModel
import com.tortefen.android.R
import com.tortefen.android.analytics.ScreenType
import com.tortefen.android.binding.LikeArticlesBinding
import com.tortefen.android.feature.profile.mypage.mvrx.LikeArticlesState
import com.tortefen.android.feature.profile.mypage.mvrx.LikeArticlesViewModel
import com.tortefen.android.feature.shared.design.EditorialCardLarge16to9Model
import com.tortefen.android.mavericks.BaseMavericksFragment
import com.tortefen.android.mavericks.simpleController
import com.tortefen.common.image.ImageSize
import com.tortefen.common.util.setGone
import com.tortefen.common.util.setVisible
import com.tortefen.common.util.toSingleLine
import com.tortefen.common.util.startDeepLinkActivity
import com.tortefen.ui.widgets.showFragmentToast
import com.tortefen.android.widget.recyclerview.EndlessScrollListener

class LikeArticlesFragment :
    BaseMavericksFragment<LikeArticlesBinding>(LikeArticlesBinding::inflate) {

    /**
     * Built on first use, by which time the view model delegate can resolve. ArticleListBuilder
     * supplies the function that turns state into models.
     */
    private val controller by lazy { simpleController(viewModel, ArticleListBuilder()) }

    private val viewModel: LikeArticlesViewModel by fragmentViewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.apply {
            title = "좋아요한 아티클"
            setNavigationOnClickListener {
                activity?.finish()
            }
        }

        binding.epoxyRecyclerView.apply {
            // Each time the listener's onLoadMore fires, the view model is asked for the next
            // page.
            addOnScrollListener(object : EndlessScrollListener() {
                override fun onLoadMore() {
                    viewModel.loadMoreFetch()
                }
            })
            setController(controller)
            setItemSpacingDp(16)
        }

        // UniqueOnly delivers each initialFetch value only once, including across view recreation.
        // This keeps a stored failure from showing the toast again. Any result other than Loading
        // or Fail hides the progress bar.
        viewModel.onEach(LikeArticlesState::initialFetch, UniqueOnly("initialFetch")) {
            binding.progressBar.apply {
                when (it) {
                    is Loading<*> -> setVisible()
                    is Fail<*> -> {
                        setGone()
                        showFragmentToast(R.string.failed)
                    }
                    else -> setGone()
                }
            }
        }

        viewModel.initialFetch()
    }

    override fun invalidate() {
        // Asks the controller to rebuild its models from the current state through
        // ArticleListBuilder.
        binding.epoxyRecyclerView.requestModelBuild()
    }

    /**
     * An inner class, so click handlers can reach the fragment's context.
     */
    private inner class ArticleListBuilder : Function2<EpoxyController, LikeArticlesState, Unit> {

        override fun invoke(
            models: EpoxyController,
            state: LikeArticlesState,
        ) {
            // A null or empty list adds no models, so the list stays blank.
            if (state.articles.isNullOrEmpty()) {
                return
            }

            // Each card's id is the article id, so Epoxy can diff cards across rebuilds. The cover
            // is requested at 16:9 with division first: a 480 width gives 480 / 16 * 9 = 270,
            // while 500 gives 31 * 9 = 279 instead of 281. A click does nothing once the fragment
            // has no context.
            state.articles.let { articles ->
                articles.forEach { article ->
                    models.add(
                        EditorialCardLarge16to9Model()
                            .id(article.id)
                            .setCover(
                                article.coverImage?.getResizeUrl(
                                    ImageSize.S_480.pixelSize,
                                    ImageSize.S_480.pixelSize / 16 * 9
                                )
                            )
                            .setBadgeLabelRes(R.string.article)
                            .setTitle(article.title?.toSingleLine())
                            .setClickModelListener { _, _, _, _ ->
                                context?.let { context ->
                                    context.startDeepLinkActivity(
                                        deepLink = "stsh://article/${article.id}",
                                        previousScreen = ScreenType.MY_PAGE.screenName
                                    )
                                }
                            }
                    )
                }
            }
        }
    }
}
