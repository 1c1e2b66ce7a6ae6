/*
 * Converts a Boolean to an Int: true gives 1 and false gives 0.
 */
package com.tortefen.common.util

fun Boolean.toInt(): Int = if (this) 1 else 0
