/*
 * Keeps a map of per-review reaction state (liked flag and like count), keyed by review id, and
 * keeps it in step with three sources: batches passed to addReviewReactions, optimistic like and
 * unlike requests through ReviewRepository, and events on the shared ReviewEvent and StyleEvent
 * subjects. Event updates apply only after subscribeToEvents has run, and disposeAll releases
 * those subscriptions. After a request succeeds, likeReview and clearLikeReview post a
 * ReviewEvent, so every subscribed instance, this one included, sees the change. Like and clear
 * requests share one likeRequest status.
 */
package com.tortefen.android.feature.upload.mvrx.shared

import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Success
import com.tortefen.android.event.StyleEvent
import com.tortefen.android.feature.upload.mvrx.review.ReviewEvent
import com.tortefen.android.mavericks.MvRxViewModel
import com.tortefen.android.mavericks.MvRxViewModelFactory
import com.tortefen.android.repository.ReviewRepository
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.ofType
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import kotlinx.coroutines.launch

class ReviewReactionsViewModel(
    initialState: ReviewReactionsState,
    private val reviewRepository: ReviewRepository
) : MvRxViewModel<ReviewReactionsState>(initialState) {

  /**
   * Holds the four event subscriptions made by subscribeToEvents so that disposeAll can release
   * them together.
   */
  private val disposables: CompositeDisposable = CompositeDisposable()

  fun subscribeToEvents() {
    disposables += ReviewEvent.subject
        .ofType<ReviewEvent.Like>()
        .subscribeBy(
            onNext = {
              setState {
                copy(
                    reactions = if (reactions.containsKey(it.reviewId)) {
                      // The Like handler adds one only when the review is not already liked, so
                      // the echo of this view model's own likeReview is not counted twice: a count
                      // of 4 becomes 5 optimistically, and the Like event that follows leaves it
                      // at 5.
                      reactions.mapValues { (id, reaction) ->
                        if (id == it.reviewId) {
                          reaction.copy(
                              isLiked = true,
                              likeCount = if (reaction.isLiked) reaction.likeCount else reaction.likeCount + 1
                          )
                        } else {
                          reaction
                        }
                      }
                    } else {
                      // A review not yet in the map is added as liked with a count of 1.
                      reactions.toMutableMap().apply {
                        this[it.reviewId] = ReviewReactions(
                            id = it.reviewId,
                            isLiked = true,
                            likeCount = 1
                        )
                      }
                    }
                )
              }
            }
        )
        .disposeOnClear()
    disposables += ReviewEvent.subject
        .ofType<ReviewEvent.ClearLike>()
        .subscribeBy(
            onNext = {
              setState {
                copy(
                    reactions = if (reactions.containsKey(it.reviewId)) {
                      // The count drops only if the review was liked, and never below 0, so a
                      // repeated ClearLike event leaves the count unchanged.
                      reactions.mapValues { (id, reaction) ->
                        if (id == it.reviewId) {
                          reaction.copy(
                              isLiked = false,
                              likeCount = if (reaction.isLiked) Math.max(reaction.likeCount - 1, 0) else reaction.likeCount
                          )
                        } else {
                          reaction
                        }
                      }
                    } else {
                      // An unknown review is recorded as not liked with 0 likes.
                      reactions.toMutableMap().apply {
                        this[it.reviewId] = ReviewReactions(
                            id = it.reviewId,
                            isLiked = false,
                            likeCount = 0
                        )
                      }
                    }
                )
              }
            }
        )
        .disposeOnClear()
    // Matches by styleId, not by review id, so every review sharing the liked style is updated.
    // Reviews missing from the map are ignored, and the count rises even if the review was already
    // liked.
    disposables += StyleEvent.subject
        .ofType<StyleEvent.StyleLiked>()
        .subscribeBy(
            onNext = {
              setState {
                copy(
                    reactions = reactions.mapValues { (_, reaction) ->
                      if (reaction.styleId == it.style.id.toInt()) {
                        reaction.copy(
                            isLiked = true,
                            likeCount = reaction.likeCount + 1
                        )
                      } else {
                        reaction
                      }
                    }
                )

              }
            }
        )
        .disposeOnClear()
    disposables += StyleEvent.subject
        .ofType<StyleEvent.StyleUnliked>()
        .subscribeBy(
            onNext = {
              setState {
                copy(reactions = reactions.mapValues { (_, reaction) ->
                  if (reaction.styleId == it.style.id.toInt()) {
                    // Floors at 0, so an unlike on a review with 0 likes leaves it at 0.
                    reaction.copy(
                        isLiked = false,
                        likeCount = Math.max(reaction.likeCount - 1, 0)
                    )
                  } else {
                    reaction
                  }
                })
              }
            }
        )
        .disposeOnClear()
  }

  /**
   * Adds only reviews not already present and never overwrites existing entries. If the input
   * repeats an id, the last entry for it wins.
   */
  fun addReviewReactions(reactions: List<ReviewReactions>) = viewModelScope.launch {
    val existedIds = awaitState().reactions.keys
    val newReactions = reactions.filterNot { it.id in existedIds }
    if (newReactions.isEmpty()) {
      return@launch
    }
    setState {
      copy(
          reactions = this.reactions + newReactions.filterNot { it.id in this.reactions }.map { it.id to it }
      )
    }
  }

  fun likeReview(reviewId: Int) = viewModelScope.launch {
    val currentState = awaitState()

    // Like and clear share this status, so while either request is loading, a new like is dropped.
    if (currentState.likeRequest is Loading) return@launch

    // Update the reaction right away; it is rolled back if the request fails.
    setState {
      // Unlike the event handler, this adds one whether or not the review is already liked.
      copy(reactions = if (reactions.containsKey(reviewId)) {
        reactions.mapValues { (id, reaction) ->
          if (id == reviewId) {
            reaction.copy(
                isLiked = true,
                likeCount = reaction.likeCount + 1
            )
          } else {
            reaction
          }
        }
      } else {
        reactions.toMutableMap().apply {
          this[reviewId] = ReviewReactions(
              id = reviewId,
              isLiked = true,
              likeCount = 1
          )
        }
      }, likeRequest = Loading())
    }

    try {
      reviewRepository.likeReview(reviewId)

      // Posted only after the repository call returns; a failure skips it and goes to the
      // rollback.
      ReviewEvent.subject.onNext(ReviewEvent.Like(reviewId))

      setState {
        copy(likeRequest = Success(Unit))
      }
    } catch (e: Exception) {
      e.printStackTrace()
      setState {
        copy(
            likeRequest = Fail(e),
            reactions = reactions.mapValues { (id, reaction) ->
              if (id == reviewId) {
                reaction.copy(
                    isLiked = false,
                    likeCount = Math.max(reaction.likeCount - 1, 0)
                )
              } else {
                reaction
              }
            }
        )
      }
    }
  }

  fun clearLikeReview(reviewId: Int) = viewModelScope.launch {
    val currentState = awaitState()

    if (currentState.likeRequest is Loading) return@launch

    // Update the reaction right away; it is rolled back if the request fails.
    setState {
      copy(reactions = if (reactions.containsKey(reviewId)) {
        reactions.mapValues { (id, reaction) ->
          if (id == reviewId) {
            reaction.copy(
                isLiked = false,
                likeCount = Math.max(reaction.likeCount - 1, 0)
            )
          } else {
            reaction
          }
        }
      } else {
        // An unknown review is left absent, but the request is still sent and the status still
        // becomes Loading.
        reactions
      }
          , likeRequest = Loading())
    }

    try {
      reviewRepository.unlikeReview(reviewId)

      ReviewEvent.subject.onNext(ReviewEvent.ClearLike(reviewId))

      setState {
        copy(likeRequest = Success(Unit))
      }
    } catch (e: Exception) {
      e.printStackTrace()
      setState {
        copy(
            likeRequest = Fail(e),
            reactions = reactions.mapValues { (id, reaction) ->
              if (id == reviewId) {
                reaction.copy(
                    isLiked = true,
                    likeCount = reaction.likeCount + 1
                )
              } else {
                reaction
              }
            }
        )
      }
    }
  }

  fun disposeAll() {
    // A disposed CompositeDisposable disposes anything added to it later, so calling
    // subscribeToEvents after this has no lasting effect.
    disposables.dispose()
  }

  /**
   * Builds instances of this view model for ReviewReactionsState through the shared
   * MvRxViewModelFactory.
   */
  companion object : MvRxViewModelFactory<ReviewReactionsViewModel, ReviewReactionsState>(
      ReviewReactionsViewModel::class)
}
