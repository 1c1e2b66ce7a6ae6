/*
 * Nests order items by provider: a provider holds shipments, each shipment holds ordered goods,
 * and each ordered goods holds options carrying price, status, tracking and action buttons.
 */
package com.tortefen.network.model.shop.order

import com.tortefen.common.IdUtils
import com.tortefen.network.model.goods.GoodsPicture

class OrderProvider {
    var provider: String? = null
    var shippings: ArrayList<OrderShippedStatus>? = null


    class OrderedGoods {
        var goodsId: String? = null
        var goodsPicture: GoodsPicture? = null
        var goodsName: String? = null
        var options: List<OrderOption> = emptyList()
    }

     class OrderOption {
         var buttons: ArrayList<ActionButtonStatus>? = null
         var company: String? = null
         var description: String? = null
         var ea: String? = null
         var id: String? = null
         var number: String? = null
         /**
          * Unlike its nullable sibling fields, price is non-null and starts as IdUtils.empty().
          */
         var price: String = IdUtils.empty()
         var status: String? = null
         var traceUrl: String? = null
     }

    class ActionButtonStatus {
        var title: String? = null
        var url: String? = null
    }

    /**
     * Reuses OrderedGoods for items, so the same goods structure appears inside each shipment
     * group.
     */
    class OrderShippedStatus {
        var group: String? = null
        var items: ArrayList<OrderedGoods>? = null
        var shippingId: String? = null
    }
}
