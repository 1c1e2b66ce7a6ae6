/*
 * Keeps a per-style map of reaction state (like and comment counts, liked and flagged flags,
 * preview comments) and updates it from network fetches, the user's like and unlike actions, and
 * app-wide style events. addStyleList seeds entries from each style's own counts, then fetches the
 * user's reactions and preview comments in parallel and merges them in. likeStyle and
 * clearLikeStyle change an entry as soon as the request starts and revert it on failure. Both
 * share one likeRequest field, which blocks a second toggle while any request is loading.
 * observeStyleEvents mirrors likes and unlikes made elsewhere, and its subscriptions stay in
 * disposables until disposeAll runs or the view model is cleared.
 */
package com.tortefen.android.feature.feed.reactions.state

import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.tortefen.android.event.StyleEvent
import com.tortefen.android.feature.style.factory.CommentsUseCase
import com.tortefen.android.feature.style.factory.LikeStyleUseCase
import com.tortefen.android.feature.style.factory.ReactionsUseCase
import com.tortefen.android.feature.style.factory.UnlikeStyleUseCase
import com.tortefen.android.mavericks.MvRxViewModel
import com.tortefen.android.mavericks.MvRxViewModelFactory
import com.tortefen.network.model.content.comment.Comment
import com.tortefen.network.model.feed.StyleMyReactionsMap
import com.tortefen.network.model.style.BaseStyle
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import app.review.model.StyleReactions

/**
 * State is keyed by style id, so every action below finds its entry by comparing ids rather than
 * by list position.
 */
class StyleReactionsViewModel(
    initialState: StyleReactionsState,
    private val getReactionsMap: ReactionsUseCase,
    private val getPreviewComments: CommentsUseCase,
    private val likeStyleUseCase: LikeStyleUseCase,
    private val unlikeStyleUseCase: UnlikeStyleUseCase
) : MvRxViewModel<StyleReactionsState>(initialState) {

    /**
     * Holds only the two event subscriptions made in observeStyleEvents; disposeAll empties it but
     * leaves it usable for another observeStyleEvents call.
     */
    private val disposables = CompositeDisposable()

    /**
     * Only ids not yet in the map are processed, so calling this again with an overlapping page
     * fetches just the new styles.
     */
    fun addStyleList(styles: List<BaseStyle>) = viewModelScope.launch {
        val styleIds: Set<String> = awaitState().reactions.keys

        // With existing ids {a} and styles a, b, c, newStyles is b, c; if every style is already
        // known, nothing is fetched.
        val newStyles = styles.filterNot { it.id in styleIds }
        if (newStyles.isEmpty()) return@launch

        // 1. style 생성
        setState {
            copy(
                reactions = reactions +
                    newStyles.map {
                        it.id to StyleReactions(
                            likeCount = it.likeCount,
                            commentsCount = it.commentCount
                        )
                    }
            )
        }
        // The fetches take a single comma-joined id string, e.g. styles b and c give "b,c".
        val newStyleIds = newStyles.joinToString(",") { it.id }
        // Both fetches start before either is awaited, so they run at the same time. Each catches
        // its own exception and yields null, so one failing request does not cancel the other or
        // the enclosing launch.
        val myReactions = async {
            try {
                getReactionsMap.fetchMyReactions(newStyleIds)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }

        val previewComments = async {
            try {
                getPreviewComments.fetchComments(newStyleIds)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }

        // Awaiting both here means the merge below runs once, after both requests have finished or
        // failed.
        val myReactionsMap: StyleMyReactionsMap? = myReactions.await()
        val previewCommentsMap: Map<String, List<Comment>>? = previewComments.await()

        // 3. set liked, flagged, myCommentsCount and previewComments for each styleId
        setState {
            // This maps over every entry, not only the new ones; ids missing from a fetched map
            // keep their current values, so a failed fetch (null) leaves the step-1 counts in
            // place. The fetched liked value fills in only a liked flag still unknown (null), so a
            // like toggled while the fetch was pending stays.
            copy(
                reactions = reactions.mapValues { (id, reactions) ->
                    reactions.copy(
                        isLiked = reactions.isLiked ?: myReactionsMap?.liked?.get(id),
                        isFlagged = myReactionsMap?.flagged?.get(id) ?: reactions.isFlagged,
                        myCommentsCount = myReactionsMap?.myCommentsCount?.get(id) ?: reactions.myCommentsCount,
                        previewComments = previewCommentsMap?.get(id) ?: reactions.previewComments
                    )
                }
            )
        }
    }

    /**
     * Removes the like on a style. The entry changes before the response arrives, and the Fail
     * branch restores it.
     */
    fun clearLikeStyle(style: BaseStyle) = viewModelScope.launch {
        val state = awaitState()
        // likeRequest is shared by liking and unliking across all styles, so while any request is
        // loading, a new tap is ignored.
        if (state.likeRequest is Loading) return@launch

        val asycRequest = unlikeStyleUseCase.unlikeStyle(style)
        execute(asycRequest) {
            when (it) {
                is Loading -> copy(
                    reactions = if (style.id in reactions) {
                        reactions.mapValues { (id, sr) ->
                            if (id == style.id) {
                                // The count is clamped at zero: 1 becomes 0, and 0 or null also
                                // becomes 0.
                                sr.copy(
                                    isLiked = false,
                                    likeCount = maxOf((sr.likeCount ?: 0) - 1, 0)
                                )
                            } else {
                                sr
                            }
                        }
                    } else {
                        // A style not yet in the map gets a minimal entry so the unliked state
                        // still shows.
                        reactions + (style.id to StyleReactions(isLiked = false, likeCount = 0))
                    },
                    likeRequest = it
                )

                is Fail -> copy(
                    reactions = reactions.mapValues { (id, sr) ->
                        if (id == style.id) {
                            // Reverts the change made on Loading. For example, 4 dropped to 3 goes
                            // back to 4. A null count stays null.
                            sr.copy(
                                isLiked = true,
                                likeCount = sr.likeCount?.plus(1)
                            )
                        } else {
                            sr
                        }
                    },
                    likeRequest = it
                )

                else -> copy(likeRequest = it)
            }
        }
    }

    /**
     * Mirrors clearLikeStyle: the liked flag and count rise on Loading, drop back on Fail, and the
     * same likeRequest guard applies.
     */
    fun likeStyle(style: BaseStyle) = viewModelScope.launch {
        val state = awaitState()
        if (state.likeRequest is Loading) return@launch

        val asycRequest = likeStyleUseCase.likeStyle(style)

        execute(asycRequest) {
            when (it) {
                is Loading -> copy(
                    reactions = when {
                        style.id in reactions -> {
                            reactions.mapValues { (id, sr) ->
                                if (id == style.id) {
                                    // With likeCount 5 this gives 6. A null count stays null
                                    // because of the safe call.
                                    sr.copy(
                                        isLiked = true,
                                        likeCount = sr.likeCount?.plus(1)
                                    )
                                } else {
                                    sr
                                }
                            }
                        }
                        else -> reactions + (style.id to StyleReactions(isLiked = true, likeCount = 1))
                    },

                    likeRequest = it
                )
                is Fail -> {
                    // Undoes the Loading step: 6 goes back to 5, and a count that was null becomes
                    // max(0 - 1, 0) = 0.
                    copy(
                        reactions = reactions.mapValues { (id, sr) ->
                            if (id == style.id) {
                                sr.copy(
                                    isLiked = false,
                                    likeCount = maxOf((sr.likeCount ?: 0) - 1, 0)
                                )
                            } else {
                                sr
                            }
                        },
                        likeRequest = it
                    )
                }

                else -> copy(likeRequest = it)
            }
        }
    }

    /**
     * Lowers the style's comment count by one, with a floor of zero (3 becomes 2; 0 or null
     * becomes 0), and drops the matching comment from its preview list. A null preview list stays
     * null.
     */
    fun removeComment(styleId: String, commentId: String) {
        setState {
            copy(
                reactions = reactions.mapValues { (id, reactions) ->
                    if (id == styleId) {
                        reactions.copy(
                            commentsCount = maxOf((reactions.commentsCount ?: 0) - 1, 0),
                            previewComments = reactions.previewComments?.filterNot { it.id == commentId }
                        )
                    } else {
                        reactions
                    }
                }
            )
        }
    }

    fun setLiked(styleId: String, isLiked: Boolean) {
        setState {
            copy(
                reactions = reactions.mapValues { (id, reactions) ->
                    if (id == styleId) {
                        reactions.copy(
                            isFlagged = isLiked
                        )
                    } else {
                        reactions
                    }
                }
            )
        }
    }

    /**
     * Only the event subscriptions are cleared; a like request that is already running continues.
     */
    fun disposeAll() {
        disposables.clear()
    }

    /**
     * Each call adds two more subscribers, so call disposeAll before calling it again.
     */
    fun observeStyleEvents() {
        // Likes raised anywhere in the app arrive here, so the map stays in step with other
        // screens.
        disposables += StyleEvent.subject.ofType(StyleEvent.StyleLiked::class.java)
            .subscribeBy { event ->
                setState {
                    copy(
                        reactions = when {
                            // A style this screen has not loaded gets a new entry with one like,
                            // since no earlier count is known.
                            event.style.id in reactions -> {
                                reactions.mapValues { (id, sr) ->
                                    // A like this screen already shows (its own likeStyle) is not
                                    // counted again.
                                    if (id == event.style.id && sr.isLiked != true) {
                                        sr.copy(
                                            isLiked = true,
                                            likeCount = sr.likeCount?.plus(1)
                                        )
                                    } else {
                                        sr
                                    }
                                }
                            }
                            else -> reactions + (event.style.id to StyleReactions(isLiked = true, likeCount = 1))
                        }
                    )
                }
            }.disposeOnClear()

        disposables += StyleEvent.subject.ofType(StyleEvent.StyleUnliked::class.java)
            .subscribeBy { event ->
                setState {
                    copy(
                        reactions = when {
                            event.style.id in reactions -> {
                                reactions.mapValues { (id, sr) ->
                                    if (id == event.style.id && sr.isLiked != false) {
                                        // Only an entry not already false is changed, so an unlike
                                        // this screen applied itself is not subtracted twice. A
                                        // count of 0 or null ends at 0.
                                        sr.copy(
                                            isLiked = false,
                                            likeCount = maxOf(0, (sr.likeCount ?: 0) - 1)
                                        )
                                    } else {
                                        sr
                                    }
                                }
                            }
                            else -> reactions + (event.style.id to StyleReactions(isLiked = false, likeCount = 0))
                        }
                    )
                }
            }.disposeOnClear()
    }

    /**
     * Gives the Mavericks framework the view model class so it can build instances with their
     * initial state.
     */
    companion object : MvRxViewModelFactory<StyleReactionsViewModel, StyleReactionsState>(
        StyleReactionsViewModel::class
    )
}
