/*
 * Models the "Click Catalog See All" event as an AppEvent; each read of parameters rebuilds a map
 * of four optional fields, with catalogType sent under "Type".
 */
package com.tortefen.android.analytics2

import com.tortefen.common.util.MapUtils

data class ClickCatalogSeeAll(
  val catalogId: String? = null,
  val catalogType: String? = null,
  val referrer: String? = null,
  val position: Int? = null
) : AppEvent {
  override val eventName: String
    get() = "Click Catalog See All"
  override val parameters: Map<String, Any?>
    get() = MapUtils.filterNonNullValues(
      mapOf("Catalog ID" to catalogId,
            "Type" to catalogType,
            "Referrer" to referrer,
            "Position" to position
      )
    )
}
