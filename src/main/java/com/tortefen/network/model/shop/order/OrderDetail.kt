/*
 * Mutable holder for one order's details: buyer, recipient, payment, price and discount lines, and
 * items both grouped by provider and as a flat list. Every field has a default, so an instance can
 * be built empty and filled field by field, and only items and isFirstOrder are non-null.
 */
package com.tortefen.network.model.shop.order

import com.tortefen.network.model.shop.RefundActionButton

class OrderDetail {
    var id: String? = null
    var buyer: Buyer? = null
    var discounts: ArrayList<PriceLog>? = null
    var groupedItems: ArrayList<OrderProvider>? = null
    /**
     * Defaults to an empty list rather than null, so callers can iterate it without a null check.
     */
    var items: List<OrderProvider.OrderedGoods> = emptyList()
    var orderedAt: String? = null
    var payment: OrderPayment? = null
    var possibleAction: String? = null
    var recipient: OrderRecipient? = null
    var isFirstOrder: Boolean = false
    var actionButton: RefundActionButton? = null
    var prices: ArrayList<PriceLog>? = null


    /**
     * amount is held as a string, and no numeric parsing happens in this class.
     */
    class PriceLog {
        var amount: String? = null
        var name: String? = null
    }

    class Buyer {
        var email: String? = null
        var mobile: String? = null
        var name: String? = null
        var phone: String? = null
    }

    class OrderRecipient {
        var address: String? = null
        var email: String? = null
        var message: String? = null
        var mobile: String? = null
        var phone: String? = null
        var receiver: String? = null
    }

    /**
     * value can be read anywhere but set only within this module, and each constant starts with
     * the lowercase form of its name.
     */
    enum class ActionType(value: String) {
        REFUND("refund"),
        CANCEL("cancel");

        var value: String = value
            internal set
    }

    class OrderPayment {
        var account: String? = null
        var depositor: String? = null
        var evidence: String? = null
        var evidenceType: String? = null
        var method: String? = null
        var methodType: String? = null
    }
}
