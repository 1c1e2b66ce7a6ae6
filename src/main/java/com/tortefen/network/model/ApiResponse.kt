/*
 * Generic response wrapper carrying one typed value in its data field.
 */
package com.tortefen.network.model

data class ApiResponse<T>(val data: T)
