/*
 * Holds one integer balance in a data class, so two instances compare equal by value.
 */
package com.tortefen.network.model.shop

data class RealBalance(val balance: Int)
