/*
 * Calls a job on the main thread up to maxAttempts times at growing delays, and reports in running
 * whether that schedule is still active. cancel ends it early and clears the subscription.
 */
package com.tortefen.common.utils

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Function
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import kotlin.math.pow

class RetryManager {

    private val disposables = CompositeDisposable()
    private val terminateSubject = PublishSubject.create<Any>()
    var running = false
        private set

    fun cancel() {
        running = false
        terminateSubject.onNext(Unit)
        disposables.clear()
    }

    fun retry(maxAttempts: Int = 5, job: (Int) -> Unit) {
        running = true
        // flatMap subscribes to every timer at once, so all delays count from this call: attempts
        // 1 to 5 run at 3, 6, 11, 20 and 37 seconds. A maxAttempts of 0 completes at once and
        // resets running.
        disposables += Observable.range(1, maxAttempts)
                /* Exponential backoff, wait for 2^n + n seconds before the n-th attempt */
                .flatMap(ExponentialBackoff)
                /* Run the job on the main thread until cancelled */
                .observeOn(AndroidSchedulers.mainThread())
                .takeUntil(terminateSubject)
                .subscribeBy(onComplete = { running = false }, onNext = { job(it) })
    }

    private object ExponentialBackoff : Function<Int, ObservableSource<Int>> {
        override fun apply(count: Int): ObservableSource<Int> {
            return Observable
                    .timer(2f.pow(count).toLong() + count, TimeUnit.SECONDS)
                    .map { count }
        }
    }
}
