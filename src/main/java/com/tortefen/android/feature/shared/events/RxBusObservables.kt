package com.tortefen.android.feature.shared.events

import com.tortefen.android.twitter.RxBus
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * Typed views over the single shared RxBus stream.
 */
class RxBusObservables {
    companion object {
        /**
         * Subscribe Event to observe.
         *
         * @param klass Class of Event you want to observe
         * @param <T> Generic Event
         */
        fun <T> observeOnMainThread(klass: Class<T>): Observable<T> =
                observeEvents(klass)
                        .observeOn(AndroidSchedulers.mainThread())

        /**
         * Same as observeOnMainThread(ShareIconClicked::class.java). observeEvents alone delivers
         * on the posting thread, and ofType also passes subclasses of the requested class.
         */
        fun observeShareIconClicked(): Observable<ShareIconClicked> =
                observeEvents(ShareIconClicked::class.java)
                        .observeOn(AndroidSchedulers.mainThread())

        /**
         * Subscribe Event to observe.
         *
         * @param klass Class of Event you want to observe
         * @param <T> Generic Event
         */
        fun <T> observeEvents(klass: Class<T>): Observable<T> =
                RxBus.getInstance().toObserverable().ofType(klass)
    }
}
