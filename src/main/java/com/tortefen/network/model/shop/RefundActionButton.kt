/*
 * Mutable holder of two optional strings, destination and title, each null until assigned.
 */
package com.tortefen.network.model.shop

class RefundActionButton {
    var destination: String? = null
    var title: String? = null
}
