/*
 * Error consumer whose accept does nothing, so errors from the subscription are swallowed.
 */
package com.tortefen.android.feature.tutorial

import io.reactivex.functions.Consumer

object NoOpErrorConsumer : Consumer<Throwable> {

    override fun accept(t: Throwable?) {
    }
}
