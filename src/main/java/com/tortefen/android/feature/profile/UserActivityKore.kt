/*
 * Drives a user's profile activity screen by reducing dispatched Actions into immutable ViewData
 * snapshots. A load action builds an Rx Single, either from an API call or from a repository call
 * wrapped by rxSingle on the injected dispatcher, maps it, passes it to bindStream, and returns at
 * once with a LOADING state. The loaded data is written only when the matching Complete action is
 * reduced. Paging reads the next URL stored in ViewData, and batch reaction loads zip three calls.
 * userIdOrName must be assigned before any action that reads it, and two global event subjects
 * subscribed in init trigger reloads.
 */
package com.tortefen.android.feature.profile

import com.tortefen.android.event.ArticleEvent
import com.tortefen.android.event.GoodsEvent
import com.tortefen.android.feature.shared.ActionViewModel
import com.tortefen.android.feature.shared.SharedFeatureMarker
import com.tortefen.android.feature.shared.ThumbnailType
import com.tortefen.android.api.ApiServiceManager
import com.tortefen.android.repository.MeRepository
import com.tortefen.android.repository.ShopRepository
import com.tortefen.common.IdUtils
import com.tortefen.network.model.StyleReaction
import com.tortefen.network.model.batch.CommentPreview
import com.tortefen.network.model.content.CollectionContent
import com.tortefen.network.model.content.article.ArticleOverView
import com.tortefen.network.model.mypage.LikeArticles
import com.tortefen.network.model.oldgoods.Old_Goods
import com.tortefen.network.model.shop.content.GoodsOverviewContent
import com.tortefen.network.model.shop.content.PagingGoodsOverviews
import com.tortefen.network.model.style.BaseStyle
import io.reactivex.Single
import io.reactivex.rxkotlin.subscribeBy
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.rx2.rxSingle

/**
 * The dispatcher is used only by the rxSingle blocks. ApiServiceManager serves styles, collections
 * and reaction batches, while the two repositories serve liked goods and liked articles.
 */
class UserActivityKore(
    private val coroutineDispatcher: CoroutineDispatcher,
    private val apiServiceManager: ApiServiceManager,
    private val shopGatewayRepository: ShopRepository,
    private val meRepository: MeRepository
) : ActionViewModel<UserActivityKore.Action, UserActivityKore.ViewData>() {
    // Initial

    override fun createInitialViewData(): ViewData = ViewData()

    // Action

    sealed class Action {
        // Carries the first page of uploaded styles; its stylesNextUrl becomes the cursor that
        // LoadMoreUploadStyles later reads from ViewData.
        data class InitializeUploadStyleComplete(
            val styles: List<BaseStyle> = emptyList(),
            val stylesTotal: Int = 0,
            val stylesNextUrl: String? = null
        ) : Action()

        data class InitializeUploadCollectionComplete(
            val collectionsTotal: Int = 0,
            val collections: List<CollectionContent> = emptyList()
        ) : Action()

        // Has no payload because the page URL is taken from ViewData.uploadStylesNextUrl, not from
        // the action.
        object LoadMoreUploadStyles : Action()

        // nextUrl replaces the stored cursor, so a null or blank value makes the following
        // load-more end with END_OF_LIST.
        data class LoadMoreUploadStylesComplete(val styles: List<BaseStyle> = emptyList(), val nextUrl: String? = null) : Action()

        object LoadLikeProducts : Action()

        data class InitializeLikeProductsComplete(val storeProducts: List<GoodsOverviewContent> = emptyList(), val storeTotal: Int = 0) : Action()

        object LoadLikeArticles : Action()

        data class InitializeLikeArticlesComplete(val data: List<ArticleOverView> = emptyList(), val total: Int = 0) : Action()

        // Only marks liked articles as stale; the reload happens when LikeArticlesChecked is later
        // reduced while this state is still current.
        object LikeArticlesUpdated : Action()

        object LikeArticlesChecked : Action()

        object LoadUploadStyles : Action()
        object LoadUploadCollections : Action()
        object LoadLikeStyles : Action()

        data class InitializeLikeStylesComplete(
            val styles: List<BaseStyle> = emptyList(),
            val total: Int = 0,
            val nextUrl: String? = null
        ) : Action()

        // Reduced only when the style id is already a key of likeStyleReaction.liked with a
        // different value; any other id or value leaves everything unchanged.
        data class UpdateLikeStyle(val styleId: String = IdUtils.empty(), val liked: Boolean = false) : Action()
        object LoadMoreLikeStyles : Action()

        data class LoadMoreLikeStylesComplete(
            val styles: List<BaseStyle> = emptyList(),
            val stylesNextUrl: String? = null
        ) : Action()

        object UploadActivitySelected : Action()

        object LikeActivitySelected : Action()

        // ids is passed unchanged to getCommentPreviews, getStyleReactions and getOldGoodsMap, and
        // the three results are zipped with CommentPreviewCombiner. The zip has no onErrorReturn,
        // so one failing call fails the whole batch.
        data class LoadUploadStyleReactionBatchData(
            val ids: String
        ) : Action()

        data class LoadUploadReactionBatchDataComplete(
            val commentPreview: CommentPreview,
            val styleReaction: StyleReaction,
            val goodsTagsMap: Map<String, ArrayList<Old_Goods>>
        ) : Action()

        // Same three calls as the upload batch, zipped with ProfileCommentSectionCombiner; results
        // are merged into the like-side fields, not the upload ones.
        data class LoadLikeStyleReactionBatchData(
            val ids: String
        ) : Action()

        data class LoadLikeReactionBatchDataComplete(
            val commentPreview: CommentPreview,
            val styleReaction: StyleReaction,
            val goodsTagsMap: Map<String, ArrayList<Old_Goods>>
        ) : Action()

        // Each list keeps its own ThumbnailType, so switching the upload list to blog view leaves
        // likeStyleViewMode untouched.
        object UploadStyleViewModeBlog : Action()

        object UploadStyleViewModeThumbnail : Action()

        object LikeStyleViewModeBlog : Action()

        object LikeStyleViewModeThumbnail : Action()

        // Only sets REFRESHED_USER; no request is made here.
        object RefreshUser : Action()
    }

    // State

    enum class State {
        /**
         * State names the last event the reducer handled, so observers can tell which fields just
         * changed. END_OF_LIST is shared by both style lists.
         */
        INITIALIZE_UPLOAD_STYLES,
        INITIALIZE_UPLOAD_COLLECTIONS,
        LOADING_UPLOAD_STYLES,
        LOADING_UPLOAD_COLLECTIONS,
        INITIALIZE_UPLOAD_STYLES_COMPLETE,
        INITIALIZE_UPLOAD_COLLECTIONS_COMPLETE,
        LOAD_MORE_UPLOAD_STYLES_COMPLETE,
        INITIALIZE_LIKE_PRODUCTS,
        INITIALIZE_LIKE_PRODUCTS_COMPLETE,
        INITIALIZE_LIKE_ARTICLE_COMPLETE,
        INITIALIZE_LIKE_STYLES_COMPLETE,
        LOADING_LIKE_STYLES,
        UPDATE_LIKE_STYLES_COMPLETE,
        LIKED_STYLES_NOT_CHANGED,
        LIKE_ARTICLES_UPDATED,
        LOADING_LIKE_PRODUCTS,
        LOADING_LIKE_ARTICLES,
        LOAD_MORE_LIKE_STYLES_COMPLETE,
        UPLOAD_ACTIVITY_IS_SELECTED,
        LIKE_ACTIVITY_IS_SELECTED,
        END_OF_LIST,
        LOADING_UPLOAD_STYLES_REACTION_BATCH_DATA,
        LOAD_COMPLETE_UPLOAD_STYLES_REACTION_BATCH_DATA,
        LOADING_LIKE_STYLES_REACTION_BATCH_DATA,
        LOAD_COMPLETE_LIKE_STYLES_REACTION_BATCH_DATA,
        UPLOAD_STYLE_VIEW_MODE_IS_CHANGED_TO_BLOG_VIEW,
        UPLOAD_STYLE_VIEW_MODE_IS_CHANGED_TO_THUMBNAIL_VIEW,
        LIKE_STYLE_VIEW_MODE_IS_CHANGED_TO_BLOG_VIEW,
        LIKE_STYLE_VIEW_MODE_IS_CHANGED_TO_THUMBNAIL_VIEW,
        REFRESHED_USER
    }

    /**
     * A null uploadStyles, likeStyles or collections means that list was never initialized.
     * updatedUploadStyles and updatedLikeStyles hold only the latest appended page. The
     * CommentPreview and StyleReaction instances are mutated in place by the reducer, so
     * consecutive snapshots share them.
     */
    data class ViewData(
        val state: State = State.INITIALIZE_UPLOAD_STYLES,
        val uploadStyles: List<BaseStyle>? = null,
        val uploadStylesNextUrl: String? = null,
        val uploadStylesTotal: Int = 0,
        val uploadStyleCommentPreview: CommentPreview = CommentPreview(),
        val uploadStyleReaction: StyleReaction = StyleReaction(),
        val uploadStyleGoodsTagsMap: Map<String, ArrayList<Old_Goods>> = mapOf(),
        val updatedUploadStyles: List<BaseStyle> = emptyList(),
        val likeStyles: List<BaseStyle>? = null,
        val likeStylesNextUrl: String? = null,
        val likeStylesTotal: Int = 0,
        val likeStyleCommentPreview: CommentPreview = CommentPreview(),
        val likeStyleReaction: StyleReaction = StyleReaction(),
        val likeStyleGoodsTagsMap: Map<String, ArrayList<Old_Goods>> = mapOf(),
        val updatedLikeStyles: List<BaseStyle> = emptyList(),
        val collectionsTotal: Int = 0,
        val collections: List<CollectionContent>? = null,
        val products: List<GoodsOverviewContent> = emptyList(),
        val productsTotal: Int = 0,
        val uploadStyleViewMode: ThumbnailType = ThumbnailType.THUMBNAIL,
        val likeStyleViewMode: ThumbnailType = ThumbnailType.THUMBNAIL,
        val uploadActivitySelected: Boolean = true,
        val likeArticles: List<ArticleOverView> = emptyList(),
        val likeArticleTotal: Int = 0
    ) : SharedFeatureMarker

    /**
     * Both subscriptions are disposed through disposeOnClear, so they live exactly as long as this
     * view model.
     */
    init {
        // Every GoodsEvent that comes out of filter(ShownItemFilter) triggers a full reload of liked
        // products, not a patch.
        GoodsEvent.subject.filter(ShownItemFilter).subscribeBy(onNext = { dispatch(Action.LoadLikeProducts) }).disposeOnClear()
        // Unlike goods events, an article event does not reload anything by itself; it only sets
        // LIKE_ARTICLES_UPDATED.
        ArticleEvent.subject.filter(ItemTypeFilter).subscribeBy(onNext = { dispatch(Action.LikeArticlesUpdated) }).disposeOnClear()
    }

    /**
     * Must be assigned before LoadUploadCollections or LoadLikeStyles, which read it while
     * reducing and would throw otherwise. LoadUploadStyles reads it inside the rxSingle block
     * instead, so an unset value becomes a failed Single that onErrorReturn turns into empty
     * contents.
     */
    lateinit var userIdOrName: String

    // Reducer

    override fun createReducer(): (ViewData, Action) -> ViewData = { oldViewData, action ->
        when (action) {
            is Action.LoadUploadStyles ->
                rxSingle(coroutineDispatcher) { apiServiceManager.getStyleListByUrl(userIdOrName) }
                    .map(StyleListToContentsMapper)
                    .onErrorReturn(EmptyStyleContentsOnThrow)
                    .map(StyleContentsPageMapper)
                    .apply { bindStream(this) }
                    .let { oldViewData.copy(state = State.LOADING_UPLOAD_STYLES) }

            is Action.LoadUploadCollections ->
                apiServiceManager.getUserCollections(userIdOrName)
                    .onErrorReturn(EmptyCollectionsOnError)
                    .map(CollectionsMapper)
                    .apply { bindStream(this) }
                    .let { oldViewData.copy(state = State.LOADING_UPLOAD_COLLECTIONS) }

            is Action.InitializeUploadStyleComplete ->
                oldViewData.copy(
                    state = State.INITIALIZE_UPLOAD_STYLES_COMPLETE,
                    uploadStyles = action.styles,
                    uploadStylesNextUrl = action.stylesNextUrl,
                    uploadStylesTotal = action.stylesTotal
                )

            is Action.InitializeUploadCollectionComplete ->
                oldViewData.copy(
                    state = State.INITIALIZE_UPLOAD_COLLECTIONS_COMPLETE,
                    collectionsTotal = action.collectionsTotal,
                    collections = action.collections
                )

            is Action.LoadMoreUploadStyles -> {
                // The cursor comes from the previous page's response, not from a page counter.
                val nextUrl = oldViewData.uploadStylesNextUrl

                // Null and blank are treated alike: with uploadStylesNextUrl == "" no request is
                // sent and the state becomes END_OF_LIST.
                if (nextUrl.isNullOrBlank()) {
                    oldViewData.copy(state = State.END_OF_LIST)
                } else {
                    // A failed page is replaced by empty contents, and the state reuses
                    // LOADING_UPLOAD_STYLES, the same value the first load sets.
                    apiServiceManager.getMoreStyles(nextUrl)
                        .onErrorReturn(EmptyStyleContentsOnErr)
                        .map(StyleContentsNextMapper)
                        .apply { bindStream(this) }
                        .let { oldViewData.copy(state = State.LOADING_UPLOAD_STYLES) }
                }
            }

            is Action.LoadMoreUploadStylesComplete ->
                oldViewData.copy(
                    state = State.LOAD_MORE_UPLOAD_STYLES_COMPLETE,
                    uploadStyles = oldViewData.uploadStyles?.plus(action.styles),
                    uploadStylesNextUrl = action.nextUrl,
                    updatedUploadStyles = action.styles
                )

            is Action.LoadLikeProducts ->
                rxSingle(coroutineDispatcher) {
                    // The catch turns any repository exception into an empty PagingGoodsOverviews,
                    // so the stream always emits. Successful data is sorted with
                    // SoldOutLastComparator before GoodsOverviewsMapper sees it.
                    try {
                        // Error 일때 Protection
                        shopGatewayRepository.getPagingGoods()
                            .let { it.copy(data = it.data.sortedWith(SoldOutLastComparator())) }
                    } catch (e: Exception) {
                        // Empty Object
                        PagingGoodsOverviews()
                    }
                }
                    .map(GoodsOverviewsMapper)
                    .apply { bindStream(this) }
                    .let { oldViewData.copy(state = State.LOADING_LIKE_PRODUCTS) }

            is Action.InitializeLikeProductsComplete ->
                oldViewData.copy(
                    state = State.INITIALIZE_LIKE_PRODUCTS_COMPLETE,
                    products = action.storeProducts,
                    productsTotal = action.storeTotal
                )

            is Action.LoadLikeArticles ->
                rxSingle(coroutineDispatcher) {
                    // As with liked goods, any exception from getLikedArticles becomes an empty
                    // LikeArticles instead of an error on the stream.
                    try {
                        // Error 일때 Protection
                        meRepository.getLikedArticles()
                    } catch (e: Exception) {
                        // Empty Object
                        LikeArticles()
                    }
                }.map(LikeArticlesMapper)
                    .apply { bindStream(this) }
                    .let { oldViewData.copy(state = State.LOADING_LIKE_ARTICLES) }

            is Action.InitializeLikeArticlesComplete ->
                oldViewData.copy(
                    state = State.INITIALIZE_LIKE_ARTICLE_COMPLETE,
                    likeArticles = action.data,
                    likeArticleTotal = action.total
                )

            is Action.LoadLikeStyles ->
                apiServiceManager.getUserStyles(userIdOrName)
                    .onErrorReturn(EmptyStyleContentsOnError)
                    .map(StyleContentsWithNextMapper)
                    .apply { bindStream(this) }
                    .let { oldViewData.copy(state = State.LOADING_LIKE_STYLES) }

            is Action.InitializeLikeStylesComplete ->
                oldViewData.copy(
                    state = State.INITIALIZE_LIKE_STYLES_COMPLETE,
                    likeStyles = action.styles,
                    likeStylesNextUrl = action.nextUrl,
                    likeStylesTotal = action.total
                )

            is Action.UpdateLikeStyle -> {
                val liked = action.liked
                val styleId = action.styleId

                // This StyleReaction is the same instance held by the current ViewData; the write
                // below changes it for the old snapshot too.
                val oldLikeStyleReaction = oldViewData.likeStyleReaction

                // All three checks must pass. For example, with liked = {"a": true},
                // UpdateLikeStyle("a", false) proceeds, while ("a", true) or ("b", false) falls
                // through to LIKED_STYLES_NOT_CHANGED.
                if (oldLikeStyleReaction.liked != null &&
                    oldLikeStyleReaction.liked.containsKey(styleId) &&
                    oldLikeStyleReaction.liked[styleId] != liked
                ) {
                    val oldLikeStyles = oldViewData.likeStyles

                    // Used only to decide whether filtering is needed; when the style is not in
                    // the loaded list, the list is kept as is.
                    val oldLikeStyle = oldLikeStyles?.find { it.id == styleId }

                    // Writing the new value first makes a repeated identical action fail the third
                    // check, so it reports LIKED_STYLES_NOT_CHANGED.
                    oldLikeStyleReaction.liked[styleId] = liked

                    // A like keeps the list without re-adding the style, while an unlike of a
                    // loaded style removes it. Tracing ("a", false) over styles [a, b] yields [b].
                    val likeStyles =
                        if (liked || oldLikeStyle == null) {
                            oldLikeStyles
                        } else {
                            oldLikeStyles?.filter { it.id != styleId }
                        }

                    oldViewData.copy(
                        state = State.UPDATE_LIKE_STYLES_COMPLETE,
                        likeStyles = likeStyles,
                        likeStyleReaction = oldLikeStyleReaction
                    )
                } else {
                    oldViewData.copy(state = State.LIKED_STYLES_NOT_CHANGED)
                }
            }

            is Action.LoadMoreLikeStyles -> {
                // Mirrors the upload paging but reads likeStylesNextUrl, so the two lists page
                // independently.
                val nextUrl = oldViewData.likeStylesNextUrl

                // A null or blank cursor yields END_OF_LIST without any request.
                if (nextUrl.isNullOrBlank()) {
                    oldViewData.copy(state = State.END_OF_LIST)
                } else {
                    // Errors become empty contents through EmptyStyleContentsOnFailure, and the
                    // state reuses LOADING_LIKE_STYLES from the first load.
                    apiServiceManager.getMoreStyles(nextUrl)
                        .onErrorReturn(EmptyStyleContentsOnFailure)
                        .map(StyleContentsNextPageMapper)
                        .apply { bindStream(this) }
                        .let { oldViewData.copy(state = State.LOADING_LIKE_STYLES) }
                }
            }

            is Action.LoadMoreLikeStylesComplete -> {
                // The new page is appended with ?.plus, so if likeStyles is still null the page is
                // dropped and the list stays null. updatedLikeStyles holds only this page.
                oldViewData.copy(
                    state = State.LOAD_MORE_LIKE_STYLES_COMPLETE,
                    likeStyles = oldViewData.likeStyles?.plus(action.styles),
                    likeStylesNextUrl = action.stylesNextUrl,
                    updatedLikeStyles = action.styles
                )
            }

            is Action.UploadActivitySelected ->
                oldViewData.copy(
                    state = State.UPLOAD_ACTIVITY_IS_SELECTED,
                    uploadActivitySelected = true
                )

            is Action.LikeActivitySelected ->
                oldViewData.copy(
                    state = State.LIKE_ACTIVITY_IS_SELECTED,
                    uploadActivitySelected = false
                )

            is Action.LoadUploadStyleReactionBatchData ->
                Single.zip(
                    apiServiceManager.getCommentPreviews(action.ids),
                    apiServiceManager.getStyleReactions(action.ids),
                    apiServiceManager.getOldGoodsMap(action.ids),
                    CommentPreviewCombiner
                ).apply { bindStream(this) }
                    .let { oldViewData.copy(state = State.LOADING_UPLOAD_STYLES_REACTION_BATCH_DATA) }

            is Action.LoadUploadReactionBatchDataComplete -> {
                // add mutates the existing preview in place; the new ViewData points to the same,
                // now larger, object.
                val oldCommentPreview = oldViewData.uploadStyleCommentPreview
                oldCommentPreview.add(action.commentPreview.comments)

                val oldStyleReaction = oldViewData.uploadStyleReaction
                // Reactions from the new batch are merged into the accumulated StyleReaction,
                // which UpdateLikeStyle-style checks later read.
                oldStyleReaction.add(action.styleReaction)

                // Map + lets new keys win. {"a": x} + {"a": y, "b": z} gives {"a": y, "b": z}.
                oldViewData.copy(
                    state = State.LOAD_COMPLETE_UPLOAD_STYLES_REACTION_BATCH_DATA,
                    uploadStyleCommentPreview = oldCommentPreview,
                    uploadStyleReaction = oldStyleReaction,
                    uploadStyleGoodsTagsMap = oldViewData.uploadStyleGoodsTagsMap + action.goodsTagsMap
                )
            }

            is Action.LoadLikeStyleReactionBatchData ->
                Single.zip(
                    apiServiceManager.getCommentPreviews(action.ids),
                    apiServiceManager.getStyleReactions(action.ids),
                    apiServiceManager.getOldGoodsMap(action.ids),
                    ProfileCommentSectionCombiner
                ).apply { bindStream(this) }
                    .let { oldViewData.copy(state = State.LOADING_LIKE_STYLES_REACTION_BATCH_DATA) }

            is Action.LoadLikeReactionBatchDataComplete -> {
                // Same in-place accumulation as the upload side, applied to the like-side preview.
                val oldCommentPreview = oldViewData.likeStyleCommentPreview
                oldCommentPreview.add(action.commentPreview.comments)

                val oldStyleReaction = oldViewData.likeStyleReaction
                // Styles loaded across several like batches share one StyleReaction, which
                // UpdateLikeStyle consults for its liked map.
                oldStyleReaction.add(action.styleReaction)

                // Goods tags merge with the same key-overwrite rule as the upload map.
                oldViewData.copy(
                    state = State.LOAD_COMPLETE_LIKE_STYLES_REACTION_BATCH_DATA,
                    likeStyleCommentPreview = oldCommentPreview,
                    likeStyleReaction = oldStyleReaction,
                    likeStyleGoodsTagsMap = oldViewData.likeStyleGoodsTagsMap + action.goodsTagsMap
                )
            }

            is Action.UploadStyleViewModeBlog -> oldViewData.copy(
                state = State.UPLOAD_STYLE_VIEW_MODE_IS_CHANGED_TO_BLOG_VIEW,
                uploadStyleViewMode = ThumbnailType.BLOG
            )

            is Action.UploadStyleViewModeThumbnail -> oldViewData.copy(
                state = State.UPLOAD_STYLE_VIEW_MODE_IS_CHANGED_TO_THUMBNAIL_VIEW,
                uploadStyleViewMode = ThumbnailType.THUMBNAIL
            )

            is Action.LikeStyleViewModeBlog -> oldViewData.copy(
                state = State.LIKE_STYLE_VIEW_MODE_IS_CHANGED_TO_BLOG_VIEW,
                likeStyleViewMode = ThumbnailType.BLOG
            )

            is Action.LikeStyleViewModeThumbnail -> oldViewData.copy(
                state = State.LIKE_STYLE_VIEW_MODE_IS_CHANGED_TO_THUMBNAIL_VIEW,
                likeStyleViewMode = ThumbnailType.THUMBNAIL
            )

            is Action.LikeArticlesUpdated -> oldViewData.copy(state = State.LIKE_ARTICLES_UPDATED)

            is Action.LikeArticlesChecked -> {
                // Reloads only when the last reduced action left the state at
                // LIKE_ARTICLES_UPDATED. After any other action, the check does nothing.
                if (oldViewData.state == State.LIKE_ARTICLES_UPDATED) {
                    // Dispatching from inside the reducer queues LoadLikeArticles, whose reduction
                    // sets LOADING_LIKE_ARTICLES.
                    dispatch(Action.LoadLikeArticles)
                }

                // Returned unchanged, so the state stays LIKE_ARTICLES_UPDATED until the
                // dispatched load replaces it.
                oldViewData
            }
            is Action.RefreshUser ->
                oldViewData.copy(state = State.REFRESHED_USER)
        }
    }
}
