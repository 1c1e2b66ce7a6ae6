/*
 * Subscribes to Completables with plain lambdas. bind keeps no Disposable, so the caller cannot
 * cancel that subscription. subscribeWithOnError returns one and ignores completion.
 */
package com.tortefen.common.util

import io.reactivex.Completable
import io.reactivex.CompletableObserver
import io.reactivex.disposables.Disposable

fun Completable.bind(
    onError: (Throwable) -> Unit = {},
    onComplete: () -> Unit = {}
): Unit {
    subscribe(object : CompletableObserver {
        override fun onSubscribe(d: Disposable) {}

        override fun onComplete() {
            onComplete.invoke()
        }

        override fun onError(e: Throwable) {
            onError.invoke(e)
        }
    })
}

fun Completable.subscribeWithOnError(
    onError: (Throwable) -> Unit
): Disposable = subscribe({}, onError)
