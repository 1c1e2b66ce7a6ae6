/*
 * Extension shortcuts that log through SSLogger with the receiver as the tag source, so the tag
 * carries the receiver's class name; error and logError behave the same.
 */
package com.tortefen.common

fun <T : Any> T.verbose(vararg message: Any?): SSLogger {
    return SSLogger.verbose(this, *message)
}

fun <T : Any> T.error(vararg message: Any?): SSLogger {
    return SSLogger.error(this, *message)
}

fun <T : Any> T.logError(vararg message: Any?): SSLogger {
    return SSLogger.error(this, *message)
}

fun <T : Any> T.info(vararg message: Any?): SSLogger {
    return SSLogger.info(this, *message)
}
