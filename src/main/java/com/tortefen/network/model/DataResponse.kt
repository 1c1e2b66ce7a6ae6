/*
 * Response wrapper whose typed data value may be null.
 */
package com.tortefen.network.model

data class DataResponse<out T: Any>(val data: T?)
