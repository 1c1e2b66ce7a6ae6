/*
 * Groups two lists of shortcut entries, categories and operations, each entry carrying an id,
 * title, image id and landing URL.
 */
package com.tortefen.network.model.browse

data class BrowseHomeShortcuts(
    val categories: List<Category>,
    val operations: List<Operation>
) {
    data class Category(
        val id: Int,
        val title: String,
        val imageId: String,
        val landingUrl: String
    )

    /**
     * Has the same fields as Category but is a separate type, so the two lists cannot be mixed.
     */
    data class Operation(
        val id: Int,
        val title: String,
        val imageId: String,
        val landingUrl: String
    )
}
