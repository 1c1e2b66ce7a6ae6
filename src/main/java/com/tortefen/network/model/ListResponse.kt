/*
 * List response whose JSON "data" array maps to items; it defaults to empty.
 */
package com.tortefen.network.model

import com.google.gson.annotations.SerializedName

open class ListResponse<T>(@SerializedName("data") val items: List<T> = emptyList())
