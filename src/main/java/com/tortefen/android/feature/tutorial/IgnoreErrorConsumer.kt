/*
 * Error consumer that discards every throwable it receives and does nothing.
 */
package com.tortefen.android.feature.tutorial

import io.reactivex.functions.Consumer

object IgnoreErrorConsumer : Consumer<Throwable> {

    override fun accept(t: Throwable?) {
    }
}
