/*
 * Category node that can nest subcategories and find a direct child by id, giving null or an
 * index.
 */
package com.tortefen.network.model.shop.category

import com.google.gson.annotations.Expose

class Category {

    @Expose
    var name: String? = null
    @Expose
    var subcategories: ArrayList<Category> = ArrayList()
    var displayName: String? = null
    @Expose
    var id: String? = null

    constructor(name: String, id: String) {
        this.displayName = name
        this.id = id
    }

    constructor()

    fun getSubCategoryById(categoryId: String): Category? {
        if (subcategories.isNullOrEmpty()) return null
        var subCategory: Category? = null
        try {
            // first throws when no id matches, and the catch below turns that into a null result.
            subCategory = subcategories.first { it.id == categoryId }
        } catch (e: Exception) {
            // no subcategory with this id
        }
        return subCategory
    }

    fun getSubCategoryIndexById(categoryId: String): Int {
        // An empty list gives 0, but a list with no matching id gives -1 from indexOfFirst.
        if (subcategories.isNullOrEmpty()) return 0
        try {
            return subcategories.indexOfFirst { it.id == categoryId }
        } catch (e: Exception) {
            return 0
        }
    }

    companion object {
        const val CategoryAll = "전체"
    }
}
