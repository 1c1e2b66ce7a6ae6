/*
 * A single restock event whose lowerCaseName uses the device's default locale.
 */
package com.tortefen.android.analytics

import java.util.Locale

enum class StockEvent {
    RESTOCK;

    fun lowerCaseName(): String = this.toString().lowercase(Locale.getDefault())

    companion object StockEventCompanion
}
