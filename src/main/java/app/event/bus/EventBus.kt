package app.event.bus

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * The app's one event bus: screens post events and the listeners subscribed at that moment get
 * them, on the posting thread.
 */
class EventBus private constructor() {

    private val events = PublishSubject.create<Any>().toSerialized()

    fun post(event: Any) = events.onNext(event)

    fun bus(): EventBus = this

    fun toObservable(): Observable<Any> = events

    fun <T> listen(eventType: Class<T>): Observable<T> = events.ofType(eventType)

    companion object {
        @JvmField
        val instance = EventBus()

        @JvmStatic
        fun getInstance(): EventBus = instance

        @JvmStatic
        fun get(): EventBus = instance

        @JvmStatic
        fun getDefault(): EventBus = instance
    }
}
