/*
 * Builds the beauty feed's list items into an Epoxy controller from feed, reaction and user state,
 * and handles the actions a style's menu dialog reports back. FeedEpoxyBuilder runs inside the
 * fragment's scope, so it reads the fragment's context, binding and dip helpers directly. It emits
 * either a lone skeleton or, in order: an optional best-goods section, a spacer, a title row, one
 * grid card per style, and a load-more indicator. StyleMenuCallbacks is bound to one dialog and
 * one style, and forwards flag, delete, edit, share and link-copy actions to the fragment's
 * tracker, view model and event tracker.
 */
package com.tortefen.android.feature.feed.beauty

import android.graphics.Rect
import com.airbnb.epoxy.EpoxyController
import com.airbnb.mvrx.Incomplete
import com.airbnb.mvrx.Loading
import com.tortefen.android.R
import com.tortefen.android.analytics.ScreenType
import com.tortefen.android.analytics2.ClickShareStyleMenuItem
import com.tortefen.android.user.UserState
import com.tortefen.android.feature.feed.getDisplayDescription
import com.tortefen.android.feature.feed.getDisplayNickname
import com.tortefen.android.feature.feed.getQnaThumbnailUrl
import com.tortefen.android.feature.feed.getStyleThumbnailUrl
import com.tortefen.android.feature.feed.getStyleTypeDrawableResId
import com.tortefen.android.feature.feed.isQnaType
import com.tortefen.android.feature.feed.isQnaWithImage
import com.tortefen.android.feature.feed.reactions.state.StyleReactionsState
import com.tortefen.android.feature.sharer.ShareActivity
import com.tortefen.android.uicommon.StyleMenuDialogFragment
import com.tortefen.common.empty
import com.tortefen.common.image.ImageSize
import com.tortefen.common.util.condenseWhitespace
import com.tortefen.common.util.fragmentDipToPx
import com.tortefen.common.util.fragmentDipToPxInt
import com.tortefen.common.util.getColorCompat
import com.tortefen.common.util.isEven
import com.tortefen.common.util.toIntOrZero
import com.tortefen.network.model.media.Picture
import com.tortefen.network.model.style.BaseStyle
import com.tortefen.ui.designsystem.card.Card2Grid30to37QnaImageStyleModel
import com.tortefen.ui.designsystem.card.Card2Grid30to37QnaStyleModel
import com.tortefen.ui.designsystem.card.Card2Grid30to37StyleModel
import com.tortefen.ui.designsystem.card.theme.palette.colorAt
import com.tortefen.ui.designsystem.list.compact.ListH48BasicModelGroup2
import com.tortefen.ui.designsystem.list.compact.ListH48LeftTextText
import com.tortefen.ui.designsystem.space.SpaceModel
import com.tortefen.ui.epoxy.LoadingIndicatorModel
import com.tortefen.ui.epoxy.skeleton.ShimmerTwoGridFeedModel

class OldBeautyFeedFragment :
    BaseFragment(R.layout.fragment_old_beauty_feed),
    RefreshableFragment,
    SnackbarFragment,
    PermissionsHelper.RequestResultCallback,
    VideoPlayerFragment {

    /**
     * Keeps the fragment so buildModels can run inside with(fragment) and use its context, view
     * binding and dip-to-px helpers as if it were the fragment.
     */
    class FeedEpoxyBuilder(private val fragment: OldBeautyFeedFragment) {
        /**
         * Item order on screen follows the order of the addTo calls below, so moving a block moves
         * that section in the list. When the fragment has no context, nothing is added for this
         * pass.
         */
        fun buildModels(
            epoxyController: EpoxyController,
            state: BeautyFeedState,
            styleReactionsState: StyleReactionsState,
            userState: UserState,
        ) = with(fragment) {
            val context = context ?: return@with
            // The skeleton needs both flags: a fetch still in progress (Incomplete covers both
            // Uninitialized and Loading) and no pull-to-refresh running. During a pull refresh the
            // old items stay on screen instead of being replaced by shimmer.
            val isNotRefreshing = !binding.refreshLayout.isRefreshing
            val isRequestingRefresh = state.fetchRequest is Incomplete

            // 스켈레톤 상태
            if (isNotRefreshing && isRequestingRefresh) {
                ShimmerTwoGridFeedModel().apply {
                    id("2 grid skeleton")
                }.addTo(epoxyController)
                // Returning here means no other item, not even the title, is added while the
                // skeleton shows.
                return@with
            }


            // 베스트 상품
            state.bestBeautyGoodsOverviews?.let { overviews ->
                SpaceModel().apply {
                    id("best beauty goods top space")
                    height(fragmentDipToPx(10f))
                }.addTo(epoxyController)

                // The section only appears when the overviews are non-null. An empty list still
                // adds both spacers around it.
                addBestGoodsGroup(epoxyController, context, overviews)

                SpaceModel().apply {
                    id("best beauty goods bottom space")
                    // Only the bottom spacer is tinted, which gives a gray band between the
                    // best-goods section and the feed below.
                    backgroundColor(R.color.gray_10)
                    height(fragmentDipToPx(10f))
                }.addTo(epoxyController)
            }

            // 여백
            SpaceModel().apply {
                id("beauty feed top space")
                height(fragmentDipToPx(10f))
            }.addTo(epoxyController)

            // 타이틀
            ListH48BasicModelGroup2(
                listOf(
                    ListH48LeftTextText {
                        id("beauty feed title")
                        label("새로 올라온 뷰티 스타일")
                    }
                )
            ).apply {
                id("beauty feed title group")
            }.addTo(epoxyController)

            // 스타일
            state.contents.filterIsInstance<BaseStyle>().forEachIndexed { idx, style ->
                val reactions = styleReactionsState.reactions[style.id]

                // idx counts only the BaseStyle entries left after filtering, so non-style
                // contents do not shift column parity. When reactions for a style are missing, the
                // card shows not liked and zero likes and comments. The image check comes first,
                // so a style matching both QnA checks gets the image card.
                if (style.isQnaWithImage()) {
                    Card2Grid30to37QnaImageStyleModel().apply {
                        // The id pairs the style id with a per-card-type key, so the same style
                        // drawn as a different card type gets a different model id.
                        id(style.id, "style q&a card with image")
                        qnaTitle(style.getDisplayDescription())
                        imageUrl(style.getQnaThumbnailUrl(size = ImageSize.S_200.pixelSize))
                        likeState(reactions?.isLiked ?: false)
                        likeCount(reactions?.likeCount ?: 0)
                        collectCount(style.collectCount)
                        commentCount(reactions?.commentsCount ?: 0)
                        authorId(style.author.id)
                        nickname(style.getDisplayNickname())
                        description(style.getDisplayDescription())
                        previewComments(reactions?.previewComments ?: emptyList())
                        currentUser(userState.user)
                        // Every handler is given the same inputs: the style, this build's
                        // reactions snapshot, its index, this builder, the controller and both
                        // states. They therefore act on the values captured when the model was
                        // built.
                        clickLike(ImageQnaLikeClick(style, reactions, idx, this@FeedEpoxyBuilder, epoxyController, styleReactionsState, userState))
                        clickComment(ImageQnaCommentClick(style, reactions, idx, this@FeedEpoxyBuilder, epoxyController, styleReactionsState, userState))
                        clickCollect(ImageQnaCollectClick(style, reactions, idx, this@FeedEpoxyBuilder, epoxyController, styleReactionsState, userState))
                        clickCard(ImageQnaCardClick(style, reactions, idx, this@FeedEpoxyBuilder, epoxyController, styleReactionsState, userState))
                        clickMoreButton(ImageQnaMoreClick(style, reactions, idx, this@FeedEpoxyBuilder, epoxyController, styleReactionsState, userState))
                        visibilityStateChangedListener(ImageQnaVisibilityChange(style, reactions, idx, this@FeedEpoxyBuilder, epoxyController, styleReactionsState, userState))
                        spanSizeOverride(ImageSpanOverride)
                        // Even idx is treated as the left column. For idx 0 the padding is left
                        // 12, top 12, right 6, bottom 16 dp, and for idx 1 it is left 6, top 12,
                        // right 12. From idx 2 on, top is 0. Outer edges get 12 dp, the gutter
                        // gets 6+6, and only the first row gets top space.
                        padding(
                            Rect(
                                if (idx.isEven) fragmentDipToPxInt(12) else fragmentDipToPxInt(6),
                                if (idx > 1) 0 else fragmentDipToPxInt(12),
                                if (idx.isEven) fragmentDipToPxInt(6) else fragmentDipToPxInt(12),
                                fragmentDipToPxInt(16)
                            )
                        )
                    }.addTo(epoxyController)
                } else if (style.isQnaType()) {
                    Card2Grid30to37QnaStyleModel().apply {
                        id(style.id, "style q&a card")
                        qnaTitle(style.getDisplayDescription())
                        likeState(reactions?.isLiked ?: false)
                        likeCount(reactions?.likeCount ?: 0)
                        collectCount(style.collectCount)
                        // The question colour is picked from the palette by the numeric style id.
                        // Ids that don't parse as Int become 0, so they all share the colour at
                        // index 0.
                        questionColor(requireContext().getColorCompat(colorAt(style.id.toIntOrZero())))
                        commentCount(reactions?.commentsCount ?: 0)
                        authorId(style.author.id)
                        nickname(style.getDisplayNickname())
                        description(style.getDisplayDescription())
                        previewComments(reactions?.previewComments ?: emptyList())
                        currentUser(userState.user)
                        clickLike(QnaLikeClick(style, reactions, idx, this@FeedEpoxyBuilder, epoxyController, styleReactionsState, userState))
                        clickComment(QnaCommentClick(style, reactions, idx, this@FeedEpoxyBuilder, epoxyController, styleReactionsState, userState))
                        clickCollect(QnaCollectClick(style, reactions, idx, this@FeedEpoxyBuilder, epoxyController, styleReactionsState, userState))
                        clickCard(QnaCardClick(style, reactions, idx, this@FeedEpoxyBuilder, epoxyController, styleReactionsState, userState))
                        clickMoreButton(QnaMoreClick(style, reactions, idx, this@FeedEpoxyBuilder, epoxyController, styleReactionsState, userState))
                        visibilityStateChangedListener(QnaVisibilityChange(style, reactions, idx, this@FeedEpoxyBuilder, epoxyController, styleReactionsState, userState))
                        spanSizeOverride(QnaSpanOverride)
                        // This uses the same column-parity padding as the image QnA card, so both
                        // card types line up in the grid.
                        padding(
                            Rect(
                                if (idx.isEven) fragmentDipToPxInt(12) else fragmentDipToPxInt(6),
                                if (idx > 1) 0 else fragmentDipToPxInt(12),
                                if (idx.isEven) fragmentDipToPxInt(6) else fragmentDipToPxInt(12),
                                fragmentDipToPxInt(16)
                            )
                        )
                    }.addTo(epoxyController)
                } else {
                    // This branch handles every style that matches neither QnA check and shows its
                    // thumbnail and type icon.
                    Card2Grid30to37StyleModel().apply {
                        id(style.id, "style card")
                        styleImageUrl(style.getStyleThumbnailUrl(ImageSize.S_200.pixelSize))
                        typeDrawableRes(style.getStyleTypeDrawableResId())
                        // Whether the user's like state is shown follows the style's sponsored
                        // flag.
                        showUserLikeState(style.sponsored)
                        likeState(reactions?.isLiked ?: false)
                        likeCount(reactions?.likeCount ?: 0)
                        collectCount(style.collectCount)
                        commentCount(reactions?.commentsCount ?: 0)
                        authorId(style.author.id)
                        // Unlike the QnA cards, this card reads the raw author nickname and
                        // description. A null falls back to empty(), and whitespace in the
                        // description is condensed.
                        nickname(style.author.nickname ?: empty())
                        description(style.description?.condenseWhitespace() ?: empty())
                        previewComments(reactions?.previewComments ?: emptyList())
                        currentUser(userState.user)
                        clickLike(StyleLikeClick(style, reactions, idx, this@FeedEpoxyBuilder, epoxyController, styleReactionsState, userState))
                        clickComment(StyleCommentClick(style, reactions, idx, this@FeedEpoxyBuilder, epoxyController, styleReactionsState, userState))
                        clickCollect(StyleCollectClick(style, reactions, idx, this@FeedEpoxyBuilder, epoxyController, styleReactionsState, userState))
                        clickCard(StyleCardClick(style, reactions, idx, this@FeedEpoxyBuilder, epoxyController, styleReactionsState, userState))
                        clickMoreButton(StyleMoreClick(style, reactions, idx, this@FeedEpoxyBuilder, epoxyController, styleReactionsState, userState))
                        visibilityStateChangedListener(StyleVisibilityChange(style, reactions, idx, this@FeedEpoxyBuilder, epoxyController, styleReactionsState, userState))
                        spanSizeOverride(StyleSpanOverride)
                        padding(
                            Rect(
                                if (idx.isEven) fragmentDipToPxInt(12) else fragmentDipToPxInt(6),
                                if (idx > 1) 0 else fragmentDipToPxInt(12),
                                if (idx.isEven) fragmentDipToPxInt(6) else fragmentDipToPxInt(12),
                                fragmentDipToPxInt(16)
                            )
                        )
                    }.addTo(epoxyController)
                }

            }



            // 다음 페이지 로딩중
            if (state.fetchNextRequest is Loading) {
                // loading more
                LoadingIndicatorModel().apply {
                    id("load more indicator")
                }.addTo(epoxyController)
            }

        }
    }

    /**
     * A new instance is made per dialog for one style. The dialog is kept only to supply the
     * context for starting the share screen.
     */
    class StyleMenuCallbacks(
        private val dialog: StyleMenuDialogFragment,
        private val fragment: OldBeautyFeedFragment,
        private val style: BaseStyle,
    ) : StyleMenuDialogFragment.StyleMenuListener {

        override fun onUncollected(position: Int) {

        }

        /**
         * The flag change is recorded against this style's id in the fragment's consume tracker.
         */
        override fun onFlagChanged(flagged: Boolean) {
            fragment.getConsumeTrackerOf().updateFlagged(style.id, flagged)
        }

        /**
         * Removal goes by style id through the view model, and the list position from the dialog
         * is not used.
         */
        override fun onDeleted(position: Int) {
            fragment.getBeautyFeedViewModelOf().removeStyle(style.id)

        }

        override fun onEdit() {
            // Opens the editor for the style this callback was created with.
            fragment.openEditorStatic(style)
        }

        /**
         * Returning true after starting ShareActivity reports the share as handled here. The share
         * URL is the remote landing base, or a fixed fallback when remote urls are null, followed
         * by "/styles/{id}". For example, base B and id 42 give "B/styles/42".
         */
        override fun isShareOverridden(): Boolean {
            val shareUrlBase = fragment.application.remoteUrls?.webShareLandingUrl ?: "https://www.lookbook.example/share"
            val shareUrl = "$shareUrlBase/styles/${style.id}"
            // Prefers the first Picture in the media list, then the first entry of pictures, each
            // resized to S_200 on both sides. If neither exists, it falls back to empty().
            val imageUrl = (style.media?.list?.filterIsInstance<Picture>()?.firstOrNull()
                ?.getResizeUrl(ImageSize.S_200.pixelSize, ImageSize.S_200.pixelSize)
                ?: style.pictures?.firstOrNull()
                    ?.getResizeUrl(ImageSize.S_200.pixelSize, ImageSize.S_200.pixelSize))
                ?: empty()

            ShareActivity.start(dialog.requireContext(),
                style.permalink,
                shareUrl,
                imageUrl,
                style.description?.condenseWhitespace() ?: empty(),
                styleId = style.id,
                screenName = ScreenType.BEAUTY_FEED.screenName
            )
            // The click event is logged after the share screen is started, using item "share" so
            // it can be told apart from "url_copy" below.
            fragment.getEventTracker().track(ClickShareStyleMenuItem(
                style.id,
                ScreenType.BEAUTY_FEED.screenName,
                item = "share"
            ))
            return true
        }

        /**
         * Only logs an event with the same style id and screen name. The copying itself is not
         * done here.
         */
        override fun onLinkCopied() {
            fragment.getEventTracker().track(ClickShareStyleMenuItem(
                style.id,
                ScreenType.BEAUTY_FEED.screenName,
                item = "url_copy"
            ))
        }
    }
}
