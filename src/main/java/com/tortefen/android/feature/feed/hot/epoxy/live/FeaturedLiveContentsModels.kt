/*
 * Groups a collection of Epoxy models so they render together inside one shared featured-live
 * layout.
 */
package com.tortefen.android.feature.feed.hot.epoxy.live

import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyModelGroup
import com.tortefen.android.R

open class FeaturedLiveContentsModels(
	models: Collection<EpoxyModel<*>>
) : EpoxyModelGroup(R.layout.view_hot_feed_featured_live_contents_component, models)
