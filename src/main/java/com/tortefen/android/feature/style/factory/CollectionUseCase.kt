/*
 * Adds one style to several collections and removes it from others, then reports how many of each
 * succeeded. The two request streams run side by side and are zipped into a pair of counts. When
 * that pair is ready, a StyleCollectionUpdated event is published.
 */
package com.tortefen.android.feature.style.factory

import com.tortefen.android.event.StyleEvent
import com.tortefen.android.api.ApiServiceManager
import com.tortefen.common.SSLogger
import com.tortefen.network.model.style.BaseStyle
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.BiFunction

class CollectionUseCase(private val apiServiceManager: ApiServiceManager) {
    /**
     * Each id's request turns a completion that emits no item into true, and turns an error into
     * false after logging it, so one failed id never fails the whole Single. For example, three
     * collectionIds with one error give addedCount 2. Empty lists give 0, and the event is still
     * published.
     */
    fun updateStyleCollections(
            collectionIds: List<String>,
            unCollectionIds: List<String>,
            style: BaseStyle
    ): Single<Pair<Int, Int>> {
        // Each side counts the requests that completed without an error
        return Single.zip(
                Observable.fromIterable(collectionIds)
                        .flatMap { collectionId -> apiServiceManager.collectStyle(collectionId, style.id)
                                .doOnError { e -> SSLogger.error(this, e) }
                                .toObservable<Boolean>()
                                .defaultIfEmpty(true)
                                .onErrorReturnItem(false) }
                        .filter { it }
                        .count(),
                Observable.fromIterable(unCollectionIds)
                        .flatMap { collectionId -> apiServiceManager.removeLike(collectionId, style.id)
                                .doOnError { e -> SSLogger.error(this, e) }
                                .toObservable<Boolean>()
                                .defaultIfEmpty(true)
                                .onErrorReturnItem(false) }
                        .filter { it }
                        .count(),
                BiFunction<Long, Long, Pair<Int, Int>> { addedCount, removedCount ->
                    addedCount.toInt() to removedCount.toInt()
                })
        .doOnSuccess { (addedCount, removedCount) ->
            StyleEvent.subject.onNext(StyleEvent.StyleCollectionUpdated(style.id, addedCount, removedCount))
        }
    }
}
