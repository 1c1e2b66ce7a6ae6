/*
 * Prints the stack trace of each RxJava error; its shared instance handles failed thanks posts.
 */
package com.tortefen.android.feature.shared.components

import io.reactivex.functions.Consumer

internal class CheckErrorLogger : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        t.printStackTrace()
    }

    companion object {
        val instance = CheckErrorLogger()
    }
}
