/*
 * Shows a paged list of featured content cards (collections, articles, catalogs and styles) built
 * from the Mavericks view model state. onViewCreated sets up the toolbar, an endless scroll
 * listener that requests the next page, the Epoxy controller and the visibility tracker, and then
 * starts the first load. Each state change rebuilds the models, and a tap on a card opens its
 * detail screen and logs a click event. Card visibility callbacks go through emitContentEvent into
 * a subject that is subscribed only between onStart and onStop. While the first page loads, three
 * skeleton cards are shown; while a later page loads, a single loading indicator is appended.
 */
package com.tortefen.android.feature.feed.hot.featured

import app.tracking.TrackerHolder
import android.os.Bundle
import android.view.View
import com.airbnb.epoxy.EpoxyVisibilityTracker
import com.airbnb.mvrx.args
import com.airbnb.mvrx.fragmentViewModel
import com.tortefen.android.R
import com.tortefen.android.analytics.ScreenType
import com.tortefen.android.app.TorteFenApp
import com.tortefen.android.analytics2.ClickFeaturedContentsOnList
import com.tortefen.android.analytics2.ViewFeaturedContentsOnList
import com.tortefen.android.binding.FragmentFeaturedContentsViewAllBinding
import com.tortefen.android.feature.collection.CollectionDetailViewActivity
import com.tortefen.android.feature.feed.oldhashtag.epoxy.EmptySpaceModel
import com.tortefen.android.feature.shared.design.editorialCardLarge16to9
import com.tortefen.android.feature.shared.design.editorialCardLarge1to1Post
import com.tortefen.android.feature.shared.webview.WebViewActivity
import com.tortefen.android.feature.style.detail.StyleDetailActivity
import com.tortefen.android.mavericks.BaseMavericksFragment
import com.tortefen.android.mavericks.MvRxEpoxyController
import com.tortefen.android.mavericks.simpleController
import com.tortefen.android.shared.utils.IntentHelpers
import com.tortefen.common.ImageUrls
import com.tortefen.android.widget.recyclerview.EndlessScrollListener
import com.tortefen.common.image.ImageSize
import com.tortefen.network.model.BaseContent
import com.tortefen.network.model.content.CollectionContent
import com.tortefen.network.model.content.article.ArticleOverView
import com.tortefen.network.model.feed.hot.featured.CatalogOverview
import com.tortefen.network.model.feed.hot.featured.StyleOverview
import com.tortefen.ui.epoxy.loadingIndicator
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.PublishSubject

/**
 * The base class inflates the view binding through the passed inflate reference, and all view
 * access in this class goes through binding.
 */
class FeaturedContentsViewAllFragment :
    BaseMavericksFragment<FragmentFeaturedContentsViewAllBinding>(
        FragmentFeaturedContentsViewAllBinding::inflate
    ) {

    /**
     * Read from the fragment arguments; only contentsType is used here, to choose the toolbar
     * title.
     */
    private val args: FeaturedContentsViewAllArgs by args()
    /**
     * Scoped to this fragment; its state is the input to the simpleController build block in
     * epoxyController.
     */
    private val viewModel: FeaturedContentsViewAllViewModel by fragmentViewModel()
    /**
     * Lazy, so the controller is created on first use in onViewCreated and then reused for the
     * lifetime of this fragment instance.
     */
    private val controller: MvRxEpoxyController by lazy { epoxyController() }

    /**
     * A PublishSubject keeps no history, so events emitted while nothing is subscribed (after
     * onStop) are lost rather than replayed.
     */
    private val viewEventSubject = PublishSubject.create<ViewFeaturedContentsOnList>()
    /**
     * Replaced on every onStart so that onStop can dispose the current subscription.
     */
    private var viewEventSubscription: Disposable? = null
    /**
     * Attached in onViewCreated and detached in onDestroyView, so each new view gets its own
     * attach.
     */
    private val visibilityTracker = EpoxyVisibilityTracker()

    /**
     * Mavericks calls this when state changes, and requesting a model build makes the controller
     * run its build block again with the latest state.
     */
    override fun invalidate() {
        binding.ervCollectionList.requestModelBuild()
    }

    override fun onDestroyView() {
        // Detaches from the same recycler it was attached to, so visibility callbacks stop for a
        // view that is going away.
        visibilityTracker.detach(binding.ervCollectionList)
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()

        // Subscribes before the visibility check, so visible cards reported by that check reach
        // the event tracker.
        subscribeViewEvents()
        // Forces a fresh report of the cards already on screen, so returning to this screen logs
        // their views again.
        visibilityTracker.requestVisibilityCheck()
    }

    override fun onStop() {
        // Clearing the states lets cards that are still on screen report VISIBLE again after the
        // next onStart.
        visibilityTracker.clearVisibilityStates()
        viewEventSubscription?.dispose()

        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.apply {
            // SALES uses an inline literal title, and every other type uses the string resource.
            title = if (args.contentsType == ContentsType.SALES) "세일 소식" else getString(R.string.featured_content_list_all_title)
            setNavigationOnClickListener {
                // Navigation closes the whole hosting activity instead of popping a back stack
                // entry.
                activity?.finish()
            }
        }

        binding.ervCollectionList.apply {
            // Each onLoadMore call from the listener asks the view model for the next page.
            addOnScrollListener(
                object : EndlessScrollListener() {
                    override fun onLoadMore() {
                        viewModel.loadNextFeaturedContents()
                    }
                }
            )
            setItemSpacingDp(20)
            setController(controller)
        }

        // Attached after setController, so the models' visibility listeners receive callbacks once
        // items are bound.
        visibilityTracker.attach(binding.ervCollectionList)

        // Runs on every view creation, so a recreated view triggers a new initial load.
        viewModel.loadFeaturedContents()
    }

    private fun subscribeViewEvents() {
        // distinctUntilChanged drops an event only when it equals the one just before it. The same
        // card reported twice in a row is logged once, but it is logged again if another card is
        // reported in between.
        viewEventSubscription = viewEventSubject
            .distinctUntilChanged()
            .subscribeBy {
                TrackerHolder.eventTracker.track(it)
            }
    }

    /**
     * Maps content to a type label and its id. For example, an ArticleOverView with id 7 at index
     * 3 becomes ViewFeaturedContentsOnList("Article", 7, 3). Nothing is emitted for a null id or
     * an unlisted type.
     */
    private fun emitContentEvent(position: Int, content: BaseContent) {
        val event = when (content) {
            is CollectionContent ->
                content.id?.let {
                    ViewFeaturedContentsOnList("Collection", it, position)
                }
            is ArticleOverView ->
                content.id?.let {
                    ViewFeaturedContentsOnList("Article", it, position)
                }
            is CatalogOverview ->
                content.id?.let {
                    ViewFeaturedContentsOnList("Catalog", it, position)
                }
            is StyleOverview ->
                content.id?.let {
                    ViewFeaturedContentsOnList("Style", it, position)
                }
            else -> null
        }

        if (event != null) {
            viewEventSubject.onNext(event)
        }
    }

    private fun epoxyController(): MvRxEpoxyController {
        // Items whose content is null add no model, so index keeps the position in contentList and
        // can differ from the adapter position.
        val controller = simpleController(viewModel) { state ->
            state.contentList.forEachIndexed { index, featuredContent ->
                val content = featuredContent.content ?: return@forEachIndexed
                when (content) {
                    is CollectionContent -> {
                        editorialCardLarge16to9 {
                            // A type prefix in the id keeps a collection and an article that share
                            // the same id from colliding.
                            id("collection", content.id)

                            setCover(
                                content.cover?.getResizedRatioUrl(ImageSize.S_320.size)
                            )
                            setBadgeLabelRes(R.string.collection)
                            setTitle(featuredContent.title)
                            // The position passed to the click listener is the adapter position,
                            // while view events use the list index, so the two can differ for the
                            // same card.
                            setClickModelListener { _, _, _, position ->
                                content.id?.apply {
                                    CollectionDetailViewActivity.launch(
                                        requireContext(),
                                        this,
                                        SCREEN_NAME
                                    )
                                    TrackerHolder.eventTracker.track(
                                        ClickFeaturedContentsOnList(
                                            "Collection",
                                            this,
                                            position
                                        )
                                    )
                                }
                            }
                            // 0 is Epoxy's VisibilityState.VISIBLE, so only the transition to
                            // visible emits a view event.
                            setVisibilityChangedListener { _, _, visibilityState ->
                                if (visibilityState == 0) {
                                    emitContentEvent(index, content)
                                }
                            }
                        }
                    }

                    is ArticleOverView -> {
                        editorialCardLarge16to9 {
                            id("article", content.id)

                            setCover(
                                content.coverImage?.getResizedRatioUrl(ImageSize.S_320.size)
                            )
                            setBadgeLabelRes(R.string.article)
                            setTitle(featuredContent.title)
                            setClickModelListener { _, _, _, position ->
                                content.id?.apply {
                                    // A remote base URL is used when present, otherwise the
                                    // fallback. The id is appended with no separator, so the base
                                    // must end in a slash.
                                    val articlesUrl = TorteFenApp.getInstance().remoteUrls?.webArticlesUrl
                                        ?: "https://www.shop.example/articles/"
                                    WebViewActivity.start(
                                        requireContext(),
                                        articlesUrl + this,
                                        previousScreen = ScreenType.HOT_FEED_FEATURED_CONTENT_LIST.screenName
                                    )
                                    TrackerHolder.eventTracker.track(
                                        ClickFeaturedContentsOnList(
                                            "Article",
                                            this,
                                            position
                                        )
                                    )
                                }
                            }
                            setVisibilityChangedListener { _, _, visibilityState ->
                                if (visibilityState == 0) {
                                    emitContentEvent(index, content)
                                }
                            }
                        }
                    }

                    is CatalogOverview -> {
                        editorialCardLarge16to9 {
                            id("catalog", content.id)

                            // Height is the width times 9/16, computed in float and then
                            // truncated. A width of 320 gives 320 / 16 = 20.0, then * 9 = 180.
                            // When coverHidden is set, no URL is passed.
                            setCover(
                                if (content.coverHidden) null else ImageUrls.sizedUrl(
                                    content.coverImageId,
                                    ImageSize.S_320.size,
                                    (ImageSize.S_320.size.toFloat() / 16 * 9).toInt()
                                )
                            )
                            // This badge is an inline literal, while collections and articles use
                            // string resources.
                            setBadgeLabel("기획전")
                            setTitle(featuredContent.title)
                            // Unlike the other types, the click is tracked even when landingUrl is
                            // null, and the id passed may be null.
                            setClickModelListener { _, _, _, position ->
                                content.landingUrl?.apply {
                                    IntentHelpers.openUrl(requireContext(), this, sourceScreen = ScreenType.HOT_FEED_FEATURED_CONTENT_LIST.screenName)
                                }
                                TrackerHolder.eventTracker.track(
                                    ClickFeaturedContentsOnList(
                                        "Catalog",
                                        content.id,
                                        position
                                    )
                                )
                            }
                            setVisibilityChangedListener { _, _, visibilityState ->
                                if (visibilityState == 0) {
                                    emitContentEvent(index, content)
                                }
                            }
                        }
                    }

                    is StyleOverview -> {
                        // Style cards use the square post layout, whose builder uses plain
                        // property setters instead of the set-prefixed ones.
                        editorialCardLarge1to1Post {
                            id("style", content.id)

                            badgeVisible(content.hasVideo)
                            cover(
                                content.pictures?.firstOrNull()
                                    ?.getResizeUrl(ImageSize.S_320.size, ImageSize.S_320.size)
                            )
                            avatar(
                                content.author?.profileImageUrl
                            )
                            nickname(
                                content.author?.nickname
                            )
                            title(featuredContent.title)
                            clickListener { _, _, _, position ->
                                content.id?.apply {
                                    // startForResult needs an Activity. If the view's context is
                                    // not inside one, nothing opens, but the click is still
                                    // tracked.
                                    IntentHelpers.findActivity(context)?.let { activity ->
                                        StyleDetailActivity.startForResult(
                                            activity,
                                            this,
                                            SCREEN_NAME,
                                            requestCode = 104
                                        )
                                    }
                                    TrackerHolder.eventTracker.track(
                                        ClickFeaturedContentsOnList(
                                            "Style",
                                            this,
                                            position
                                        )
                                    )
                                }
                            }
                            onVisibilityStateChanged { _, _, visibilityState ->
                                if (visibilityState == 0) {
                                    emitContentEvent(index, content)
                                }
                            }
                        }
                    }

                    else ->
                        EmptySpaceModel().apply {
                            // Unknown content types still take a slot as an empty spacer, and
                            // their id is based on the list index.
                            id("featured contents view all empty item", index.toString())
                        }.addTo(this)
                }
            }

            // Placeholders while the list is still being loaded
            if (!state.fetchRequest.complete || state.fetchNextRequest is com.airbnb.mvrx.Loading) {
                // With no items yet, three skeleton cards fill the screen. Once items exist, a
                // single indicator is appended below them.
                if (state.contentList.isEmpty()) {
                    for (i in 0..2) {
                        featuredContentsSkeleton {
                            id("skeleton $i")
                        }
                    }
                } else {
                    loadingIndicator {
                        id("load more indicator")
                    }
                }
            }
        }
        // Duplicate model ids are filtered out, keeping the first, so a repeated content id in the
        // list shows only one card.
        controller.setFilterDuplicates(true)
        return controller
    }

    companion object {
        /**
         * Passed as the source screen when launching the collection and style detail screens.
         */
        private val SCREEN_NAME = ScreenType.HOT_FEED_FEATURED_CONTENT_LIST.screenName
    }
}
