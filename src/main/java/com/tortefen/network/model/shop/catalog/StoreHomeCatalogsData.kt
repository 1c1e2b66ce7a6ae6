/*
 * Groups a list of catalog items under one label string.
 */
package com.tortefen.network.model.shop.catalog

data class StoreHomeCatalogsData(
    val label: String,
    val catalogs: List<StoreHomeCatalogsItem>
)
