/*
 * Prints the stack trace of any error raised by the category event subscription.
 */
package com.tortefen.android.feature.search

import io.reactivex.functions.Consumer

internal object CategoryBusErrorLogger : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        throwable.printStackTrace()
    }
}
