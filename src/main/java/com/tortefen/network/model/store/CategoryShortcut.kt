/*
 * Holds a shortcut's image id, landing URL, title and optional highlight text; the three required
 * strings default to IdUtils.empty().
 */
package com.tortefen.network.model.store

import com.tortefen.common.IdUtils

data class CategoryShortcut(
    val imageId: String = IdUtils.empty(),
    val landingUrl: String = IdUtils.empty(),
    val title: String = IdUtils.empty(),
    val highlightText: String? = null
)
