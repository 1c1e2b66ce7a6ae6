/*
 * Epoxy model group that places the given child models in the goods bundle filter layout; it is
 * open for subclassing.
 */
package com.tortefen.android.feature.shop.goodsbundle.detail

import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyModelGroup
import com.tortefen.android.R

open class GoodsBundleFilterModelGroup(
    models: Collection<EpoxyModel<*>>
) : EpoxyModelGroup(R.layout.view_goods_bundle_filter, models)
