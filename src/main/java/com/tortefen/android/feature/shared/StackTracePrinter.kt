/*
 * An RxJava error consumer that only prints the throwable's stack trace; instance() returns a new
 * object on each call.
 */
package com.tortefen.android.feature.shared

class StackTracePrinter : io.reactivex.functions.Consumer<Throwable> {

    companion object {
        fun instance() = StackTracePrinter()
    }

    override fun accept(t: Throwable) {
        t.printStackTrace()
    }
}
