/*
 * Response wrapper whose data field holds a single boolean result.
 */
package com.tortefen.network.model

data class BooleanResponse (val data: Boolean)
