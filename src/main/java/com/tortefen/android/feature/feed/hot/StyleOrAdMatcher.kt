/*
 * A predicate over feedComponents entries that is true only for styles and the two advertisement
 * kinds. It can be passed straight to filter on the component map.
 */
package com.tortefen.android.feature.feed.hot

import com.tortefen.network.model.component.feed.HotFeedComponent
import com.tortefen.network.model.feed.hot.Advertisement
import com.tortefen.network.model.feed.hot.AdvertisementFlickable
import com.tortefen.network.model.style.BaseStyle

internal object StyleOrAdMatcher : (Map.Entry<Int, HotFeedComponent>) -> Boolean {
    /**
     * The is checks match subclasses as well, and the Int key is never read.
     */
    override fun invoke(component: Map.Entry<Int, HotFeedComponent>): Boolean =
        when (component.value) {
            is BaseStyle,
            is AdvertisementFlickable,
            is Advertisement -> true
            else -> false
        }
}
