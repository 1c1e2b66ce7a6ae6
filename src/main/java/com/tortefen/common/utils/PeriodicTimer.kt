/*
 * Runs a job on the main thread at a fixed period, with the first tick, 0, coming at once.
 * Starting again stops the previous interval, so each instance runs at most one.
 */
package com.tortefen.common.utils

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy

class PeriodicTimer {

    private val stopSignal: PublishSubject<Any> = PublishSubject.create()
    private val disposables = CompositeDisposable()

    fun startInterval(periodMillis: Long, job: (Long) -> Unit) {
        // stop() emits before the new chain subscribes, and a PublishSubject does not replay, so
        // the new interval is not cut off.
        stop()
        disposables += Observable.interval(0L, periodMillis, TimeUnit.MILLISECONDS)
                .takeUntil(stopSignal)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy {
                    job(it)
                }
    }

    fun stop() {
        stopSignal.onNext(Unit)
        disposables.clear()
    }

}
