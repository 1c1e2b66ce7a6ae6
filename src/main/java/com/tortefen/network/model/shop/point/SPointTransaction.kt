/*
 * Holds one point transaction, with every field a nullable string.
 */
package com.tortefen.network.model.shop.point

class SPointTransaction {
    var amount: String? = null
    var action: String? = null
    var transactedAt: String? = null
    var memo: String? = null
}
