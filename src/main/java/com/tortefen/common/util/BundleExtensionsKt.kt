/*
 * Stores an enum in a Bundle as its name string, so reading it back means looking that name up
 * again.
 */
package com.tortefen.common.util

import android.os.Bundle

fun Bundle.putEnum(key: String, enum: Enum<*>) = putString(key, enum.name)
