/*
 * Epoxy model group that renders the given models inside the hot feed hashtags component layout.
 */
package com.tortefen.android.feature.feed.hot.hashtags

import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyModelGroup
import com.tortefen.android.R

open class HashtagsModelGroup(models: Collection<EpoxyModel<*>>) :
    EpoxyModelGroup(R.layout.view_hot_feed_hashtags_component, models)
