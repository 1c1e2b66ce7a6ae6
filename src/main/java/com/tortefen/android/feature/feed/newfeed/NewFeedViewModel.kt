/*
 * Holds the new-feed list of styles in Mavericks state and keeps each style's like, collect, flag
 * and edited fields current. The first page is fetched through one repository, and later pages are
 * appended through another, using the stored nextUrl. Style events from the shared StyleEvent
 * subject arrive through a subscription made in init and are routed to private updaters that patch
 * only the styles whose id matches. Like and unlike are optimistic: Loading shows the new value
 * and Fail restores the earlier style.
 */
package com.tortefen.android.feature.feed.newfeed

import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Success
import com.tortefen.android.app.TorteFenApp
import com.tortefen.android.event.StyleEvent
import com.tortefen.android.feature.feed.newfeed.data.NewFeedPageRepository
import com.tortefen.android.feature.feed.newfeed.data.NewFeedRepository
import com.tortefen.android.feature.style.factory.DeleteStyleUseCase
import com.tortefen.android.feature.style.factory.LikeStyleUseCase
import com.tortefen.android.feature.style.factory.UnlikeStyleUseCase
import com.tortefen.android.mavericks.MvRxViewModel
import com.tortefen.android.mavericks.MvRxViewModelFactory
import com.tortefen.common.util.ListUtils
import com.tortefen.network.model.StyleEditable
import com.tortefen.network.model.style.BaseStyle
import io.reactivex.rxkotlin.subscribeBy

class NewFeedViewModel(
    initialState: NewFeedState,
    private val getNewFeedsUseCase: NewFeedRepository,
    private val getNextNewFeedsUseCase: NewFeedPageRepository,
    private val deleteStyleUseCase: DeleteStyleUseCase,
    private val likeStyleUseCase: LikeStyleUseCase,
    private val unlikeStyleUseCase: UnlikeStyleUseCase
) : MvRxViewModel<NewFeedState>(initialState) {

    init {
        // The subscription lives until the view model is cleared. Event types that are not listed
        // fall through and leave state unchanged. A collection event passes its net change, so 3
        // added and 1 removed gives +2.
        disposeOnClear(StyleEvent.subject.subscribeBy(onNext = {
            when (it) {
                is StyleEvent.StyleUpdated -> updateStyleEditable(it.styleId, it.styleEditable)
                is StyleEvent.StyleLiked -> setStyleLiked(it.style)
                is StyleEvent.StyleUnliked -> setStyleLiked(it.style)
                is StyleEvent.StyleLikedChangedOnWebView -> setStyleLikedById(it.styleId, it.isLiked)
                is StyleEvent.StyleCollectionUpdated -> updateCollectCountById(it.styleId, it.addedCount - it.removedCount)
                else -> {}
            }
        }))
    }

    /**
     * The early return keeps an already-liked style from being liked again. On Success the
     * optimistic Loading value stays in place. On Fail the untouched snapshot passed in replaces
     * the entry.
     */
    private fun likeStyle(style: BaseStyle) {
        if (style.isLiked) return

        // The count comes from the snapshot, not from live state, so a style at 10 shows 11 while
        // loading.
        val likeCount = style.likeCount + 1
        likeStyleUseCase.likeStyle(style).execute {
            when (it) {
                is Loading -> copy(
                    styles = ListUtils.replaceWhere(
                        styles,
                        style.copy(isLiked = true, likeCount = likeCount)
                    ) { it.id == style.id }
                )
                is Fail -> copy(styles = ListUtils.replaceWhere(styles, style) { it.id == style.id })
                else -> this
            }
        }
    }

    private fun unlikeStyle(style: BaseStyle) {
        if (!style.isLiked) return

        // The count is clamped at zero, so a style at 0 stays at 0 rather than showing -1.
        val likeCount = (style.likeCount - 1).coerceAtLeast(0)
        unlikeStyleUseCase.unlikeStyle(style).execute {
            when (it) {
                is Loading -> copy(
                    styles = ListUtils.replaceWhere(styles, style.copy(isLiked = false, likeCount = likeCount)) { it.id == style.id }
                )
                is Fail -> copy(
                    styles = ListUtils.replaceWhere(styles, style) { it.id == style.id }
                )
                else -> this
            }
        }
    }

    private fun updateStyleEditable(styleId: String, styleEditable: StyleEditable) {
        // If the style is no longer in the list, the method returns without any state change.
        withState { state ->
            val style = state.styles.firstOrNull { it.id == styleId } ?: return@withState

            setState {
                // Null or empty description and brands keep the current values, and a null
                // partnership keeps the current one. Each field is only replaced when the event
                // carries a value.
                val copy = style.copy(
                    description = if (!styleEditable.description.isNullOrEmpty()) styleEditable.description else style.description,
                    brands = if (!styleEditable.brands.isNullOrEmpty()) styleEditable.brands else style.brands,
                    partnership = styleEditable.partnership ?: style.partnership
                )
                copy(styles = ListUtils.replaceWhere(state.styles, copy) { it.id == styleId })
            }
        }
    }

    private fun updateCollectCountById(styleId: String, count: Int) {
        setState {
            copy(
                styles = styles.map { style ->
                    if (style.id == styleId) {
                        // The collect count is clamped at zero, so a count of 1 with a change of
                        // -3 becomes 0.
                        style.copy(collectCount = (style.collectCount + count).coerceAtLeast(0))
                    } else {
                        style
                    }

                }
            )
        }
    }

    private fun setStyleLiked(style: BaseStyle) {
        setState {
            // Only isLiked and likeCount are taken from the event's style; every other field of
            // the current entry is kept. An id that is not present leaves state unchanged.
            val styleToUpdate = styles.firstOrNull { it.id == style.id } ?: return@setState this
            return@setState copy(
                styles = ListUtils.replaceWhere(styles, styleToUpdate.copy(
                    isLiked = style.isLiked,
                    likeCount = style.likeCount
                )) { it.id == styleToUpdate.id }
            )
        }
    }

    private fun setStyleLikedById(styleId: String, liked: Boolean) {
        setState {
            copy(
                styles = styles.map {
                    if (it.id == styleId) {
                        // The count moves by one in the direction of liked, whatever the entry's
                        // current isLiked is. For example, 5 becomes 6 when liked, and 0 stays 0
                        // when unliked.
                        it.copy(isLiked = liked, likeCount = (it.likeCount + if (liked) 1 else -1).coerceAtLeast(0))
                    } else {
                        it
                    }
                }
            )
        }
    }

    /**
     * Only isFlagged changes, and only on entries with a matching id.
     */
    fun changeFlag(styleId: String, flagged: Boolean) = setState {
        copy(styles = styles.map { if (it.id == styleId) it.copy(isFlagged = flagged) else it })
    }

    fun deleteStyle(styleId: String) {
        deleteStyleUseCase.deleteStyle(styleId).execute {
            // The style is removed only after the delete succeeds. Loading and Fail leave the list
            // untouched.
            if (it is Success) {
                copy(styles = styles.filter { it.id != styleId })
            } else {
                this
            }
        }
    }

    fun loadFeeds(force: Boolean = false) {
        // Passing force skips the shouldLoad check, so a refresh runs even after an earlier
        // success.
        withState { state ->
            if (force || state.fetchRequest.shouldLoad) {
                getNewFeedsUseCase.fetchNewFeed().execute { result ->
                    result()?.let {
                        copy(
                            fetchRequest = result,
                            nextUrl = it.next,
                            styles = it.data.map { style ->
                                style.copy(
                                    // Hide preview comments written by blocked users
                                    previewComments = style.previewComments?.filter { comment ->
                                        !(TorteFenApp.instance.blockedUsers?.containsKey(comment.authorId) ?: false)
                                    }
                                )
                            }
                        )
                    } ?: copy(fetchRequest = result)
                }
            }
        }
    }

    fun loadNextFeeds() {
        withState { state ->
            if (state.fetchNextRequest !is Loading && state.fetchRequest is Success && state.nextUrl != null) {
                getNextNewFeedsUseCase.fetchNextPage(state.nextUrl).execute { result ->
                    result()?.let {
                        // The new page is appended to the styles already in state, with the same
                        // blocked-author filtering as the first load. A null blockedUsers map
                        // keeps every comment.
                        copy(
                            fetchNextRequest = result,
                            nextUrl = it.next,
                            styles = styles + it.data.map { style ->
                                style.copy(
                                    // Hide preview comments written by blocked users
                                    previewComments = style.previewComments?.filter { comment ->
                                        !(TorteFenApp.instance.blockedUsers?.containsKey(comment.authorId) ?: false)
                                    }
                                )
                            }
                        )
                    } ?: copy(fetchNextRequest = result)
                }
            }
        }
    }

    fun setStyleCollected(styleId: String, collected: Boolean) {
        withState { state ->
            state.styles.firstOrNull { it.id == styleId }?.let { style ->
                setState {
                    copy(
                        styles = ListUtils.replaceWhere(
                            styles,
                            style.copy(isCollected = collected)
                        ) { it.id == styleId }
                    )
                }
            }
        }
    }

    fun toggleLike(styleId: String) {
        withState { state ->
            state.styles.firstOrNull { it.id == styleId }?.let { style ->
                if (style.isLiked) {
                    unlikeStyle(style)
                } else {
                    likeStyle(style)
                }
            }
        }
    }

    /**
     * The companion object serves as the Mavericks factory that builds this view model from
     * NewFeedState.
     */
    companion object : MvRxViewModelFactory<NewFeedViewModel, NewFeedState>(NewFeedViewModel::class)
}
