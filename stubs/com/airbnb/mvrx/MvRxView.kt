// Stand-in for mvrx-rxjava2's MvRxView (not served): a Mavericks 2.7.0 MavericksView with the
// selectSubscribe calls of the Rx screens, which follow state properties of a view model.
package com.airbnb.mvrx

import kotlin.reflect.KProperty1
import kotlinx.coroutines.Job

interface MvRxView : MavericksView {

    fun <S : MvRxState, A> BaseMvRxViewModel<S>.selectSubscribe(
        prop1: KProperty1<S, A>,
        deliveryMode: DeliveryMode = RedeliverOnStart,
        subscriber: (A) -> Unit
    ): Job = onEach(prop1, deliveryMode) { subscriber(it) }

    fun <S : MvRxState, A, B> BaseMvRxViewModel<S>.selectSubscribe(
        prop1: KProperty1<S, A>,
        prop2: KProperty1<S, B>,
        deliveryMode: DeliveryMode = RedeliverOnStart,
        subscriber: (A, B) -> Unit
    ): Job = onEach(prop1, prop2, deliveryMode) { a, b -> subscriber(a, b) }
}
