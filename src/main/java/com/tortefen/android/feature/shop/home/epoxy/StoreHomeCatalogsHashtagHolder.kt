/*
 * Holds the view binding that gives an Epoxy model access to the hashtag carousel found under
 * `R.id.carousel`.
 */
package com.tortefen.android.feature.shop.home.epoxy

import com.tortefen.android.R
import com.tortefen.ui.epoxy.BaseEpoxyHolder

class StoreHomeCatalogsHashtagHolder : BaseEpoxyHolder() {

    val carousel: StoreHomeCatalogsHashtagCarousel by viewById(R.id.carousel)

}
