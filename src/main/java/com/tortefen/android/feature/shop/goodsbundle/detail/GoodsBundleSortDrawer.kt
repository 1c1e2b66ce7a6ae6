/*
 * Builds the goods bundle sort drawer, passing the selected sort type and the current screen name
 * as fragment arguments.
 */
package com.tortefen.android.feature.shop.goodsbundle.detail

import android.os.Bundle
import com.tortefen.android.feature.shop.ProductSortDrawer
import com.tortefen.common.util.putEnum
import com.tortefen.network.model.shop.ProductSortType

class GoodsBundleSortDrawer : ProductSortDrawer() {

    companion object {
        /**
         * Both argument keys must match the keys that the base drawer reads, and currentScreen may
         * be null.
         */
        fun newInstance(sortType: ProductSortType, currentScreen: String?): GoodsBundleSortDrawer {
            return GoodsBundleSortDrawer().apply {
                arguments = Bundle().apply {
                    putEnum("EXTRA_ENUM_SELECTED_SORT_TYPE", sortType)
                    putString("EXTRA_STRING_CURRENT_SCREEN", currentScreen)
                }
            }
        }
    }
}
