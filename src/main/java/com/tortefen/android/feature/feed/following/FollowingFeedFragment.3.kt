/*
 * Builds the Epoxy model list for the following feed from a FollowingFeedState and a UserState,
 * and passes comment deletion and paging retries on to the fragment's view model. The buildModels
 * lambda first finds where the second style sits in the feed. It then walks the feed items in
 * order and adds models by the item's data type: an empty-state header, a recommended-user header
 * with a style carousel, a style row, or a titled carousel whose kind is set by the first element
 * of a list item. Every click, follow and visibility handler built in this pass receives the same
 * state, user state, style offset, fragment and controller.
 */
package com.tortefen.android.feature.feed.following

import com.airbnb.epoxy.Carousel
import com.airbnb.epoxy.EpoxyController
import com.tortefen.android.R
import com.tortefen.android.feature.feed.following.epoxy.FollowingFeedEmptyHeaderModel
import com.tortefen.android.feature.feed.oldhashtag.epoxy.KeywordListItemModelViewModel
import com.tortefen.android.uicommon.CommentMenuDialog
import com.tortefen.android.user.UserState
import com.tortefen.android.widget.recyclerview.EndlessScrollListener
import com.tortefen.common.empty
import com.tortefen.common.util.dipToPx
import com.tortefen.common.util.dipToPxInt
import com.tortefen.common.util.toShortString
import com.tortefen.network.model.component.HashtagItem
import com.tortefen.network.model.component.feed.FollowingFeedEmptyHeaderItem
import com.tortefen.network.model.component.feed.ListFeedItem
import com.tortefen.network.model.component.feed.RecommendedUserFeedItem
import com.tortefen.network.model.component.feed.RecommendedUserHeaderFeedItem
import com.tortefen.network.model.shop.brand.Brand
import com.tortefen.network.model.shop.content.GoodsOverviewContent
import com.tortefen.network.model.style.BaseStyle
import com.tortefen.network.model.user.User
import com.tortefen.ui.designsystem.card.CardCarouselBrandModel
import com.tortefen.ui.designsystem.card.CardCarouselGoods
import com.tortefen.ui.designsystem.card.CardCarouselGoodsModel
import com.tortefen.ui.designsystem.card.CardCarouselThumbnailSubtext3Model
import com.tortefen.ui.designsystem.list.compact.LeftThumbnailArrowModel
import com.tortefen.ui.designsystem.list.compact.ListH48BasicModelGroup2
import com.tortefen.ui.designsystem.list.compact.ListH48LeftTextTextModel
import com.tortefen.ui.epoxy.feed.FeedCarouselModel
import com.tortefen.ui.epoxy.feed.RecommendedUserHeaderModel
import com.tortefen.ui.epoxy.feed.UserStyleCardModel
import com.tortefen.ui.widgets.showFragmentToast
import app.summary.idealDiscountRate
import app.summary.idealPrice
import java.util.Locale

/**
 * Fragment typed on FollowingFeedViewModel and FollowingFeedState. The nested callback and the
 * lazy scroll listener below reach the view model through the inherited viewModel property.
 */
class FollowingFeedFragment : DiffRoomFragment<FollowingFeedViewModel, FollowingFeedState>() {

    /**
     * Handed to a CommentMenuDialog so that choosing delete in the menu removes the comment
     * through the view model. styleId and commentId select the comment, and dialog anchors the
     * confirmation toast.
     */
    inner class CommentDeleteListener(
        private val dialog: CommentMenuDialog,
        private val styleId: String,
        private val commentId: String,
        private val userState: UserState?
    ) : CommentMenuDialog.DeleteCallback {
        /**
         * The position argument is not read. The comment to remove comes only from the ids
         * captured when the callback was built.
         */
        override fun onItemDeleted(position: Int) {
            // Because this is an inner class, it uses the outer fragment's viewModel, so the view
            // model does the deletion and this callback keeps no list state.
            viewModel.deleteComment(styleId, commentId)

            // The toast is shown through the dialog, right after the delete request is issued.
            dialog.showFragmentToast(R.string.deleted)
        }
    }

    /**
     * lazy builds the anonymous listener once, on first access, and reuses that one instance for
     * the life of this fragment instance.
     */
    private val endlessScrollListener by lazy {
        object : EndlessScrollListener() {
            /**
             * Only the retry hook is overridden here. A retry asks the view model to load the next
             * page again.
             */
            override fun onRetry() {
                viewModel.loadMore()
            }
        }
    }

    /**
     * Declared as an extension on EpoxyController, so the bare add calls below append to that
     * controller, and this@buildModels hands the same controller to every listener. The caller
     * supplies state and userState.
     */
    private val buildModels: EpoxyController.(FollowingFeedState, UserState) -> Unit = buildModels@{ state, userState ->
        // Position of the second style in the feed, or -1 when there are fewer than two styles
        var isFirstStyleFound = false
        // indexOfFirst stops at the first true. The flag is set on the first style, so the lambda
        // can return true only for a later style. Example: items [header, style, carousel, style]
        // give 3, because index 1 sets the flag, index 2 returns false and index 3 matches.
        val styleOffset = state.followingFeeds.indexOfFirst { feedItem ->
            if (feedItem.data is BaseStyle) {
                // This check runs before the flag is set, so the first style falls through and
                // returns false.
                if (isFirstStyleFound) return@indexOfFirst true
                isFirstStyleFound = true
            }
            false
        }

        // Models are appended in feed order. Items whose data matches none of the branches add
        // nothing. Each branch builds ids from the item's identifier or title plus a literal tag,
        // so models from different branches get different keys.
        state.followingFeeds.forEachIndexed { index, feedItem ->

            when (val data = feedItem.data) {
                is FollowingFeedEmptyHeaderItem -> {
                    add(FollowingFeedEmptyHeaderModel().apply {
                        id("following feed empty header item")
                        title(data.title)
                    })
                }

                is RecommendedUserHeaderFeedItem -> {
                    // The title row is wrapped in a one-element group. The group id adds the
                    // "Model Group" tag to the inner model's id pair, so the two models do not
                    // share a key.
                    add(ListH48BasicModelGroup2(listOf(
                            ListH48LeftTextTextModel()
                                    .id(data.title, "RecommendedUser Title")
                                    .label(data.title))).apply {
                        id(data.title, "RecommendedUser Title", "Model Group")
                    })
                }

                is RecommendedUserFeedItem -> {
                    val author = data.author

                    add(RecommendedUserHeaderModel().apply {
                        // The header id uses the feed identifier and author id with "Header",
                        // while the carousel below uses the same pair with "Carousel". This keeps
                        // the two models for one recommended user distinct.
                        id(feedItem.identifier, author.id.toString(), "Header")
                        userName(author.nickname)
                        official(author.isOfficial)
                        // Joins the posts label and the followers label, each followed by its
                        // count shortened with toShortString, with two spaces between the halves.
                        userInfoSubText("${context?.getString(R.string.posts)} ${author.uploadedStylesCount?.toShortString()}" +
                                "  ${context?.getString(R.string.followers)} ${author.followersCount?.toShortString()}")
                        // The profile picture URL is resized with dipToPxInt(36), the same call
                        // used for the other image sizes in this builder.
                        userThumbnail(author.profilePicture?.getResizedRatioUrl(dipToPxInt(36)))
                        // A null follow flag is shown as not followed.
                        followState(author.isFollowedByMe ?: false)
                        // Inside apply, this is the header model being configured. All three
                        // header handlers get the author, that model, the raw item and the build
                        // context, including styleOffset.
                        onVisibilityChangedListener(RecommendedUserHeaderBindCallback(author, this, data, feedItem, this@FollowingFeedFragment, this@buildModels, state, userState, styleOffset))
                        onUserClick(UserProfileClickListener2(author, this, data, feedItem, this@FollowingFeedFragment, this@buildModels, state, userState, styleOffset))
                        onFollowClick(RecommendedUserFollowClickListener(author, this, data, feedItem, this@FollowingFeedFragment, this@buildModels, state, userState, styleOffset))
                    })

                    // The number of visible cards comes from getItemAspectRatioOf for this item. A
                    // null items list gives an empty carousel rather than dropping the carousel
                    // model.
                    add(FeedCarouselModel()
                            .id(feedItem.identifier, data.author.id.toString(), "Carousel")
                            .setNumViewsToShowOnScreen(getItemAspectRatioOf(data))
                            .setHasFixedSize(true)
                            .setPadding(Carousel.Padding.dp(12, 0, 12, 20, 10))
                            .setModels((data.items ?: emptyList()).map { style ->
                                UserStyleCardModel()
                                        .id(style.id)
                                        .setUserStyleThumbnail(style.firstPictureOrNull?.getResizedRatioUrl(dipToPxInt(140)))
                                        .setOnVisibilityChangedListener(UserStyleCarouselBindCallback(style, feedItem, data, this@FollowingFeedFragment, this@buildModels, state, userState, styleOffset))
                                        .setOnItemClick(StyleClickListener(style, feedItem, data, this@FollowingFeedFragment, this@buildModels, state, userState, styleOffset))
                            }))
                }

                is BaseStyle -> {
                    // Styles are handed to addStyleItem with the full feed list and this item's
                    // index, not just the style, along with the current user, styleOffset and the
                    // tooltip-readiness flag.
                    addStyleItem(state.followingFeeds, index, data, userState.user, styleOffset, state.isReadyForCollectGuideTooltipVisible)
                }

                is ListFeedItem -> {

                    // The carousel kind is chosen only by the type of the first element. An empty
                    // list or an unmatched type adds nothing. The brand and user branches then
                    // build their cards from state.trendingBrands and state.trendingUsers, not
                    // from data.items.
                    when (val component = data.items.firstOrNull()) {
                        is Brand -> {
                            // The brand follower text changes order with the default locale. When
                            // the device language equals Korean, the followers label comes before
                            // the shortened count. For any other language, the count comes first.
                            add(ListH48BasicModelGroup2(listOf(
                                    ListH48LeftTextTextModel()
                                            .id(data.title, "TrendingBrandCarousel Title")
                                            .label(data.title))).apply {
                                id(data.title, "TrendingBrandCarousel Title", "Model Group")
                            })

                            // Epoxy models for carousel
                            add(FeedCarouselModel()
                                    .id(feedItem.identifier, "TrendingBrandCarousel")
                                    .setNumViewsToShowOnScreen(getItemAspectRatioOf(component))
                                    .setHasFixedSize(true)
                                    .setPadding(Carousel.Padding.dp(12, 0, 12, 20, 16))
                                    .setOnVisibilityChangedListener(FeedItemImpressionCallback(feedItem, component, this@FollowingFeedFragment, this@buildModels, state, userState, styleOffset))
                                    .setModels(state.trendingBrands.map { brand ->
                                        CardCarouselBrandModel()
                                                .id(brand.id)
                                                .setBrandName(brand.name)
                                                .setBrandLogo(brand.logoImage?.getResizedRatioUrl(dipToPx(66.0f)))
                                                .setBrandFollower(
                                                        if (Locale.getDefault().language == Locale.KOREA.language)
                                                            context?.getString(R.string.followers) + " ${brand.followerCount.toShortString()}"
                                                        else
                                                            "${brand.followerCount.toShortString()} ${context?.getString(R.string.followers)}")
                                                .setFollowState(brand.isFollowing)
                                                .setOnItemClickListener(BrandClickListener(brand, feedItem, component, this@FollowingFeedFragment, this@buildModels, state, userState, styleOffset))
                                                .setOnFollowClickListener(BrandFollowClickListener(brand, feedItem, component, this@FollowingFeedFragment, this@buildModels, state, userState, styleOffset))
                                                .setOnModelVisibilityChangedListener(BrandBindCallback(brand, feedItem, component, this@FollowingFeedFragment, this@buildModels, state, userState, styleOffset))
                                    }))
                        }

                        is User -> {
                            add(ListH48BasicModelGroup2(listOf(
                                    ListH48LeftTextTextModel()
                                            .id(data.title, "TrendingUserCarousel Title")
                                            .label(data.title))).apply {
                                id(data.title, "TrendingUserCarousel Title", "Model Group")
                            })

                            // The follower text follows the same locale rule as the brand cards,
                            // but followersCount is read with a safe call here. A null
                            // isFollowedByMe is shown as not following.
                            add(FeedCarouselModel()
                                    .id(feedItem.identifier, "TrendingUserCarousel")
                                    .setNumViewsToShowOnScreen(getItemAspectRatioOf(component))
                                    .setHasFixedSize(true)
                                    .setPadding(Carousel.Padding.dp(12, 0, 12, 20, 16))
                                    .setOnVisibilityChangedListener(ItemImpressionListener(feedItem, component, this@FollowingFeedFragment, this@buildModels, state, userState, styleOffset))
                                    .setModels(state.trendingUsers.map { user ->
                                        CardCarouselThumbnailSubtext3Model()
                                                .setNumbers(user.id)
                                                .setNickname(user.nickname)
                                                .setProfileThumbnailImage(user.profilePicture?.getResizedRatioUrl(dipToPx(66.0f)))
                                                .setUserFollower(
                                                        if (Locale.getDefault().language == Locale.KOREA.language)
                                                            context?.getString(R.string.followers) + " ${user.followersCount?.toShortString()}"
                                                        else
                                                            user.followersCount?.toShortString() + " ${context?.getString(R.string.followers)}")
                                                .setFollowState(user.isFollowedByMe ?: false)
                                                .setOnItemClick(UserProfileClickListener(user, feedItem, component, this@FollowingFeedFragment, this@buildModels, state, userState, styleOffset))
                                                .setOnFollowClick(FollowUserClickListener(user, feedItem, component, this@FollowingFeedFragment, this@buildModels, state, userState, styleOffset))
                                                .setOnVisibilityStateChanged(ThumbnailImpressionListener(user, feedItem, component, this@FollowingFeedFragment, this@buildModels, state, userState, styleOffset))
                                    }))
                        }

                        is GoodsOverviewContent -> {
                            // The goods title row uses a thumbnail-and-arrow row. Its text
                            // receives the first of data.images resized with dipToPxInt(32), or
                            // null when there is none. A tap goes to LandingUrlClickListener with
                            // the whole list item.
                            add(ListH48BasicModelGroup2(listOf(
                                    LeftThumbnailArrowModel()
                                            .id(data.title, "BrandGoodsCarousel Title")
                                            .label(data.title)
                                            .text(data.images?.firstOrNull()?.getResizedRatioUrl(dipToPxInt(32)))
                                            .icon(listIcon)
                                            .onClick(LandingUrlClickListener(data, feedItem, this@FollowingFeedFragment, this@buildModels, state, userState, styleOffset)))).apply {
                                id(data.title, "BrandGoodsCarousel Title", "Model Group")
                            })

                            // Epoxy models for carousel
                            add(FeedCarouselModel()
                                    .id(feedItem.identifier, data.title)
                                    .setNumViewsToShowOnScreen(getItemAspectRatioOf(component))
                                    .setHasFixedSize(true)
                                    .setPadding(Carousel.Padding.dp(12, 0, 12, 20, 10))
                                    .setOnVisibilityChangedListener(ListItemImpressionListener(feedItem, data, component, this@FollowingFeedFragment, this@buildModels, state, userState, styleOffset))
                                    .setModels(data.items
                                            .filterIsInstance<GoodsOverviewContent>()
                                            .map {
                                                // Only GoodsOverviewContent elements become cards,
                                                // and other element types in the list are dropped.
                                                // The coupon guide shows whenever
                                                // lowestGoodsCouponInfo is non-null. The final price
                                                // string is idealPrice with a fixed currency suffix.
                                                CardCarouselGoodsModel()
                                                        .setLabel(it.id, "Card/Carousel/Goods")
                                                        .setGoodsThumbnail(it.picture?.getResizeUrl(dipToPxInt(140)))
                                                        .setGoodsTitle(CardCarouselGoods.GoodsTitle(
                                                                it.brand?.name ?: empty(),
                                                                it.name ?: empty()
                                                        ))
                                                        .setCouponPriceGuideVisible(it.lowestGoodsCouponInfo != null)
                                                        .setDiscountRate(it.idealDiscountRate)
                                                        .setFinalPrice("${it.idealPrice}원")
                                                        .setOnClickListener(GoodsDetailClickListener(it, feedItem, data, component, this@FollowingFeedFragment, this@buildModels, state, userState, styleOffset))
                                                        .setOnModelVisibilityChangedListener(GoodsCardImpressionListener(it, feedItem, data, component, this@FollowingFeedFragment, this@buildModels, state, userState, styleOffset))
                                            }))
                        }

                        is HashtagItem -> {
                            // The hashtag title row follows the same title-plus-group id pattern
                            // as the other list carousels.
                            add(ListH48BasicModelGroup2(listOf(
                                    ListH48LeftTextTextModel()
                                            .id(data.title, "FollowingHashtag Carousel Title")
                                            .label(data.title))).apply {
                                id(data.title, "FollowingHashtag Carousel Title", "Model Group")
                            })

                            // Unlike the other carousels, the visible count is a fixed 3.2 instead
                            // of coming from getItemAspectRatioOf. Non-hashtag elements are
                            // filtered out, and each keyword card uses its keyword as its id.
                            add(FeedCarouselModel()
                                    .id(feedItem.identifier, "Carousel")
                                    .setNumViewsToShowOnScreen(3.2f)
                                    .setHasFixedSize(true)
                                    .setPadding(Carousel.Padding.dp(12, 0, 12, 20, 10))
                                    .setOnVisibilityChangedListener(HashtagCarouselImpressionListener(feedItem, data, this@FollowingFeedFragment, this@buildModels, state, userState, styleOffset))
                                    .setModels(data.items
                                            .filterIsInstance<HashtagItem>()
                                            .map { hashtag ->
                                                KeywordListItemModelViewModel()
                                                        .id(hashtag.keyword)
                                                        .setLoadThumbnailUrl(hashtag.thumbnailUrl)
                                                        .setKeyword(hashtag.keyword)
                                                        .setClickCard(HashtagClickListener(hashtag, feedItem, data, this@FollowingFeedFragment, this@buildModels, state, userState, styleOffset))
                                                        .setOnModelClickListener(KeywordItemBindCallback(hashtag, feedItem, data, this@FollowingFeedFragment, this@buildModels, state, userState, styleOffset))
                                            }))
                        }
                    }
                }
            }
        }
    }
}
