/*
 * Wraps a Single so that its success value and its error are each mapped to a value of type A.
 * build returns a Single that turns a failure into an ordinary emission instead of an error.
 */
package com.tortefen.android.feature.shared

import io.reactivex.Single

class AsyncBuilder<A, T>(private val stream: Single<T>) {

    private lateinit var onSuccessBlock: (T) -> A
    private lateinit var onFailedBlock: (Throwable) -> A

    fun setOnFailed(block: (Throwable) -> A) {
        onFailedBlock = block
    }

    fun setOnSuccess(block: (T) -> A) {
        onSuccessBlock = block
    }

    fun build(): Single<A> {
        // Both blocks must be set before build; if either is missing, build throws a
        // RuntimeException.
        if (!::onSuccessBlock.isInitialized || !::onFailedBlock.isInitialized) {
            throw RuntimeException("onSuccess/onFailed 는 반드시 start 호출 전에 할당되어야합니다.")
        }
        return stream
            .map { onSuccessBlock(it) }
            .onErrorReturn { onFailedBlock(it) }
    }
}
