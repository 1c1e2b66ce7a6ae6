/*
 * Prints the stack trace of each Throwable this consumer receives.
 */
package com.tortefen.android.feature.feed

import io.reactivex.functions.Consumer

object ReportPrinter : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        t.printStackTrace()
    }
}
