/*
 * Wraps a single live found under a response's data key.
 */
package com.tortefen.network.model.shoppablelive

data class LiveResponse(
    val data: LiveContent
)
