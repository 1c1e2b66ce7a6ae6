/*
 * Describes an advertisement by nullable ID and URL; duration defaults to 0.
 */
package com.tortefen.network.model.shoppablelive

data class Advertisement(val duration: Int = 0, val id: String?, val url: String?)
