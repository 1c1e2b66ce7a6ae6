/*
 * Subscribes an Observable with lambda callbacks, and each callback defaults to doing nothing.
 */
package com.tortefen.common.util

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

fun <T : Any> Observable<T>.bind(
    onError: (Throwable) -> Unit = {},
    onComplete: () -> Unit = {},
    onNext: (T) -> Unit = {}
) {
    subscribe(
        object : Observer<T> {
            override fun onNext(t: T) {
                onNext.invoke(t)
            }

            // The Disposable is not kept or returned, so a caller of bind has no handle to end the
            // subscription.
            override fun onSubscribe(d: Disposable) {

            }

            override fun onError(e: Throwable) {
                onError.invoke(e)
            }

            override fun onComplete() {
                onComplete.invoke()
            }
        }
    )
}
