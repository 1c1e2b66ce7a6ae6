/*
 * Holds one catalog entry as feed content, tagged with the catalog overview content type value;
 * every field except coverHidden is nullable, so absent values stay null.
 */
package com.tortefen.network.model.feed.hot.featured

import com.tortefen.network.model.BaseContent

data class CatalogOverview(
    override var __type__: String = BaseContent.ContentType.CATALOG_OVERVIEW.value,
    val id: String?,
    val categoryId: String?,
    val colorCode: String?,
    val couponsCount: String?,
    val coverHidden: Boolean,
    val coverImageId: String?,
    val description: String?,
    val detailDescription: String?,
    val detailTitle: String?,
    val label: String?,
    val landingUrl: String?,
    val status: String?,
    val title: String?,
    val type: String?
) : BaseContent
