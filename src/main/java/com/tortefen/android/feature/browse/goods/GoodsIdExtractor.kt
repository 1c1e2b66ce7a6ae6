/*
 * Single shared function object that maps a goods overview content to its id, usable wherever a
 * (GoodsOverviewContent) -> CharSequence is expected.
 */
package com.tortefen.android.feature.browse.goods

import com.tortefen.network.model.shop.content.GoodsOverviewContent

internal object GoodsIdExtractor : (GoodsOverviewContent) -> CharSequence {

    override fun invoke(content: GoodsOverviewContent): CharSequence {
        return content.id
    }
}
