package com.tortefen.android.twitter

import app.event.bus.EventBus
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable

/**
 * The app-wide event bus: app.event.bus.EventBus under the name its callers use. Every event
 * posted reaches whoever observes the bus at that moment; disposeSubscription drops every
 * subscription made through this name so far.
 */
class RxBus private constructor() {

    private val subscriptions = CompositeDisposable()

    fun post(event: Any) {
        EventBus.instance.post(event)
    }

    fun send(event: Any) {
        post(event)
    }

    fun toObservable(): Observable<Any> = EventBus.instance.toObservable().doOnSubscribe { subscriptions.add(it) }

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
