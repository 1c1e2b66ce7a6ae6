/*
 * Maps a goods overview entry to its id, typed as CharSequence.
 */
package com.tortefen.android.feature.shop.brand.detail

import com.tortefen.network.model.shop.content.GoodsOverviewContent

internal object GoodsOverviewIdSelector: (GoodsOverviewContent) -> CharSequence {

    override fun invoke(content: GoodsOverviewContent) = content.id
}
