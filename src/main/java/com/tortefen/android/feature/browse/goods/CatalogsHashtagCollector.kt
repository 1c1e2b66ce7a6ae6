/*
 * Fills the fragment's hashtag header with the catalogs' labels and moves its position to the
 * label equal to the selected hashtag.
 */
package com.tortefen.android.feature.browse.goods

import com.tortefen.android.feature.shop.storehome.StoreHomeCatalogsDisplay

internal class CatalogsHashtagCollector(val fragment: BrowseGoodsFragment) {
    suspend fun collect(catalogs: StoreHomeCatalogsDisplay?, selectedHashtag: String) {
        fragment.binding.catalogsHashtagHeader.apply {
            val hashtagItems = catalogs?.homeCatalogs?.data?.map { it.label }
            // When catalogs are null, the header keeps its previous items while its position below
            // is still set, to null.
            if (catalogs != null) setHashtagItems(HashtagItemsBuilder(this, hashtagItems, this@CatalogsHashtagCollector, catalogs, selectedHashtag))
            // null while no catalogs are loaded, -1 when the selected hashtag is not among them
            val position = hashtagItems?.indexOfFirst { it == selectedHashtag }
            setPosition(position)
        }
    }
}
