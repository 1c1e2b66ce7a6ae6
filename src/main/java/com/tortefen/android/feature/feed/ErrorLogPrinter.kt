/*
 * Prints the stack trace of any Throwable handed to this consumer.
 */
package com.tortefen.android.feature.feed

import io.reactivex.functions.Consumer

object ErrorLogPrinter : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        t.printStackTrace()
    }
}
