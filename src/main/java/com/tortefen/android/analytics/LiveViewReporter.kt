/*
 * Sends a view-count update for a live stream and discards both completion and errors; the
 * subscription is not kept.
 */
package com.tortefen.android.analytics

import android.annotation.SuppressLint

import com.tortefen.android.repository.ShoppableLiveRepository

import io.reactivex.rxkotlin.subscribeBy

class LiveViewReporter(private val repository: ShoppableLiveRepository) {

    @SuppressLint("CheckResult")
    fun reportLiveView(liveId: String) {
        repository.updateViewCount(liveId)
            .subscribeBy(onError = {}, onComplete = {})
    }
}
