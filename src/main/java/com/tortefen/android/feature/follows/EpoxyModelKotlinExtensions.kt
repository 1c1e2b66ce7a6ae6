package com.tortefen.android.feature.follows

import com.airbnb.epoxy.ModelCollector

// Kotlin builders for this package's Epoxy models, as Epoxy's processor writes them: each adds one
// model, set up by the initializer, to the collector.

inline fun ModelCollector.brandFollowListItem(modelInitializer: BrandFollowListItemModel.() -> Unit) {
    add(BrandFollowListItemModel().apply { modelInitializer() })
}

inline fun ModelCollector.userFollowListItem(modelInitializer: UserFollowListItemModel.() -> Unit) {
    add(UserFollowListItemModel().apply { modelInitializer() })
}
