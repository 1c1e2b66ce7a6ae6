/*
 * Wraps the list of sticker strings returned under a data field.
 */
package com.tortefen.network.model.upload

data class StickersResponse(
    val data: List<String>
)
