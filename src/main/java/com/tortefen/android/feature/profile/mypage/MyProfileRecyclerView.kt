/*
 * A RecyclerView for the signed-in user's own profile page that lays out a flat list of header
 * rows followed by upload or liked style cards. The nested MyProfileAdapter rebuilds that list
 * from the outer view's fields and the UserActivityKore view data, and picks a header view type
 * from each item's class. handleViewData turns like-tab states from UserActivityKore into adapter
 * updates and follow-up dispatches, while paging for that tab is routed back into the Kore.
 * createAdapter reads the lateinit shoppingStatusKore, so bindShoppingStatusKore assigns it before
 * handing off to the inherited bind. In BLOG mode, attach and detach events keep a map of visible
 * style ids, which callers can replay or clear.
 */
package com.tortefen.android.feature.profile.mypage

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.tortefen.android.feature.feed.FeedItemContract
import com.tortefen.android.feature.profile.ShoppingStatusKore
import com.tortefen.android.feature.profile.UserActivityKore
import com.tortefen.android.feature.profile.UserActivityKore.State as ActivityState
import com.tortefen.android.feature.profile.components.EmptyMyProfileUploadStylesView
import com.tortefen.android.feature.profile.components.ShoppingStatusView
import com.tortefen.android.feature.profile.components.UploadCollectionViewHolder
import com.tortefen.android.feature.profile.components.UserActivitiesTabView
import com.tortefen.android.feature.profile.components.UserLikeArticlesView
import com.tortefen.android.feature.profile.components.UserLikeProductsView
import com.tortefen.android.feature.profile.components.UserProfileLikeStylesHeaderView
import com.tortefen.android.feature.profile.components.UserProfileRecyclerView
import com.tortefen.android.feature.shared.ThumbnailType
import com.tortefen.network.model.style.BaseStyle

class MyProfileRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : UserProfileRecyclerView(context, attrs, defStyleAttr) {

    /**
     * Set in onCreateViewHolder to the showTooltip of the most recently created friend-recommend
     * button, so invoking it shows the tooltip again on that view; it stays null until such a row
     * is created.
     */
    var setTooltipVisible: (() -> Unit)? = null

    // region Callbacks
    var onUploadsTabSelected: (() -> Unit)? = null
    var onLikesTabSelected: (() -> Unit)? = null
    var onArticleItemClicked: ((articleId: Int) -> Unit)? = null
    var onArticleViewAllClicked: (() -> Unit)? = null
    var onArticleLikeComponentAttached: (() -> Unit)? = null
    var onShoppingStatusItemClick: ((MyShoppingStatusDetailActivity.Tab) -> Unit)? = null

    var onStyleCardVisible: ((styleId: String, position: Int) -> Unit)? = null
    var onStyleCardInvisible: ((styleId: String) -> Unit)? = null

    lateinit var shoppingStatusKore: ShoppingStatusKore

    var reviewableTotalCount: Int? = null
    var receivableTotalDanchu: Int? = null
    var onMyReviewPossibleStatusClick: (() -> Unit)? = null

    var myPageFriendRecommendButtonEnabled = false
    var onFriendRecommendButtonClick: (() -> Unit)? = null

    /**
     * Maps a style id to its index in uploadStyles, not its adapter position. In BLOG mode it
     * gains an entry when a card attaches and loses it when the card detaches;
     * notifyStyleCardsVisible replays it and clearVisibleStylePositions empties it.
     */
    private val visibleStylePositions = mutableMapOf<String, Int>()


    // endregion

    override fun bind(
        userActivityKore: UserActivityKore,
        previousScreen: String?,
        currentScreen: String
    ) {
        // Binding without a ShoppingStatusKore is refused outright, since createAdapter needs one;
        // callers go through bindShoppingStatusKore.
        throw UnsupportedOperationException("bindKore(UserActivityKore, ShoppingStatusKore, previousScreen, currentScreen)를 대신 사용하세요.")
    }

    override fun handleViewData(viewData: UserActivityKore.ViewData) {
        when (viewData.state) {
            ActivityState.LIKE_ACTIVITY_IS_SELECTED -> {
                // Selecting the likes tab always reloads liked articles, whether or not liked
                // styles are already held.
                userActivityKore.dispatch(UserActivityKore.Action.LoadLikeArticles)

                with(adapter as UserProfileAdapter) {
                    this.uploadStyles = viewData.likeStyles

                    // Liked styles are fetched only when none are held yet, so switching back to
                    // the likes tab reuses the list already loaded.
                    if (viewData.likeStyles == null) {
                        userActivityKore.dispatch(UserActivityKore.Action.LoadLikeStyles)
                    }

                    changeViewMode(viewData.likeStyleViewMode)
                }
            }
            ActivityState.INITIALIZE_LIKE_STYLES_COMPLETE -> {
                (adapter as UserProfileAdapter).uploadStyles = viewData.likeStyles

                // Styles without an id are dropped and the rest are joined with commas, e.g. ids
                // "a" and "b" give "a,b"; when likeStyles is null, no batch request is made.
                val batchData = viewData.likeStyles
                    ?.mapNotNull { it.id }
                    ?.joinToString(separator = ",")

                batchData?.let {
                    userActivityKore.dispatch(UserActivityKore.Action.LoadLikeStyleReactionBatchData(ids = it))
                }
            }
            ActivityState.UPDATE_LIKE_STYLES_COMPLETE -> {
                (adapter as UserProfileAdapter).apply {
                    this.reaction = viewData.likeStyleReaction
                    this.uploadStyles = viewData.likeStyles
                }
            }
            ActivityState.LOAD_MORE_LIKE_STYLES_COMPLETE -> {
                (adapter as UserProfileAdapter).uploadStyles = viewData.likeStyles

                // Only the ids of the page just appended are sent, so reaction data is requested
                // for that page and not for the whole list.
                val batchData = viewData.updatedLikeStyles
                    .mapNotNull { it.id }
                    .joinToString(separator = ",")

                userActivityKore.dispatch(UserActivityKore.Action.LoadLikeStyleReactionBatchData(ids = batchData))
            }
            ActivityState.LOAD_COMPLETE_LIKE_STYLES_REACTION_BATCH_DATA -> {
                (adapter as? UserProfileAdapter)?.let {
                    it.reaction = viewData.likeStyleReaction
                    it.commentPreview = viewData.likeStyleCommentPreview
                    it.goodsMap = viewData.likeStyleGoodsTagsMap

                    // Reaction, comment-preview and goods data are stored in every mode, but the
                    // full redraw happens only in BLOG mode.
                    if (viewMode == ThumbnailType.BLOG) {
                        it.notifyDataSetChanged()
                    }
                }
            }
            ActivityState.LIKE_STYLE_VIEW_MODE_IS_CHANGED_TO_BLOG_VIEW -> {
                changeViewMode(ThumbnailType.BLOG)
            }
            ActivityState.LIKE_STYLE_VIEW_MODE_IS_CHANGED_TO_THUMBNAIL_VIEW -> {
                changeViewMode(ThumbnailType.THUMBNAIL)
            }
            ActivityState.REFRESHED_USER -> {
                // After a refresh, the styles for whichever tab is selected are reloaded, and
                // liked articles are reloaded too.
                userActivityKore.dispatch(if (viewData.uploadActivitySelected) UserActivityKore.Action.LoadUploadStyles else UserActivityKore.Action.LoadLikeStyles)
                userActivityKore.dispatch(UserActivityKore.Action.LoadLikeArticles)
            }
            ActivityState.INITIALIZE_LIKE_PRODUCTS_COMPLETE,
            ActivityState.INITIALIZE_LIKE_ARTICLE_COMPLETE -> {
                // A full redraw is used because the product and article rows read their data in
                // onBindViewHolder.
                adapter?.notifyDataSetChanged()
            }
            else -> {
                super.handleViewData(viewData)
            }
        }
    }

    override fun requestNextPage() {
        // Upload-tab paging is left to the superclass. Likes-tab paging dispatches
        // LoadMoreLikeStyles, and its result arrives back here as LOAD_MORE_LIKE_STYLES_COMPLETE.
        if (userActivityKore.viewData?.uploadActivitySelected == true) { // 스타일 업로드에 대해서만 페이징 처리
            super.requestNextPage()
        } else {
            userActivityKore.dispatch(UserActivityKore.Action.LoadMoreLikeStyles)
        }
    }

    fun bindShoppingStatusKore(
        userActivityKore: UserActivityKore,
        shoppingStatusKore: ShoppingStatusKore,
        previousScreen: String?,
        currentScreen: String
    ) {
        this.shoppingStatusKore = shoppingStatusKore

        // When shopping status finishes loading, the whole list is redrawn, so ShoppingStatusView
        // rows rebind from shoppingStatusKore.viewData in onBindViewHolder.
        shoppingStatusKore.subscribeViewData {
            if (it.state == ShoppingStatusKore.ShoppingStatusState.SHOPPING_STATUS_LOADED) {
                adapter?.notifyDataSetChanged()
            }
        }

        // The Kore is assigned before this call, which is what lets createAdapter read the
        // lateinit property.
        super.bind(userActivityKore, previousScreen, currentScreen)
    }

    fun clearVisibleStylePositions() {
        visibleStylePositions.clear()
    }

    override fun createAdapter(): MyProfileAdapter {
        return MyProfileAdapter(shoppingStatusKore, userActivityKore)
    }

    /**
     * Re-fires onStyleCardVisible for every id currently in the map, with its stored index, and
     * leaves the map unchanged.
     */
    fun notifyStyleCardsVisible() {
        visibleStylePositions.forEach { (styleId, position) ->
            onStyleCardVisible?.invoke(styleId, position)
        }
    }

    inner class MyProfileAdapter(
        private val shoppingStatusKore: ShoppingStatusKore,
        private val userActivityKore: UserActivityKore
    ) : UserProfileRecyclerView.UserProfileAdapter() {

        /**
         * Header view types, checked in onCreateViewHolder before anything is delegated to the
         * superclass.
         */
        private val shoppingStatusViewType = 201
        private val reviewPossibleStatusViewType = 202
        private val friendRecommendViewType = 203
        private val activitiesTabViewType = 204
        private val likeProductsViewType = 205
        private val likeArticlesViewType = 206
        private val likeStylesHeaderViewType = 207
        private val emptyUploadStylesViewType = 208

        /**
         * The upload tab shows a collections row and an upload header. The likes tab shows
         * products, then articles only when at least one liked article is loaded, then the
         * liked-styles header.
         */
        private fun createHeaderItems(): List<Any> {
            return if (userActivityKore.viewData?.uploadActivitySelected == true) {
                listOf(
                    UploadCollectionsItem(),
                    UploadStylesHeaderItem()
                )
            } else {
                val likeArticles = userActivityKore.viewData?.likeArticles
                if (!likeArticles.isNullOrEmpty()) {
                    listOf(
                        LikeProductsItem(),
                        LikeArticlesItem(),
                        LikeStylesHeaderItem()
                    )
                } else {
                    listOf(
                        LikeProductsItem(),
                        LikeStylesHeaderItem()
                    )
                }
            }
        }

        /**
         * Marker classes with no state: only their type matters, in getItemViewType, and
         * buildItems creates new instances on every call.
         */
        inner class ShoppingStatusItem

        inner class ReviewPossibleStatusItem

        inner class FriendRecommendItem

        inner class ActivitiesTabItem

        inner class LikeProductsItem

        inner class LikeArticlesItem

        inner class LikeStylesHeaderItem

        inner class EmptyUploadStylesItem

        override fun getItemViewType(position: Int): Int {
            // The item list is rebuilt on each call. A position past its end yields null, which
            // falls through to the superclass.
            val items = buildItems()

            return when (items.getOrNull(position)) {
                is ShoppingStatusItem -> {
                    shoppingStatusViewType
                }
                is ReviewPossibleStatusItem -> {
                    reviewPossibleStatusViewType
                }
                is FriendRecommendItem -> {
                    friendRecommendViewType
                }
                is ActivitiesTabItem -> {
                    activitiesTabViewType
                }
                is LikeProductsItem -> {
                    likeProductsViewType
                }
                is LikeArticlesItem -> {
                    likeArticlesViewType
                }
                is LikeStylesHeaderItem -> {
                    likeStylesHeaderViewType
                }
                is EmptyUploadStylesItem -> {
                    emptyUploadStylesViewType
                }
                else -> {
                    super.getItemViewType(position)
                }
            }
        }

        /**
         * Fixed order: profile, shopping status, the optional review row, the optional friend
         * button, the tab bar, the tab-specific headers, then the styles. For example, with
         * neither optional row, likes selected and no articles, the first style sits at index 5. A
         * null uploadStyles adds nothing, while an empty list adds a single EmptyUploadStylesItem
         * placeholder.
         */
        override fun buildItems(): List<Any> {
            return mutableListOf(
                ProfileItem(),
                ShoppingStatusItem()
            ).apply {
                // The review-possible row appears only when both counts are set; one of them alone
                // is not enough.
                if (reviewableTotalCount != null
                    && receivableTotalDanchu != null
                ) {
                    add(
                        ReviewPossibleStatusItem()
                    )
                }

                if (myPageFriendRecommendButtonEnabled) {
                    add(
                        FriendRecommendItem()
                    )
                }

                add(ActivitiesTabItem())
                addAll(createHeaderItems())
                addAll(uploadStyles?.let { styles ->
                    if (styles.isEmpty()) {
                        listOf(EmptyUploadStylesItem())
                    } else {
                        styles
                    }
                }.orEmpty())
            }
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // The superclass binds first; header views are then refreshed according to the class
            // of the itemView, which for these holders is the view itself.
            super.onBindViewHolder(holder, position)

            with(holder.itemView) {
                when (this) {
                    is ShoppingStatusView -> {
                        shoppingStatusKore.viewData?.let { this.bindViewData(it) }
                    }
                    is MyReviewPossibleStatusView -> {
                        this.reviewableTotalCount = this@MyProfileRecyclerView.reviewableTotalCount
                        this.receivableTotalDanchu = this@MyProfileRecyclerView.receivableTotalDanchu

                        updateViews()
                    }
                    is UserActivitiesTabView -> {
                        // With no view data yet, the upload tab is treated as selected.
                        val activitySelected = userActivityKore.viewData?.uploadActivitySelected ?: true
                        val userCount = user?.collectionsCount
                        var uploadStyleCount = user?.uploadedStylesCount ?: 0

                        // The upload count is uploads plus collections, e.g. 10 + 3 = 13. It falls
                        // to 0 whenever the user or collectionsCount is null, even if
                        // uploadedStylesCount is set.
                        if (user != null && userCount != null) {
                            uploadStyleCount += userCount
                        } else {
                            uploadStyleCount = 0
                        }

                        // The like count is likesCount plus productsTotal, e.g. 4 + 6 = 10; it is
                        // 0 when there is no view data.
                        val likedStyleCount = userActivityKore.viewData?.let { vd ->
                            var count = user?.likesCount ?: 0
                            count += vd.productsTotal
                            count
                        } ?: 0

                        this.updateTabs(
                            activitySelected,
                            uploadStyleCount,
                            likedStyleCount
                        )
                    }
                    is UserLikeArticlesView -> {
                        userActivityKore.viewData?.let {
                            this.bindArticles(
                                it.likeArticles,
                                it.likeArticleTotal
                            )
                        }
                    }
                }
            }
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): RecyclerView.ViewHolder = when (viewType) {
            shoppingStatusViewType -> {
                // Each header view is wrapped in an UploadCollectionViewHolder, with the same view
                // passed as both of its arguments.
                ShoppingStatusView(context).let { view ->
                    UploadCollectionViewHolder(view, view).also {
                        // The callback value is copied when the holder is created, so assigning
                        // onShoppingStatusItemClick later does not reach views that already exist.
                        view.onItemClick = this@MyProfileRecyclerView.onShoppingStatusItemClick
                        view.attachKore(shoppingStatusKore)
                    }
                }
            }
            reviewPossibleStatusViewType -> {
                MyReviewPossibleStatusView(context).let { view ->
                    UploadCollectionViewHolder(view, view).also {
                        view.setOnClick {
                            // The property is read at click time, so unlike the copied callbacks,
                            // a later reassignment still takes effect.
                            onMyReviewPossibleStatusClick?.invoke()
                        }
                    }
                }
            }
            friendRecommendViewType -> {
                FriendRecommendButtonView(context).let { view ->
                    UploadCollectionViewHolder(view, view).also {
                        view.setOnClick {
                            onFriendRecommendButtonClick?.invoke()
                        }
                        // The tooltip is shown each time this holder is created, and
                        // setTooltipVisible is repointed to the new view.
                        view.showTooltip()
                        this@MyProfileRecyclerView.apply {
                            setTooltipVisible = view::showTooltip
                        }
                    }
                }
            }
            activitiesTabViewType -> {
                UserActivitiesTabView(context).let { view ->
                    UploadCollectionViewHolder(view, view).also {
                        // Tab callbacks are copied at creation, so they must be set before this
                        // row is first created.
                        view.onUploadsTabSelected = this@MyProfileRecyclerView.onUploadsTabSelected
                        view.onLikesTabSelected = this@MyProfileRecyclerView.onLikesTabSelected
                    }
                }
            }
            likeProductsViewType -> {
                UserLikeProductsView(context).let { view ->
                    UploadCollectionViewHolder(view, view).also {
                        // The outer view's Kore is used here, which is the same instance handed to
                        // this adapter.
                        view.bindKore(this@MyProfileRecyclerView.userActivityKore)
                    }
                }
            }
            likeArticlesViewType -> {
                UserLikeArticlesView(context).let { view ->
                    UploadCollectionViewHolder(view, view).also {
                        // The article callbacks are copied at creation, in the same way as the tab
                        // callbacks.
                        view.onArticleItemClicked = this@MyProfileRecyclerView.onArticleItemClicked
                        view.onArticleViewAllClicked = this@MyProfileRecyclerView.onArticleViewAllClicked
                        view.onArticleLikeComponentAttached = this@MyProfileRecyclerView.onArticleLikeComponentAttached
                    }
                }
            }
            likeStylesHeaderViewType -> {
                UserProfileLikeStylesHeaderView(context).let { view ->
                    UploadCollectionViewHolder(view, view).also {
                        view.bindKore(this@MyProfileRecyclerView.userActivityKore)
                    }
                }
            }
            emptyUploadStylesViewType -> {
                EmptyMyProfileUploadStylesView(context).let { view ->
                    UploadCollectionViewHolder(view, view)
                }
            }
            else -> {
                super.onCreateViewHolder(parent, viewType)
            }
        }

        override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
            // Visibility is tracked only for feed holders in BLOG mode; thumbnail cards never
            // touch the map.
            if (viewMode == ThumbnailType.BLOG) {
                if (holder is FeedItemContract.BaseFeedViewHolder) {
                    val items = buildItems()
                    val styleStartingIndex = items.indexOfFirst { it is BaseStyle }

                    // No BaseStyle in the list, for instance when only the empty placeholder is
                    // shown, means there is no card to report.
                    if (styleStartingIndex == -1) return

                    val position = holder.absoluteAdapterPosition
                    // Converts the adapter position to an index into uploadStyles. For example,
                    // with styles starting at index 5, a holder at position 7 maps to style 2.
                    val actualPosition = position - styleStartingIndex

                    // getOrNull ignores indexes outside the list, and styles without an id are
                    // skipped.
                    uploadStyles?.let {
                        it.getOrNull(actualPosition)?.let { style ->
                            style.id?.let { styleId ->
                                onStyleCardVisible?.invoke(styleId, actualPosition)
                                visibleStylePositions[styleId] = actualPosition
                            }
                        }
                    }
                }
            }
        }

        /**
         * Mirrors onViewAttachedToWindow, using the same index arithmetic, so the entry that
         * attach added for a style id is removed here.
         */
        override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
            if (viewMode == ThumbnailType.BLOG) {
                if (holder is FeedItemContract.BaseFeedViewHolder) {
                    val items = buildItems()
                    val styleStartingIndex = items.indexOfFirst { it is BaseStyle }

                    if (styleStartingIndex == -1) return

                    val position = holder.absoluteAdapterPosition
                    val actualPosition = position - styleStartingIndex

                    uploadStyles?.let {
                        it.getOrNull(actualPosition)?.let { style ->
                            style.id?.let { styleId ->
                                onStyleCardInvisible?.invoke(styleId)
                                // Removal is by style id, so if the list shifted between attach
                                // and detach, a different style's entry may be the one removed.
                                visibleStylePositions.remove(styleId)
                            }
                        }
                    }
                }
            }
        }
    }
}
