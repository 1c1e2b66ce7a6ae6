/*
 * Groups the given Epoxy models inside one fixed layout so they bind as a single featured-contents
 * block.
 */
package com.tortefen.android.feature.feed.hot.epoxy.featuredcontents

import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyModelGroup
import com.tortefen.android.R

open class FeaturedContentsModelGroup(models: Collection<EpoxyModel<*>?>):
    EpoxyModelGroup(R.layout.view_hot_feed_featured_contents_component, models)
