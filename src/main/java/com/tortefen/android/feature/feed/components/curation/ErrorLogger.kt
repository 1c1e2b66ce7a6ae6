/*
 * Prints each RxJava error's stack trace and otherwise ignores it.
 */
package com.tortefen.android.feature.feed.components.curation

import io.reactivex.functions.Consumer

object ErrorLogger : Consumer<Throwable> {

    override fun accept(errorThrowable: Throwable) {
        errorThrowable.printStackTrace()
    }
}
