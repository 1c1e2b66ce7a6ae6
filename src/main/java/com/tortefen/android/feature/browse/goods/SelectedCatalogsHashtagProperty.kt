/*
 * Typed reference to the selected catalogs hashtag; get(state) returns that string.
 */
package com.tortefen.android.feature.browse.goods

import kotlin.reflect.KProperty1

internal val SelectedCatalogsHashtagProperty: KProperty1<BrowseGoodsState, String> =
    BrowseGoodsState::selectedCatalogsHashtag
