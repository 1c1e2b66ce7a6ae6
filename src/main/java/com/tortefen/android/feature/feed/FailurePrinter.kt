/*
 * Prints the stack trace of any Throwable passed to this consumer.
 */
package com.tortefen.android.feature.feed

import io.reactivex.functions.Consumer

object FailurePrinter : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        t.printStackTrace()
    }
}
