/*
 * Generic wrapper that carries an API payload in its single data field.
 */
package com.tortefen.android.byebird.network

data class ApiResponse<T>(val data: T)
