/*
 * Prints the stack trace of errors raised by the RefreshEvent bus subscription.
 */
package com.tortefen.android.feature.article.comment

import io.reactivex.functions.Consumer

internal object RefreshEventErrorLogger : Consumer<Throwable> {
    override fun accept(it: Throwable) {
        it.printStackTrace()
    }
}
