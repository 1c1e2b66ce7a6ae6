/*
 * Keeps a map from goods id to reaction values (liked flag, like count, reviews count) in MvRx
 * state. addGoodsList seeds entries for goods not yet in the map and then merges values fetched
 * for them. likeGoods and clearLikeGoods change an entry optimistically while their request loads
 * and roll the change back on failure; both share likeRequest, which blocks overlapping requests.
 * observeEvents listens on the shared GoodsEvent subject so that likes and clears raised elsewhere
 * update the same map. Its subscriptions are held in disposables until clearDisposables is called.
 */
package com.tortefen.android.feature.shop.shared.reactions

import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.tortefen.android.event.GoodsEvent
import com.tortefen.android.feature.usecase.goods.ClearLikeGoodsUseCase
import com.tortefen.android.feature.usecase.goods.GetGoodsReactionsUseCase
import com.tortefen.android.feature.usecase.goods.LikeGoodsUseCase
import com.tortefen.android.mavericks.MvRxViewModel
import com.tortefen.android.mavericks.MvRxViewModelFactory
import com.tortefen.network.model.shop.content.GoodsOverviewContent
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.ofType
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The use cases come in through the constructor, and the companion factory builds the view model
 * from GoodsReactionsState.
 */
class GoodsReactionsViewModel(
    initialState: GoodsReactionsState,
    private val getGoodsReactions: GetGoodsReactionsUseCase,
    private val likeGoodsUseCase: LikeGoodsUseCase,
    private val clearLikeGoodsUseCase: ClearLikeGoodsUseCase
) : MvRxViewModel<GoodsReactionsState>(initialState) {

    /**
     * Holds only the event subscriptions added by observeEvents. clear() disposes them but leaves
     * the container usable, so observeEvents can subscribe again afterwards.
     */
    private val disposables = CompositeDisposable()

    /**
     * Returns the launched Job so a caller can wait for or cancel the seed-and-fetch sequence. If
     * every goods id is already in the map, nothing is set and nothing is fetched.
     */
    fun addGoodsList(goodsList: List<GoodsOverviewContent>, isPlaceholder: Boolean = false): Job =
        viewModelScope.launch {
            // The keys are read from the state as it is at this point, so ids added by an earlier
            // call that has already seeded are skipped.
            val oldGoodsIds = awaitState().reactions.keys

            // For example, if the map already holds a and the list is [a, b], only b is seeded and
            // fetched.
            val newGoodsList = goodsList.filter { !oldGoodsIds.contains(it.id) }

            if (newGoodsList.isNotEmpty()) {
                val initialReactions = newGoodsList.map {
                    // Placeholder entries start from the default Reactions(). Other entries take
                    // the list values, with a null isLiked becoming false and a null likeCount
                    // becoming 0.
                    it.id to if (isPlaceholder) {
                        GoodsReactionsState.Reactions()
                    } else {
                        GoodsReactionsState.Reactions(it.isLiked ?: false, it.likeCount ?: 0)
                    }
                }
                // Seeding happens before the fetch, so the UI has entries at once and likes or
                // events arriving during the fetch find an existing entry.
                setState {
                    copy(reactions = reactions + initialReactions)
                }

                val newGoodsIds = newGoodsList.map { it.id }

                // Only the new ids are requested. The result is looked up by goods id below, and
                // ids it lacks keep their current entry.
                val updatedReactions = getGoodsReactions(newGoodsIds)

                // Placeholders take the liked flag, like count and reviews count from the fetch,
                // unless a like or clear replaced their seeded entry meanwhile; then only
                // reviewsCount is taken.
                // Non-placeholders keep the like values from the list and take only reviewsCount.
                if (isPlaceholder) {
                    // Entries are compared by reference against these seeded instances. Any later
                    // copy creates a new instance, so a like, clear or event makes the identity
                    // check fail even if the values happen to be equal.
                    val seededReactions = initialReactions.toMap()
                    setState {
                        // All map entries are walked, but only ids present in the fetch result
                        // change.
                        copy(reactions = reactions.mapValues {
                            val newReactions = updatedReactions[it.key]

                            newReactions?.let { goodsReactions ->
                                if (seededReactions[it.key] === it.value) {
                                    it.value.copy(
                                        goodsReactions.isLikedGoods,
                                        goodsReactions.likeCount,
                                        goodsReactions.reviewsCount
                                    )
                                } else {
                                    it.value.copy(reviewsCount = goodsReactions.reviewsCount)
                                }
                            } ?: it.value
                        })
                    }
                } else {
                    setState {
                        copy(reactions = reactions.mapValues {
                            val newReactions = updatedReactions[it.key]

                            newReactions?.let { goodsReactions ->
                                it.value.copy(reviewsCount = goodsReactions.reviewsCount)
                            } ?: it.value
                        })
                    }
                }
            }
        }

    /**
     * Call when the event subscriptions are no longer needed. Requests started through execute are
     * not held here.
     */
    fun clearDisposables() {
        disposables.clear()
    }

    /**
     * Returns without starting a request while either a like or a clear is loading, because both
     * store their state in likeRequest.
     */
    fun likeGoods(goodsId: String) {
        withState { state ->
            if (state.likeRequest is Loading) return@withState
            // execute calls this reducer first with Loading and then with either the success or
            // the Fail result.
            suspend { likeGoodsUseCase(goodsId) }.execute { result ->
                // Applied optimistically while loading and rolled back on failure.
                if (result is Loading) {
                    copy(
                        reactions = if (reactions.containsKey(goodsId)) {
                            // A count of 4 becomes 5. A null count stays null because plus is only
                            // applied through ?.
                            reactions.mapValuesTo(mutableMapOf()) { (key, reaction) ->
                                if (key == goodsId) {
                                    reaction.copy(isLiked = true, likeCount = reaction.likeCount?.plus(1))
                                } else {
                                    reaction
                                }
                            }
                        } else {
                            // Goods with no entry yet are inserted as liked with a count of 1.
                            reactions.toMutableMap().also {
                                it[goodsId] = GoodsReactionsState.Reactions(true, 1)
                            }
                        },
                        likeRequest = result
                    )
                } else if (result is Fail) {
                    // Reverses the optimistic like: 5 goes back to 4, and a null count becomes 0.
                    // The entry inserted for unknown goods ends up as not liked with 0.
                    copy(reactions = reactions.mapValuesTo(mutableMapOf()) { (key, reaction) ->
                        if (key == goodsId) {
                            reaction.copy(
                                isLiked = false,
                                likeCount = (reaction.likeCount?.minus(1) ?: 0).coerceAtLeast(0)
                            )
                        } else {
                            reaction
                        }
                    }, likeRequest = result)
                } else {
                    // On success only the request result is stored, and the optimistic values stay
                    // as they are.
                    copy(likeRequest = result)
                }
            }
        }
    }

    /**
     * Mirrors likeGoods with the opposite change and is blocked by the same likeRequest.
     */
    fun clearLikeGoods(goodsId: String) {
        withState { state ->
            if (state.likeRequest is Loading) return@withState
            suspend { clearLikeGoodsUseCase(goodsId) }.execute { result ->
                // Applied optimistically while loading and rolled back on failure.
                if (result is Loading) {
                    copy(
                        reactions = if (reactions.containsKey(goodsId)) {
                            reactions.mapValuesTo(mutableMapOf()) { (key, reaction) ->
                                if (key == goodsId) {
                                    // A count of 3 becomes 2. A count of 0 or null becomes 0
                                    // because of the floor at zero.
                                    reaction.copy(
                                        isLiked = false,
                                        likeCount = (reaction.likeCount?.minus(1) ?: 0).coerceAtLeast(0)
                                    )
                                } else {
                                    reaction
                                }
                            }
                        } else {
                            // Goods with no entry yet are inserted as not liked with a count of 0.
                            reactions.toMutableMap().also {
                                it[goodsId] = GoodsReactionsState.Reactions(false, 0)
                            }
                        },
                        likeRequest = result
                    )
                } else if (result is Fail) {
                    // Restores the like and adds one back. A null count stays null.
                    copy(reactions = reactions.mapValuesTo(mutableMapOf()) { (key, reaction) ->
                        if (key == goodsId) {
                            reaction.copy(
                                isLiked = true,
                                likeCount = reaction.likeCount?.plus(1)
                            )
                        } else {
                            reaction
                        }
                    }, likeRequest = result)
                } else {
                    copy(likeRequest = result)
                }
            }
        }
    }

    /**
     * Each call adds two more subscriptions, so a second call without clearDisposables in between
     * applies every event twice.
     */
    fun observeEvents() {
        disposables.plusAssign(
            GoodsEvent.subject.ofType<GoodsEvent.LikeGoods>().subscribeBy {
                setState {
                    copy(
                        reactions = if (reactions.containsKey(it.goodsId)) {
                            reactions.mapValuesTo(mutableMapOf()) { (key, reaction) ->
                                if (key == it.goodsId) {
                                    // The count rises only when the entry was not already liked,
                                    // so a repeated LikeGoods leaves it unchanged. For example,
                                    // liked with 5 stays 5, while not liked with 5 becomes 6.
                                    reaction.copy(
                                        isLiked = true,
                                        likeCount = if (reaction.isLiked == true) reaction.likeCount else reaction.likeCount?.plus(1)
                                    )
                                } else {
                                    reaction
                                }
                            }
                        } else {
                            // Goods with no entry yet are inserted as liked with a count of 1.
                            reactions.toMutableMap().also { newMap ->
                                newMap[it.goodsId] = GoodsReactionsState.Reactions(true, 1)
                            }
                        }
                    )
                }
            }.disposeOnClear()
        )

        disposables.plusAssign(
            GoodsEvent.subject.ofType<GoodsEvent.ClearLikeGoods>().subscribeBy {
                setState {
                    copy(
                        reactions = if (reactions.containsKey(it.goodsId)) {
                            reactions.mapValuesTo(mutableMapOf()) { (key, reaction) ->
                                if (key == it.goodsId) {
                                    // The count falls only when the entry was liked. For example,
                                    // liked with 3 becomes 2, while an entry that was not liked
                                    // keeps its count.
                                    reaction.copy(
                                        isLiked = false,
                                        likeCount = if (reaction.isLiked == true) (reaction.likeCount?.minus(1) ?: 0).coerceAtLeast(0) else reaction.likeCount
                                    )
                                } else {
                                    reaction
                                }
                            }
                        } else {
                            // Goods with no entry yet are inserted as not liked with a count of 0.
                            reactions.toMutableMap().also { newMap ->
                                newMap[it.goodsId] = GoodsReactionsState.Reactions(false, 0)
                            }
                        }
                    )
                }
            }.disposeOnClear()
        )
    }

    /**
     * The companion object serves as the MvRx factory that creates this view model.
     */
    companion object : MvRxViewModelFactory<GoodsReactionsViewModel, GoodsReactionsState>(GoodsReactionsViewModel::class)
}
