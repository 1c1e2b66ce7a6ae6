/*
 * Exposes a reflective reference to `BeautyFeedState.currentTopBannerPosition` within the module.
 */
package com.tortefen.android.feature.feed.beauty

import kotlin.reflect.KProperty1

internal object CurrentTopBannerPositionProperty {
  val property: KProperty1<BeautyFeedState, *> = BeautyFeedState::currentTopBannerPosition
}
