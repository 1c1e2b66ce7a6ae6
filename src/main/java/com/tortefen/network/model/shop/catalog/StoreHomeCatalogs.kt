/*
 * Wraps a list of labelled catalog groups in one data field.
 */
package com.tortefen.network.model.shop.catalog

data class StoreHomeCatalogs(
    val data: List<StoreHomeCatalogsData>
)
