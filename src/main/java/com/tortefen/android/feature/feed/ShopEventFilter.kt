/*
 * Rx predicate that lets through only ShopEventFollowed values from the ShopEvent stream.
 */
package com.tortefen.android.feature.feed

import com.tortefen.android.core.event.ShopEvent
import io.reactivex.functions.Predicate

internal object ShopEventFilter : Predicate<ShopEvent> {
    override fun test(it: ShopEvent): Boolean {
        return it is ShopEvent.ShopEventFollowed
    }
}
