/*
 * Lists three period lengths: daily, weekly and monthly.
 */
package com.tortefen.network.model.shop

enum class PeriodicalType {
    DAILY, WEEKLY, MONTHLY
}
