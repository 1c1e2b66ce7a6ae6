/*
 * Binds the given Epoxy models together as one group inside the hot-feed header layout.
 */
package com.tortefen.android.feature.feed.hot.epoxy.header

import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyModelGroup
import com.tortefen.android.R

open class HotFeedHeaderModelGroup(models: Collection<EpoxyModel<*>>) : EpoxyModelGroup(R.layout.epoxy_group_hot_feed_component_header, models) {
}
