/*
 * Base for results that carry an optional error; a non-null error marks failure.
 */
package com.tortefen.network.model.auth

open class BaseResult() {
    var error: Throwable? = null

    constructor(e: Throwable) : this() {
        error = e
    }

    fun isError(): Boolean {
        return error != null
    }
}
