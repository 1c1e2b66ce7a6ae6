/*
 * Holds a point balance, expiring-point figures, transactions and paging; isEmpty checks only the
 * transaction list, not the balance.
 */
package com.tortefen.network.model.shop.point

import com.tortefen.network.model.rest.Old_Paging
import java.util.ArrayList

class SPoint {
    var balance: String? = null
    var expirationPoint: String? = null
    var expirationDate: String? = null
    var transactions: ArrayList<SPointTransaction> = arrayListOf()
    var paging: Old_Paging? = null

    fun isEmpty(): Boolean {
        return (transactions.size == 0)
    }
}
