/*
 * A DSL helper that adds a skeleton model, configured by the given lambda, to any collector.
 */
package com.tortefen.android.feature.feed.hot.featured

import com.airbnb.epoxy.ModelCollector

inline fun ModelCollector.featuredContentsSkeleton(modelInitializer: FeaturedContentsSkeletonModel.() -> Unit) {
    add(FeaturedContentsSkeletonModel().apply { modelInitializer() })
}
