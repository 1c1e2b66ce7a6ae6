// Stand-in for mvrx-rxjava2's MvRxView (not served): a Mavericks 2.7.0 MavericksView with the
// selectSubscribe and asyncSubscribe calls of the screens, which follow state properties of a view
// model while the view's lifecycle is started.
package com.airbnb.mvrx

import kotlin.reflect.KProperty1
import kotlinx.coroutines.Job

interface MvRxView : MavericksView {

    fun <S : MavericksState, A> MavericksViewModel<S>.selectSubscribe(
        prop1: KProperty1<S, A>,
        deliveryMode: DeliveryMode = RedeliverOnStart,
        subscriber: (A) -> Unit
    ): Job = onEach(prop1, deliveryMode) { subscriber(it) }

    fun <S : MavericksState, A, B> MavericksViewModel<S>.selectSubscribe(
        prop1: KProperty1<S, A>,
        prop2: KProperty1<S, B>,
        deliveryMode: DeliveryMode = RedeliverOnStart,
        subscriber: (A, B) -> Unit
    ): Job = onEach(prop1, prop2, deliveryMode) { a, b -> subscriber(a, b) }

    fun <S : MavericksState, A, B, C> MavericksViewModel<S>.selectSubscribe(
        prop1: KProperty1<S, A>,
        prop2: KProperty1<S, B>,
        prop3: KProperty1<S, C>,
        deliveryMode: DeliveryMode = RedeliverOnStart,
        subscriber: (A, B, C) -> Unit
    ): Job = onEach(prop1, prop2, prop3, deliveryMode) { a, b, c -> subscriber(a, b, c) }

    fun <S : MavericksState, A, B, C, D> MavericksViewModel<S>.selectSubscribe(
        prop1: KProperty1<S, A>,
        prop2: KProperty1<S, B>,
        prop3: KProperty1<S, C>,
        prop4: KProperty1<S, D>,
        deliveryMode: DeliveryMode = RedeliverOnStart,
        subscriber: (A, B, C, D) -> Unit
    ): Job = onEach(prop1, prop2, prop3, prop4, deliveryMode) { a, b, c, d -> subscriber(a, b, c, d) }

    fun <S : MavericksState, T> MavericksViewModel<S>.asyncSubscribe(
        asyncProp: KProperty1<S, Async<T>>,
        deliveryMode: DeliveryMode = RedeliverOnStart,
        onFail: ((Throwable) -> Unit)? = null,
        onSuccess: ((T) -> Unit)? = null
    ): Job = onAsync(asyncProp, deliveryMode, { onFail?.invoke(it) }, { onSuccess?.invoke(it) })
}
