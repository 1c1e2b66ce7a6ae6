/*
 * Creates an AsyncBuilder over the stream, lets block set its handlers, and sends the single
 * action it produces into the view model through bindStream.
 */
package com.tortefen.android.feature.shared

import io.reactivex.Single

fun <A : Any, V : SharedFeatureMarker, T> ActionViewModel<A, V>.async(
    stream: Single<T>,
    block: AsyncBuilder<A, T>.() -> Unit
) {
    bindStream(AsyncBuilder<A, T>(stream).also { block.invoke(it) }.build())
}
