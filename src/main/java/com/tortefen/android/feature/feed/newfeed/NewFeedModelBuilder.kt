/*
 * Turns the new-feed state into Epoxy models. While a first load runs, the only model is a
 * two-column skeleton; otherwise there is a header followed by one card per style. Each style
 * becomes one of three card kinds, chosen in order by isQnaWithImage, by isQnaType, or else a
 * plain style card. Every card gets fresh listener objects that carry the style, its index, this
 * builder, the controller and the user state. The listeners reach back through builder.fragment to
 * open screens, toggle likes and record analytics, so the fragment must be attached whenever
 * models are built.
 */
package com.tortefen.android.feature.feed.newfeed

import com.airbnb.epoxy.EpoxyController
import com.airbnb.mvrx.Loading
import com.tortefen.android.R
import com.tortefen.android.feature.feed.getDisplayDescription
import com.tortefen.android.feature.feed.getDisplayNickname
import com.tortefen.android.feature.feed.getQnaThumbnailUrl
import com.tortefen.android.feature.feed.getStyleThumbnailUrl
import com.tortefen.android.feature.feed.getStyleTypeDrawableResId
import com.tortefen.android.feature.feed.isQnaType
import com.tortefen.android.feature.feed.isQnaWithImage
import com.tortefen.android.user.UserState
import com.tortefen.common.IdUtils
import com.tortefen.common.image.ImageSize
import com.tortefen.common.util.condenseWhitespace
import com.tortefen.common.util.getColorCompat
import com.tortefen.common.util.toIntOrZero
import com.tortefen.ui.designsystem.card.Card2Grid30to37QnaImageStyleModel
import com.tortefen.ui.designsystem.card.Card2Grid30to37QnaStyleModel
import com.tortefen.ui.designsystem.card.Card2Grid30to37StyleModel
import com.tortefen.ui.designsystem.card.CardTheme
import com.tortefen.ui.designsystem.list.h28.LeftTextItemModel
import com.tortefen.ui.epoxy.skeleton.ShimmerTwoGridFeedModel

/**
 * Implementing Function3 lets an instance be passed wherever a (controller, state, user state) ->
 * Unit builder function is expected. The fragment is held so models can read its binding, strings
 * and context.
 */
class NewFeedModelBuilder(val fragment: NewFeedFragment) :
    Function3<EpoxyController, NewFeedState, UserState, Unit> {
    /**
     * Runs buildModels with the controller as receiver, so every addTo(this) below adds to that
     * controller.
     */
    override fun invoke(controller: EpoxyController, data: NewFeedState, userState: UserState) {
        with(controller) { buildModels(data, userState) }
    }

    fun EpoxyController.buildModels(data: NewFeedState, userState: UserState) {
        val binding = fragment.binding
        // While a pull-to-refresh is running, the current cards are rebuilt instead of the
        // skeleton. Otherwise, an Loading fetchRequest shows only the skeleton.
        if (!binding.refreshLayout.isRefreshing && data.fetchRequest is Loading) {
            ShimmerTwoGridFeedModel().apply {
                // A constant id lets Epoxy treat the skeleton as the same item on every build in
                // which it appears.
                id("2단 그리드 스켈레톤")
            }.addTo(this)
            // Returning here keeps the header and cards out, so the skeleton is the only model in
            // this build.
            return
        }

        // 피드 최신 header
        LeftTextItemModel().run {
            // A constant id keeps the header stable across builds, so Epoxy diffs it as one
            // unchanged item.
            id("최신 피드 서브타이틀")
            withLabel(fragment.getString(R.string.new_feed_header_title))
            setLabelIcon(R.drawable.icon_time_18_line)
        }.addTo(this)

        with(data.styles) {
            // The index counts only styles, not the header, so the first card gets index 0 even
            // though it sits after the header. This is the position the listeners record, for
            // example as the impression index.
            forEachIndexed { index, style ->
                if (style.isQnaWithImage()) {
                    Card2Grid30to37QnaImageStyleModel()
                        .apply {
                            // The second key separates card kinds, so one style id gives a
                            // different model id for each kind; two styles with the same id and
                            // the same kind would still produce the same model id.
                            id(style.id, "Style Q&A Card With Image")
                            qnaTitle(style.getDisplayDescription())
                            // Thumbnails are requested at the ImageSize.S_200 pixel size, the same
                            // size the plain card uses below.
                            imageUrl(style.getQnaThumbnailUrl(ImageSize.S_200.pixelSize))
                            likeState(style.isLiked)
                            likeCount(style.likeCount)
                            collectCount(style.collectCount)
                            commentCount(style.commentCount)
                            authorId(style.author.id)
                            nickname(style.getDisplayNickname())
                            description(style.getDisplayDescription())
                            previewComments(style.previewComments.orEmpty())
                            currentUser(userState.user)

                            // Listener instances are created anew on every build, so anything that
                            // must outlive a build, such as impression start times, is kept on the
                            // fragment instead.
                            clickLike(NewFeedQnaLikeClickListener(style, index, this@NewFeedModelBuilder, this@buildModels,
                                userState))
                            // StyleMenuClickListener opens this style's comments; the
                            // StyleClickLogListener on the next call opens collection selection
                            // and logs a ClickCollect event.
                            clickComment(StyleMenuClickListener(style, index, this@NewFeedModelBuilder, this@buildModels,
                                userState))
                            clickCollect(StyleClickLogListener(style, index, this@NewFeedModelBuilder, this@buildModels,
                                userState))
                            clickCard(QnaFullViewClickListener(style, index, this@NewFeedModelBuilder, this@buildModels,
                                userState))
                            // StyleActionClickListener shows the style menu, while the card click
                            // above opens the full Q&A screen.
                            clickMoreButton(StyleActionClickListener(style, index, this@NewFeedModelBuilder,
                                this@buildModels, userState))
                            // Only this card kind uses StyleVisibilityStateListener, whose type
                            // parameters are tied to the Q&A image model and view.
                            visibilityStateChangedListener(
                                StyleVisibilityStateListener(style, index, this@NewFeedModelBuilder,
                                    this@buildModels, userState))
                            // All three span lookups used here return 1, so each card takes one
                            // grid cell; with two cells per row, two cards sit side by side.
                            spanSizeOverride(StyleCardSpanLookup)
                        }
                        .addTo(this@buildModels)
                } else if (style.isQnaType()) {
                    Card2Grid30to37QnaStyleModel()
                        .apply {
                            id(style.id, "Style Q&A Card")
                            qnaTitle(style.getDisplayDescription())
                            likeState(style.isLiked)
                            likeCount(style.likeCount)
                            collectCount(style.collectCount)

                            // The question colour is picked from the palette by the style id read
                            // as an integer. An id that is not numeric becomes 0, and a given id
                            // always maps to the same colour across builds. requireContext throws
                            // if the fragment is not attached during the build.
                            fragment.requireContext().getColorCompat(
                                CardTheme.ColorPalette.instance.colorAt(
                                    style.id.toIntOrZero()
                                )
                            ).let {
                                questionColor(it)
                            }
                            commentCount(style.commentCount)
                            authorId(style.author.id)
                            nickname(style.getDisplayNickname())
                            description(style.getDisplayDescription())
                            previewComments(style.previewComments.orEmpty())
                            currentUser(userState.user)

                            clickLike(StyleLikeClickListener(style, index, this@NewFeedModelBuilder, this@buildModels,
                                userState))
                            // StyleOverflowClickListener opens comments, and TorteFenClickListener
                            // opens collection selection and logs ClickCollect, the same as the
                            // image card's comment and collect actions.
                            clickComment(StyleOverflowClickListener(style, index, this@NewFeedModelBuilder,
                                this@buildModels, userState))
                            clickCollect(TorteFenClickListener(style, index, this@NewFeedModelBuilder, this@buildModels,
                                userState))
                            clickCard(NewFeedQnaOpenClickListener(style, index, this@NewFeedModelBuilder,
                                this@buildModels, userState))
                            clickMoreButton(NewFeedCommentClickListener(style, index, this@NewFeedModelBuilder,
                                this@buildModels, userState))
                            visibilityStateChangedListener(NewFeedQnaVisibilityCallback(style, index,
                                this@NewFeedModelBuilder, this@buildModels, userState))
                            spanSizeOverride(QnaCardSpanLookup)
                        }
                        .addTo(this@buildModels)
                } else {
                    // Plain cards use the set-prefixed setters and read nickname and description
                    // straight from the style, not through getDisplayNickname and
                    // getDisplayDescription as the Q&A cards do.
                    Card2Grid30to37StyleModel()
                        .apply {
                            id(style.id, "StyleCard")
                            setStyleImageUrl(style.getStyleThumbnailUrl(ImageSize.S_200.pixelSize))
                            setStyleTypeIconResId(style.getStyleTypeDrawableResId())
                            setSponsored(style.sponsored)
                            setLikeState(style.isLiked)
                            setLikeCount(style.likeCount)
                            setCollectCount(style.collectCount)
                            setCommentCount(style.commentCount)
                            setAuthorId(style.author.id)
                            // A null nickname or description falls back to IdUtils.empty(); a
                            // description that is present first goes through condenseWhitespace.
                            setNickname(style.author.nickname ?: IdUtils.empty())
                            setDescription(style.description?.condenseWhitespace() ?: IdUtils.empty())
                            setPreviewComments(style.previewComments.orEmpty())
                            setCurrentUser(userState.user)

                            setClickLike(NewFeedStyleLikeClickListener(style, index, this@NewFeedModelBuilder,
                                this@buildModels, userState))
                            setClickComment(NewFeedBookmarkClickListener(style, index, this@NewFeedModelBuilder,
                                this@buildModels, userState))
                            setClickCollect(NewFeedShareClickListener(style, index, this@NewFeedModelBuilder,
                                this@buildModels, userState))
                            setClickCard(NewFeedStyleDetailClickListener(style, index, this@NewFeedModelBuilder,
                                this@buildModels, userState))
                            setClickMoreButton(NewFeedReplyClickListener(style, index, this@NewFeedModelBuilder,
                                this@buildModels, userState))
                            setOnVisibilityStateChangedListener(
                                NewFeedCardVisibilityCallback(style, index, this@NewFeedModelBuilder,
                                    this@buildModels, userState))
                            spanSizeOverride(StyleListSpanLookup)
                        }
                        .addTo(this@buildModels)
                }
            }
        }
    }
}
