/*
 * A titled row of nested Components with a total count and list link, all optional.
 */
package com.tortefen.network.model.component

data class HorizontalList(
        val title: String? = null,
        val total: Int = 0,
        val listUrl: String? = null,
        val items: List<Component> = emptyList()
) : Component
