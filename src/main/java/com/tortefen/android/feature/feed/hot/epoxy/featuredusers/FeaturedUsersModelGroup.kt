/*
 * Binds the given Epoxy models together as one group inside the featured-users component layout.
 */
package com.tortefen.android.feature.feed.hot.epoxy.featuredusers

import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyModelGroup
import com.tortefen.android.R

open class FeaturedUsersModelGroup(models: Collection<EpoxyModel<*>>) :
    EpoxyModelGroup(R.layout.view_hot_feed_featured_users_component, models) {

}
