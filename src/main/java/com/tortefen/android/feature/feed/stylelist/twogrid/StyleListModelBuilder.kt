/*
 * Turns the two-grid feed state into Epoxy models. While the fetch is loading it adds a single
 * shimmer; otherwise it adds a header or top spacer followed by one card per style. Each style is
 * routed to one of three card models (Q&A with image, text-only Q&A, or regular style card), and
 * each card gets click handlers, a visibility callback and a one-span size override. Most handlers
 * are separate classes built from the style, its index, this builder, the controller and the user
 * state, while a few are inline and call the fragment or its view model directly. Because
 * EpoxyController only accepts models while it is building, buildStyleModels must be called from
 * inside the controller's model build.
 */
package com.tortefen.android.feature.feed.stylelist.twogrid

import android.graphics.Rect
import android.view.View
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener
import com.airbnb.epoxy.EpoxyController
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.withState
import com.tortefen.android.analytics.ScreenType
import com.tortefen.android.feature.feed.getDisplayDescription
import com.tortefen.android.feature.feed.getDisplayNickname
import com.tortefen.android.feature.feed.getQnaThumbnailUrl
import com.tortefen.android.feature.feed.getStyleThumbnailUrl
import com.tortefen.android.feature.feed.getStyleTypeDrawableResId
import com.tortefen.android.feature.feed.isQnaType
import com.tortefen.android.feature.feed.isQnaWithImage
import com.tortefen.android.analytics2.ClickCollect
import com.tortefen.android.analytics2.ClickLikeEvent
import com.tortefen.android.user.UserState
import com.tortefen.common.IdUtils
import com.tortefen.common.image.ImageSize
import com.tortefen.common.util.condenseWhitespace
import com.tortefen.common.util.fragmentDipToPxInt
import com.tortefen.ui.designsystem.card.Card2Grid30to37QnaImageStyle
import com.tortefen.ui.designsystem.card.Card2Grid30to37QnaImageStyleModel
import com.tortefen.ui.designsystem.card.Card2Grid30to37QnaStyleModel
import com.tortefen.ui.designsystem.card.Card2Grid30to37StyleModel
import com.tortefen.ui.designsystem.list.compact.ListH48LeftTextTextModel
import com.tortefen.ui.designsystem.space.SpaceModel
import com.tortefen.ui.epoxy.skeleton.ShimmerTwoGridFeedModel
import java.util.Locale

/**
 * fragment is internal, so any code in this module that is handed the builder, such as the
 * listener classes given this, can reach the fragment through it.
 */
class StyleListModelBuilder(internal val fragment: StyleList2GridFragment) {

    fun buildStyleModels(
        models: EpoxyController,
        state: StyleList2GridState,
        userState: UserState
    ) {
        // While fetchRequest is Loading, only the shimmer is added and the method returns, so no
        // header and no card is built from state.styles.
        when (state.fetchRequest) {
            is Loading -> {
                // The shimmer has a constant id, so repeated builds during loading keep one stable
                // model.
                ShimmerTwoGridFeedModel().let { loadingShimmer ->
                    loadingShimmer.id("loading shimmer")
                    models.add(loadingShimmer)
                }
                return
            }
            else -> {
                // Every non-Loading request state, including failures and the uninitialized state,
                // takes this branch. Exactly one first row is added: a header when the arguments
                // carry a title, otherwise a spacer.
                val sectionTitle = fragment.arguments.title
                if (sectionTitle != null) {
                    ListH48LeftTextTextModel().let { sectionHeader ->
                        sectionHeader.id("section header")
                        sectionHeader.label(sectionTitle)
                        models.add(sectionHeader)
                    }
                } else {
                    SpaceModel().let { topPadding ->
                        topPadding.id("top padding")
                        // The 20 dp spacer height is converted to pixels through the fragment, so
                        // it scales with screen density.
                        topPadding.height(fragment.fragmentDipToPxInt(20))
                        models.add(topPadding)
                    }
                }
            }
        }

        // When styles is empty, only the header or spacer row is added. The index passed to
        // listeners and to the impression log is the position in state.styles, not the adapter
        // position, which is one higher because of the first row.
        state.styles.forEachIndexed { index, style ->
            if (style.isQnaWithImage()) {
                Card2Grid30to37QnaImageStyleModel().let {
                    // Each card kind adds its own string to the style id, so a style that changes
                    // kind gets a different model id. Ids must still be unique within the build,
                    // so a style id should appear only once in state.styles.
                    it.id(style.id, "Style Q&A Card With Image")

                    // Both qnaTitle and description come from getDisplayDescription on this card.
                    it.qnaTitle(style.getDisplayDescription())
                    it.imageUrl(style.getQnaThumbnailUrl(ImageSize.S_200.pixelSize))
                    it.likeState(style.isLiked)
                    it.likeCount(style.likeCount)
                    it.collectCount(style.collectCount)
                    it.commentCount(style.commentCount)

                    it.authorId(style.author.id)
                    it.nickname(style.getDisplayNickname())
                    it.description(style.getDisplayDescription())

                    // A null previewComments is replaced with an empty list, so the model never
                    // receives null.
                    it.previewComments(style.previewComments ?: emptyList())

                    it.currentUser(userState.user)
                    // Like, comment, collect and card clicks on this card are handled by separate
                    // listener classes. Each receives the same five arguments, and its behaviour
                    // is defined there, not here.
                    it.clickLike(
                        LikeClickListener(
                            style,
                            index,
                            this,
                            models,
                            userState
                        )
                    )
                    it.clickComment(
                        StyleOptionClickListener2(
                            style,
                            index,
                            this,
                            models,
                            userState
                        )
                    )
                    it.clickCollect(
                        StyleEventClickListener2(
                            style,
                            index,
                            this,
                            models,
                            userState
                        )
                    )
                    it.clickCard(
                        QnaClickListener2(
                            style,
                            index,
                            this,
                            models,
                            userState
                        )
                    )
                    // The more button here calls showOverflowMenu directly, while the text-only
                    // Q&A card uses StyleMenuClickListener.
                    it.clickMoreButton(
                        object : View.OnClickListener {
                            override fun onClick(v: View?) {
                                fragment.showOverflowMenu(style)
                            }
                        }
                    )
                    // Builds an impression log: becoming visible records the index and a timestamp
                    // under the style id, and becoming invisible sends that pair as a scroll
                    // event. For example, index 5 shown at t=1000 and later hidden calls
                    // trackScrollEvent(1000, id, 5).
                    it.visibilityStateChangedListener(
                        object : OnModelVisibilityStateChangedListener<Card2Grid30to37QnaImageStyleModel, Card2Grid30to37QnaImageStyle> {
                            override fun onVisibilityStateChanged(
                                model: Card2Grid30to37QnaImageStyleModel?,
                                view: Card2Grid30to37QnaImageStyle?,
                                visibilityState: Int
                            ) {
                                // 0: visible, 1: invisible
                                when (visibilityState) {
                                    0 -> {
                                        // updateMaxIndex runs on every visible event, before the
                                        // pending entry is written.
                                        fragment.updateMaxIndex(index)
                                        // A repeated visible event overwrites the earlier entry,
                                        // so only the latest timestamp is kept for that style id.
                                        fragment.pendingScrollLogs[style.id] =
                                            index to System.currentTimeMillis()
                                    }
                                    // An invisible event without a recorded entry logs nothing.
                                    1 -> {
                                        fragment.pendingScrollLogs[style.id]?.let {
                                            val position = it.first
                                            val impressTime = it.second
                                            // The entry is removed before tracking, so a second
                                            // invisible event for the same card cannot log the
                                            // impression twice.
                                            fragment.pendingScrollLogs.remove(style.id)
                                            fragment.trackScrollEvent(impressTime, style.id, position)
                                        }
                                    }
                                }
                            }
                        }
                    )
                    it.spanSizeOverride(QnaImageSpanSizeLookup)
                    models.add(it)
                }
            } else if (style.isQnaType()) {
                // The text-only Q&A card has no image URL but otherwise sets the same counts,
                // author fields and preview comments as the image card.
                Card2Grid30to37QnaStyleModel().let {
                    it.id(style.id, "Style Q&A Card")

                    it.qnaTitle(style.getDisplayDescription())
                    it.likeState(style.isLiked)
                    it.likeCount(style.likeCount)
                    it.collectCount(style.collectCount)
                    it.commentCount(style.commentCount)

                    it.authorId(style.author.id)
                    it.nickname(style.getDisplayNickname())
                    it.description(style.getDisplayDescription())

                    it.previewComments(style.previewComments ?: emptyList())

                    it.currentUser(userState.user)
                    // The like handler is inline: it toggles the like in the view model, then
                    // reads the view model state to decide whether to send an analytics event.
                    it.clickLike(
                        object : View.OnClickListener {
                            override fun onClick(v: View?) {
                                val vm = fragment.viewModel
                                vm.toggleLike(style.id)
                                // The event is sent only when the style, looked up by id in the
                                // view model state after toggleLike, reports isLiked false. If the
                                // style is no longer in the list, nothing is tracked.
                                withState(vm) { state ->
                                    val currentStyleState = state.styles.firstOrNull() { it.id == style.id }
                                    currentStyleState?.let {
                                        if (!it.isLiked) {
                                            // The viewer is labelled me when the current user's id
                                            // equals the author id, otherwise other. The type is
                                            // lowercased with Locale.ENGLISH so the value does not
                                            // depend on the device locale.
                                            fragment.eventTracker.track(
                                                ClickLikeEvent(
                                                    style.id,
                                                    if ((userState.user?.id == style.author.id)) "me" else "other",
                                                    styleType = style.styleType.value.lowercase(Locale.ENGLISH),
                                                    currentScreen = ScreenType.NEW_FEED.screenName
                                                )
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    )
                    it.clickComment(
                        object : View.OnClickListener {
                            override fun onClick(v: View?) {
                                // The comment click opens comments straight through the fragment,
                                // with no analytics event.
                                fragment.openComments(style)
                            }
                        }
                    )
                    it.clickCollect(
                        object : View.OnClickListener {
                            override fun onClick(v: View?) {
                                // The collect click opens the collection picker and always tracks
                                // ClickCollect, whether or not a collection is then chosen.
                                fragment.showCollectionSelect(style)
                                fragment.eventTracker.track(
                                    ClickCollect(
                                        style.id,
                                        currentScreen = ScreenType.NEW_FEED.screenName
                                    )
                                )
                            }
                        }
                    )
                    // Card, menu and visibility callbacks for this card use listener classes with
                    // the same five arguments as the image card's handlers.
                    it.clickCard(
                        QnaClickListener(
                            style,
                            index,
                            this,
                            models,
                            userState
                        )
                    )
                    it.clickMoreButton(
                        StyleMenuClickListener(
                            style,
                            index,
                            this,
                            models,
                            userState
                        )
                    )
                    it.visibilityStateChangedListener(
                        CardImpressionCallback(
                            style,
                            index,
                            this,
                            models,
                            userState
                        )
                    )
                    it.spanSizeOverride(QnaSpanSizeLookup)
                    models.add(it)
                }
            } else {
                // The regular card is configured through setter methods and builds its nickname
                // and description inline, not through the display helpers the Q&A cards use.
                Card2Grid30to37StyleModel().let {
                    it.id(style.id, "StyleCard")

                    // The thumbnail comes from getStyleThumbnailUrl at the same ImageSize.S_200
                    // pixel size used for the Q&A image card.
                    it.setStyleImageUrl(style.getStyleThumbnailUrl(ImageSize.S_200.pixelSize))
                    // The style-type icon resource and the sponsored flag are set only on this
                    // card kind.
                    it.setStyleTypeIconResId(style.getStyleTypeDrawableResId())
                    it.setSponsored(style.sponsored)
                    it.setLikeState(style.isLiked)
                    it.setLikeCount(style.likeCount)
                    it.setCollectCount(style.collectCount)
                    it.setCommentCount(style.commentCount)

                    it.setAuthorId(style.author.id)
                    it.setNickname(style.author.nickname ?: IdUtils.empty())
                    // The description has its whitespace condensed before display; a null
                    // description or nickname falls back to IdUtils.empty().
                    it.setDescription(style.description?.condenseWhitespace() ?: IdUtils.empty())

                    it.setPreviewComments(style.previewComments ?: emptyList())

                    it.setCurrentUser(userState.user)
                    // The list's SpaceItemDecoration spaces the cards, so they take no padding of their own.
                    it.setPadding(Rect())
                    // Every handler on this card, including the visibility callback, is a listener
                    // class built from the same five arguments.
                    it.setClickLike(
                        StyleLikeClickListener(
                            style,
                            index,
                            this,
                            models,
                            userState
                        )
                    )
                    it.setClickComment(
                        StyleOptionClickListener(
                            style,
                            index,
                            this,
                            models,
                            userState
                        )
                    )
                    it.setClickCollect(
                        StyleEventClickListener(
                            style,
                            index,
                            this,
                            models,
                            userState
                        )
                    )
                    it.setClickCard(
                        StyleDetailClickListener(
                            style,
                            index,
                            this,
                            models,
                            userState
                        )
                    )
                    it.setClickMoreButton(
                        StyleMenuClickListener2(
                            style,
                            index,
                            this,
                            models,
                            userState
                        )
                    )
                    it.setOnVisibilityStateChangedListener(
                        CardImpressionCallbackAlt(
                            style,
                            index,
                            this,
                            models,
                            userState
                        )
                    )

                    // All three card kinds use single-span overrides, so every card takes one grid
                    // span.
                    it.spanSizeOverride(StyleSpanSizeLookup)

                    // Models are added in the order of state.styles, which fixes the on-screen
                    // order after the first row.
                    models.add(it)
                }
            }
        }
    }
}
