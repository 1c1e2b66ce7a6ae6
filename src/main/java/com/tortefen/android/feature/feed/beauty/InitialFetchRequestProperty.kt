/*
 * Exposes a file-private reflective reference to `BeautyFeedState.initialFetchRequest`.
 */
package com.tortefen.android.feature.feed.beauty

import kotlin.reflect.KProperty1

private object InitialFetchRequestProperty {
  val property: KProperty1<BeautyFeedState, *> = BeautyFeedState::initialFetchRequest
}
