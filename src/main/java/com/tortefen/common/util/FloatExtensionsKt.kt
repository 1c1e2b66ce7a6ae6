package com.tortefen.common.util

/**
 * Returns the given Float if it is not `null`,
 * or `0.0f` if it is `null`.
 */
public inline fun Float?.floatOrZero(): Float = this ?: 0.0f
