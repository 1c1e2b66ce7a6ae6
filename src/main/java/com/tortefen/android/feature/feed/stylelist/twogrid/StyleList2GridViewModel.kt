/*
 * Keeps a paged grid of styles in Mavericks state and keeps it in step with app-wide style events
 * and user actions. fetch loads a page from nextApiUrl and replaces the list. fetchNext appends
 * further pages, but only after fetch has succeeded. Both drop preview comments written by blocked
 * users. The init block patches items by id when StyleEvent.subject emits, while like and unlike
 * show their change at once and restore the item if the request fails.
 */
package com.tortefen.android.feature.feed.stylelist.twogrid

import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Success
import com.tortefen.android.app.TorteFenApp
import com.tortefen.android.event.StyleEvent
import com.tortefen.android.feature.style.factory.DeleteStyleUseCase
import com.tortefen.android.feature.style.factory.LikeStyleUseCase
import com.tortefen.android.feature.style.factory.UnlikeStyleUseCase
import com.tortefen.android.mavericks.MvRxViewModel
import com.tortefen.android.mavericks.MvRxViewModelFactory
import com.tortefen.common.util.replaceWhere
import com.tortefen.network.model.StyleEditable
import com.tortefen.network.model.style.BaseStyle
import io.reactivex.rxkotlin.subscribeBy

class StyleList2GridViewModel(
    initialState: StyleList2GridState,
    private val getNextStyleList: GetNextStyleListUseCase,
    private val deleteStyle: DeleteStyleUseCase,
    private val likeStyle: LikeStyleUseCase,
    private val unlikeStyle: UnlikeStyleUseCase
) : MvRxViewModel<StyleList2GridState>(initialState) {

    init {
        // The subscription lives until the view model is cleared. Events for ids not in the list
        // leave every item unchanged.
        StyleEvent.subject.subscribeBy(onNext = {
            when (it) {
                is StyleEvent.StyleUpdated -> editStyle(it.styleId, it.styleEditable)
                is StyleEvent.StyleLiked -> {
                    replaceStyle(it.style)
                }
                is StyleEvent.StyleUnliked -> {
                    replaceStyle(it.style)
                }
                is StyleEvent.StyleLikedChangedOnWebView -> updateLiked(it.styleId, it.isLiked)
                is StyleEvent.StyleCollectionUpdated -> {
                    // For example, 2 added and 1 removed gives +1. updateCollectCount keeps the
                    // total at zero or above.
                    val collectCountDiff = it.addedCount - it.removedCount
                    updateCollectCount(it.styleId, collectCountDiff)
                }
                is StyleEvent.StyleDeleted -> setState { copy(styles = styles.filter { item -> item.id != it.styleId }) }
                else -> {}
            }
        }).disposeOnClear()
    }

    private fun like(style: BaseStyle) {
        // Returning here means an already liked item sends no request and its count is not raised
        // twice.
        if (style.isLiked) return

        // This is computed from the snapshot passed in, so likeCount 4 shows 5 while the request
        // is loading.
        val likeCount = style.likeCount + 1

        // Optimistic update while loading, restored to the original style on failure
        execute(likeStyle.likeStyle(style)) {
            // On Success the optimistic item is kept. On Fail the snapshot taken when like was
            // called is put back.
            when (it) {
                is Loading -> copy(styles = styles.replaceWhere(style.copy(isLiked = true, likeCount = likeCount)) { item ->
                    item.id == style.id
                })
                is Fail -> copy(styles = styles.replaceWhere(style) { it.id == style.id })
                else -> this
            }
        }
    }

    private fun unlike(style: BaseStyle) {
        if (!style.isLiked) return

        // Clamped so that a count of 0 stays 0 instead of showing -1.
        val likeCount = (style.likeCount - 1).coerceAtLeast(0)

        // Optimistic update while loading, restored to the original style on failure
        execute(unlikeStyle.unlikeStyle(style)) {
            when (it) {
                is Loading -> copy(styles = styles.replaceWhere(style.copy(isLiked = false, likeCount = likeCount)) {
                    it.id == style.id
                })
                is Fail -> copy(styles = styles.replaceWhere(style) { it.id == style.id })
                else -> this
            }
        }
    }

    private fun editStyle(styleId: String, editable: StyleEditable) {
        withState { state ->
            val item = state.styles.find { style -> style.id == styleId } ?: return@withState
            setState {
                // The item is looked up again against the state current when the reducer runs,
                // since the list may have changed after the withState check.
                val item = styles.find { style -> style.id == styleId } ?: return@setState this
                // A null or empty description or brand list keeps the stored value, so an edit
                // cannot clear them. Partnership falls back only when it is null.
                val description = if (editable.description.isNullOrEmpty()) item.description else editable.description
                val brands = if (editable.brands.isNullOrEmpty()) item.brands else editable.brands
                val partnership = editable.partnership ?: item.partnership
                copy(styles = styles.replaceWhere(item.copy(description = description, brands = brands, partnership = partnership)) {
                    it.id == styleId
                })
            }
        }
    }

    private fun updateCollectCount(styleId: String, countToAdd: Int) {
        setState {
            copy(styles = this.styles.map { item ->
                if (item.id == styleId) {
                    // For example, collectCount 1 with countToAdd -3 becomes 0.
                    item.copy(collectCount = (item.collectCount + countToAdd).coerceAtLeast(0))
                } else {
                    item
                }
            })
        }
    }

    private fun replaceStyle(style: BaseStyle) {
        setState {
            // Only isLiked and likeCount are taken from the event's style. All other fields of the
            // local item stay as they are.
            val item = this.styles.find { it.id == style.id } ?: return@setState this
            copy(
                styles = this.styles.replaceWhere(item.copy(isLiked = style.isLiked, likeCount = style.likeCount)) {
                    it.id == style.id
                }
            )
        }
    }

    private fun updateLiked(styleId: String, liked: Boolean) {
        setState {
            copy(styles = this.styles.map { item ->
                if (item.id == styleId) {
                    // The change is relative to the stored count, so each event moves it by one.
                    // For example, 5 with liked true becomes 6, and 0 with liked false stays 0.
                    item.copy(isLiked = liked, likeCount = (item.likeCount + if (liked) 1 else -1).coerceAtLeast(0))
                } else {
                    item
                }
            })
        }
    }

    fun updateFlagged(styleId: String, flagged: Boolean) = setState {
        copy(styles = styles.map { if (it.id == styleId) it.copy(isFlagged = flagged) else it })
    }

    fun removeStyle(styleId: String) {
        // Nothing is removed up front. The item leaves the list only on Success, and Loading or
        // Fail keep the state as it is.
        execute(deleteStyle.deleteStyle(styleId)) {
            if (it is Success) {
                copy(styles = this.styles.filter { item -> item.id != styleId })
            } else {
                this
            }
        }
    }

    fun fetch() = withState { state ->
        val nextApiUrl = state.nextApiUrl
        // shouldLoad is true unless the request is Loading or Success, so a failed load can be
        // retried but a finished one is not repeated.
        if (state.fetchRequest.shouldLoad && nextApiUrl != null) {
            suspend {
                getNextStyleList.invoke(nextApiUrl)
            }.execute {
                // invoke() yields null while Loading or after Fail, and then only the request
                // status is stored.
                val styleContents = it.invoke()
                if (styleContents != null) {
                    val nextApi = styleContents.paging?.next
                    // Comments whose authorId is a key in blockedUsers are removed. If the map is
                    // null, every comment is kept.
                    val items = styleContents.data.map { item ->
                        val previewComments = item.previewComments?.filterNot { comment ->
                            TorteFenApp.instance.blockedUsers?.containsKey(comment.authorId) == true
                        }
                        item.copy(previewComments = previewComments)
                    }
                    // The result is built from the state captured when fetch was called and
                    // replaces the whole list.
                    state.copy(fetchRequest = it, nextApiUrl = nextApi, styles = items)
                } else {
                    state.copy(fetchRequest = it)
                }
            }
        }
    }

    fun fetchNext() = withState { state ->
        val nextApiUrl = state.nextApiUrl
        // A page is requested only when a next URL exists, no page request is in flight and the
        // first load has succeeded.
        if (nextApiUrl != null && state.fetchNextRequest !is Loading && state.fetchRequest is Success) {
            suspend {
                getNextStyleList.invoke(nextApiUrl)
            }.execute {
                val styleContents = it.invoke()
                if (styleContents != null) {
                    val nextApi = styleContents.paging?.next
                    val items = styleContents.data.map { item ->
                        val previewComments = item.previewComments?.filterNot { comment ->
                            TorteFenApp.instance.blockedUsers?.containsKey(comment.authorId) == true
                        }
                        item.copy(previewComments = previewComments)
                    }
                    // The new page is appended to the current list. A null paging.next stores a
                    // null URL, which stops further paging.
                    copy(fetchNextRequest = it, nextApiUrl = nextApi, styles = styles + items)
                } else {
                    copy(fetchNextRequest = it)
                }
            }
        }
    }

    fun toggleLike(styleId: String) = withState { state ->
        val style = state.styles.find { item -> item.id == styleId } ?: return@withState
        // Whether to like or unlike is chosen from the stored isLiked flag.
        if (style.isLiked) {
            unlike(style)
        } else {
            like(style)
        }
    }

    fun setLiked(styleId: String, liked: Boolean) {
        withState { state ->
            val item = state.styles.find { style -> style.id == styleId } ?: return@withState
            setState {
                // Only the flag changes, not likeCount. The copy is made from the item found in
                // withState.
                copy(styles = styles.replaceWhere(item.copy(isLiked = liked)) { it.id == styleId })
            }
        }
    }

    /**
     * Lets Mavericks build this view model and its state.
     */
    companion object : MvRxViewModelFactory<StyleList2GridViewModel, StyleList2GridState>(StyleList2GridViewModel::class)
}
