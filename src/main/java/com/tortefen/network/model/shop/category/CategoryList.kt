/*
 * Wraps a nullable list of Category objects in one data field.
 */
package com.tortefen.network.model.shop.category

import com.google.gson.annotations.Expose

class CategoryList() {

    @Expose
    var data: ArrayList<Category>? = null
}
