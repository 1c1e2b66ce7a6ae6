package com.tortefen.android.twitter

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject

/**
 * The app-wide event bus. Every event posted reaches whoever observes the bus at that moment;
 * disposeSubscription drops every subscription made to it so far.
 */
class RxBus private constructor() {

    private val bus = PublishSubject.create<Any>().toSerialized()
    private val subscriptions = CompositeDisposable()

    fun post(event: Any) {
        bus.onNext(event)
    }

    fun send(event: Any) {
        post(event)
    }

    fun toObservable(): Observable<Any> = bus.doOnSubscribe { subscriptions.add(it) }

    fun toObserverable(): Observable<Any> = toObservable()

    fun disposeSubscription() {
        subscriptions.clear()
    }

    companion object {
        private val instance = RxBus()

        @JvmStatic
        fun getInstance(): RxBus = instance
    }
}
