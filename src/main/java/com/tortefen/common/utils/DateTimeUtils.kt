/*
 * Builds Joda LocalDateTime values in the default zone, passing null millis through as null.
 */
package com.tortefen.common.utils

import org.joda.time.LocalDateTime

object DateTimeUtils {

    fun fromMillis(millis: Long?) = millis?.let { LocalDateTime(it) }

    fun now(): LocalDateTime = LocalDateTime.now()

}
