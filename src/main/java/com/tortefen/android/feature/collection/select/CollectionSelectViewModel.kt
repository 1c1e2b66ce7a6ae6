/*
 * Drives a screen for choosing which of the user's collections hold a given style. Each fetched
 * page pairs the collection list with a map from collection id to whether the style is in that
 * collection. That map is stored twice: once as the initial snapshot and once as the current map,
 * which the user toggles. On update, the two maps are compared to find ids to add and ids to
 * remove, and both lists go out in one use-case call. Fetch, load-more and update each check their
 * own request state first, so a call of the same kind is not started while one is still loading.
 */
package com.tortefen.android.feature.collection.select

import androidx.annotation.VisibleForTesting
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Success
import com.tortefen.android.feature.usecase.collection.CollectionListUseCase
import com.tortefen.android.feature.usecase.collection.StyleCollectionStatusUseCase
import com.tortefen.android.feature.style.factory.CollectionUseCase
import com.tortefen.android.mavericks.MvRxViewModel
import com.tortefen.android.mavericks.MvRxViewModelFactory
import com.tortefen.network.model.collection.Collection
import com.tortefen.network.model.collection.CollectionList
import com.tortefen.network.model.style.BaseStyle
import io.reactivex.Single

class CollectionSelectViewModel(
	initialState: CollectionSelectState,
	private val getMyCollection: CollectionListUseCase,
	private val getStyleCollectingStatus: StyleCollectionStatusUseCase,
	private val updateStyleCollections: CollectionUseCase
) : MvRxViewModel<CollectionSelectState>(initialState) {
	companion object : MvRxViewModelFactory<CollectionSelectViewModel, CollectionSelectState>(CollectionSelectViewModel::class)

	/**
	 * The page's ids are sorted and joined with commas before the status lookup, so ids "b" and
	 * "a" are sent as "a,b".
	 */
	private fun fetchCollections(styleId: String, offset: Int, limit: Int = 10): Single<Pair<CollectionList, Map<String, Boolean>>> {
		return getMyCollection.getCollections(offset, limit)
			.flatMap { collectionList ->
				val collectionIds = collectionList.data.sortedBy { it.id }.joinToString(",") { it.id }
				// An empty page skips the status call and pairs the list with an empty map.
				if (collectionIds.isBlank()) {
					Single.just(Pair(collectionList, emptyMap()))
				} else {
					getStyleCollectingStatus.checkStyleInCollections(styleId, collectionIds).map { collectingStatus ->
						Pair(collectionList, collectingStatus)
					}
				}
			}
	}

	private fun updateStyleCollections(initialCollectingStatus: Map<String, Boolean>, currentCollectingStatus: Map<String, Boolean>, style: BaseStyle): Single<Pair<Int, Int>> {
		val itemIdsToAdd = getAddedCollectionIds(initialCollectingStatus, currentCollectingStatus)
		val itemIdsToRemove = getRemovedCollectionIds(initialCollectingStatus, currentCollectingStatus)

		return updateStyleCollections.updateStyleCollections(itemIdsToAdd, itemIdsToRemove, style)
	}

	@VisibleForTesting
	fun getAddedCollectionIds(initialCollectingStatus: Map<String, Boolean>, collectingStatus: Map<String, Boolean>): List<String> {
		// Picks ids that are now true and were false at first; an id absent from the initial map
		// counts as true, so it is never added. With initial {a:false, b:true} and current
		// {a:true, b:true}, the result is [a].
		return collectingStatus.filter { (key, value) -> value && (initialCollectingStatus[key] ?: true).not() }.keys.toList()
	}

	@VisibleForTesting
	fun getRemovedCollectionIds(initialCollectingStatus: Map<String, Boolean>, collectingStatus: Map<String, Boolean>): List<String> {
		// Picks ids that are now false and were true at first; an id absent from the initial map
		// counts as false, so it is never removed.
		return collectingStatus.filter { (key, value) -> value.not() && (initialCollectingStatus[key] ?: false) }.keys.toList()
	}

	/**
	 * Puts the new collection at the front and records false in both maps, so it is left out of
	 * the add/remove comparison until it is toggled. If no list is loaded yet, only the maps
	 * change.
	 */
	fun addCollection(collection: Collection) = setState {
		val collectionList = collectionList?.let {
			it.copy(data = mutableListOf(collection).apply { addAll(it.data) })
		}
		copy(
			collectionList = collectionList,
			initialCollectingStatus = initialCollectingStatus.toMutableMap().apply {
				put(collection.id, false)
			},
			currentCollectingStatus = currentCollectingStatus.toMutableMap().apply {
				put(collection.id, false)
			}
		)
	}

	fun reloadCollections() = withState { state ->
		if (state.fetchRequest is Loading) {
			return@withState
		}
		// Reloads from offset 0, replacing the list, and sets both maps to the same result so no
		// changes are pending. On failure, only fetchRequest is updated.
		execute(fetchCollections(state.style.id, 0)) { result ->
			result()?.let { (collectionList, initialCollectingStatus) ->
				copy(
					fetchRequest = result,
					collectionList = collectionList,
					initialCollectingStatus = initialCollectingStatus,
					currentCollectingStatus = initialCollectingStatus
				)
			} ?: copy(fetchRequest = result)
		}
	}

	fun loadNextPage() = withState { state ->
		if (state.fetchRequest is Success && state.loadMoreRequest !is Loading) {
			// Returns without fetching when the paging data has no next value.
			state.collectionList?.paging?.next ?: return@withState
			// The offset is the number of items already loaded, so after 10 items the next request
			// asks from offset 10.
			execute(fetchCollections(state.style.id, state.collectionList.data.size)) {
				// The new page's statuses are merged into both maps, and its entries replace any
				// existing ones with the same id.
				it()?.let { (nextPage, collectingStatus) ->
					copy(
						loadMoreRequest = it,
						collectionList = collectionList?.let { collections ->
							collections.copy(
								data = collections.data + nextPage.data,
								paging = nextPage.paging,
								total = nextPage.total
							)
						},
						initialCollectingStatus = initialCollectingStatus + collectingStatus,
						currentCollectingStatus = currentCollectingStatus + collectingStatus
					)
				} ?: copy(loadMoreRequest = it)
			}
		}
	}

	fun toggleCollecting(collectionId: String) = setState {
		copy(currentCollectingStatus = currentCollectingStatus.toMutableMap().apply {
			get(collectionId)?.let {
				// Only ids already in the map are flipped; an unknown id leaves the map unchanged.
				this[collectionId] = !it
			}
		})
	}

	fun onCollectionUpdated(collection: Collection) = withState { state ->
		if (state.fetchRequest is Success && state.updateStyleCollectionsRequest !is Loading && state.collectionList?.data?.size == 1 && state.collectionList.data.firstOrNull()?.id == collection.id) {
			execute(updateStyleCollections(state.initialCollectingStatus, state.currentCollectingStatus, state.style)) {
				copy(
					updateStyleCollectionsRequest = it
				)
			}
		}
	}

	/**
	 * Sends the add/remove comparison for whatever the user has toggled since the last fetch.
	 */
	fun onStyleUpdated() = withState { state ->
		if (state.fetchRequest is Success && state.updateStyleCollectionsRequest !is Loading) {
			execute(updateStyleCollections(state.initialCollectingStatus, state.currentCollectingStatus, state.style)) {
				copy(
					updateStyleCollectionsRequest = it
				)
			}
		}
	}
}
