/*
 * Reuses the goods overview content model so a goods entry can act as a Component.
 */
package com.tortefen.network.model.component

import com.tortefen.network.model.shop.content.GoodsOverviewContent

class GoodsListItem : GoodsOverviewContent(),
        Component
