/*
 * Manages a paged list of collections by reducing actions into ViewData. Each load action builds a
 * stream that ends in a completion or failure action, passes it to bindStream, and returns a
 * loading state at once. The mutable nextPage holds the paging cursor: both load paths read it,
 * and both completion paths overwrite it. The first LoadCollection needs nextPage already set.
 * UpdateCollection and DeleteCollection edit the held list by id without a request.
 */
package com.tortefen.android.feature.collection

import com.tortefen.android.feature.shared.ActionViewModel
import com.tortefen.android.feature.shared.SharedFeatureMarker
import com.tortefen.android.api.ApiServiceManager
import com.tortefen.android.repository.CollectionRepository
import com.tortefen.network.model.Old_Collection
import com.tortefen.network.model.Old_CollectionList
import com.tortefen.network.model.user.User
import io.reactivex.Single

class CollectionViewModel(
    private val repository: CollectionRepository,
    private val apiServiceManager: ApiServiceManager
) :
    ActionViewModel<CollectionViewModel.CollectionAction, CollectionViewModel.ViewData>() {

    /**
     * Four actions are requests from outside; the Complete and Failed actions are only built by
     * the streams below.
     */
    sealed class CollectionAction {
        data class LoadCollection(val userId: Int?) : CollectionAction()
        data class CollectionLoadComplete(val collectionList: Old_CollectionList, val user: User?) :
            CollectionAction()

        object CollectionLoadFailed : CollectionAction()
        object LoadMoreCollection : CollectionAction()
        object LoadMoreCollectionFailed : CollectionAction()
        data class LoadMoreCollectionComplete(val collectionList: Old_CollectionList) :
            CollectionAction()

        data class UpdateCollection(val collection: Old_Collection) : CollectionAction()
        data class DeleteCollection(val collection: Old_Collection) : CollectionAction()
    }

    /**
     * Each state names the action that last produced the ViewData, so COLLECTION_UPDATE and
     * COLLECTION_DELETE are reported even when nothing in the list changed.
     */
    enum class CollectionState {
        NONE,
        COLLECTION_LOADING,
        COLLECTION_LOAD_COMPLETE,
        COLLECTION_LOAD_FAILED,
        MORE_COLLECTION_LOADING,
        MORE_COLLECTION_LOAD_COMPLETE,
        MORE_COLLECTION_LOAD_FAILED,
        COLLECTION_UPDATE,
        COLLECTION_DELETE
    }

    data class ViewData(
        val state: CollectionState = CollectionState.NONE,
        val collections: List<Old_Collection> = emptyList(),
        val user: User? = null,
        val totalCollectionCount: Int = 0
    ) : SharedFeatureMarker

    /**
     * Cursor passed to repository.getOldCollectionList. A null or blank value makes every later
     * load fail immediately, which is how the end of paging shows.
     */
    var nextPage: String? = null

    override fun createInitialViewData(): ViewData {
        return ViewData()
    }

    override fun createReducer(): (ViewData, CollectionAction) -> ViewData {
        return { viewData, action ->
            when (action) {
                is CollectionAction.LoadCollection -> {
                    val next = nextPage
                    val userId = action.userId
                    // A missing userId or an unset cursor gives COLLECTION_LOAD_FAILED without any
                    // request, e.g. a LoadCollection sent before nextPage is assigned.
                    if (userId == null || next.isNullOrBlank()) {
                        viewData.copy(state = CollectionState.COLLECTION_LOAD_FAILED)
                    } else {
                        // A failed user lookup falls back to a placeholder user with id -1, reported as no user
                        val stream = Single.zip<Old_CollectionList, User, CollectionAction>(
                            repository.getOldCollectionList(next),
                            apiServiceManager.getUserById(userId).onErrorReturnItem(User(-1))
                        ) { collectionList, user ->
                            CollectionAction.CollectionLoadComplete(
                                collectionList,
                                if (user.id == -1) null else user
                            )
                        }.onErrorReturnItem(CollectionAction.CollectionLoadFailed)

                        // The user lookup cannot fail the zip, so the stream yields
                        // CollectionLoadFailed only when the collection list request errors.
                        bindStream(stream)
                        viewData.copy(state = CollectionState.COLLECTION_LOADING)
                    }
                }
                is CollectionAction.CollectionLoadComplete -> {
                    // Replaces the list, user and total rather than appending, so a repeated
                    // LoadCollection restarts the list from this page.
                    nextPage = action.collectionList.next
                    viewData.copy(
                        state = CollectionState.COLLECTION_LOAD_COMPLETE,
                        collections = action.collectionList.data,
                        user = action.user,
                        totalCollectionCount = action.collectionList.total
                    )
                }
                is CollectionAction.CollectionLoadFailed -> {
                    viewData.copy(state = CollectionState.COLLECTION_LOAD_FAILED)
                }
                is CollectionAction.LoadMoreCollection -> {
                    val next = nextPage
                    if (next.isNullOrBlank()) {
                        viewData.copy(state = CollectionState.MORE_COLLECTION_LOAD_FAILED)
                    } else {
                        // Unlike the first load, no user is fetched; the user and total from the
                        // earlier load stay in ViewData.
                        val stream = repository.getOldCollectionList(next)
                            .map<CollectionAction> { CollectionAction.LoadMoreCollectionComplete(it) }
                            .onErrorReturnItem(CollectionAction.LoadMoreCollectionFailed)

                        bindStream(stream)
                        viewData.copy(state = CollectionState.MORE_COLLECTION_LOADING)
                    }
                }
                is CollectionAction.LoadMoreCollectionFailed -> {
                    viewData.copy(state = CollectionState.MORE_COLLECTION_LOAD_FAILED)
                }
                is CollectionAction.LoadMoreCollectionComplete -> {
                    // Appends the new page, e.g. 20 held items plus a page of 20 gives 40.
                    // totalCollectionCount is not updated here.
                    nextPage = action.collectionList.next
                    viewData.copy(
                        state = CollectionState.MORE_COLLECTION_LOAD_COMPLETE,
                        collections = viewData.collections + action.collectionList.data
                    )
                }
                is CollectionAction.UpdateCollection -> {
                    val newCollection = action.collection
                    val newList =
                        viewData.collections.map { if (it.id == newCollection.id) newCollection else it }

                    viewData.copy(state = CollectionState.COLLECTION_UPDATE, collections = newList)
                }
                is CollectionAction.DeleteCollection -> {
                    val deletedCollection = action.collection
                    // Drops every item with the matching id. An id not in the list leaves the
                    // contents as they were.
                    val newList =
                        viewData.collections.filter { it.id != deletedCollection.id }

                    viewData.copy(state = CollectionState.COLLECTION_DELETE, collections = newList)
                }
            }
        }
    }

}
