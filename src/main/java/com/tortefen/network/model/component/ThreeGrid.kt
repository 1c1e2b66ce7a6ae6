/*
 * A titled grid of nested components; items defaults to empty.
 */
package com.tortefen.network.model.component

data class ThreeGrid(
    val title: String? = null,
    val listUrl: String? = null,
    val items: List<Component> = listOf()
) : Component
