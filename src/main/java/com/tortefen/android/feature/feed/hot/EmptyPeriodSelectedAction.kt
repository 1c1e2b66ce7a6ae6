/*
 * A period callback that does nothing, used as the drawer's default until a caller sets one.
 */
package com.tortefen.android.feature.feed.hot

internal object EmptyPeriodSelectedAction : (HotFeedPeriod) -> Unit {
    override fun invoke(it: HotFeedPeriod): Unit = Unit
}
