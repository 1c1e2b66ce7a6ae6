/*
 * A second error consumer with the same empty body, so every throwable is dropped.
 */
package com.tortefen.android.feature.tutorial

import io.reactivex.functions.Consumer

object IgnoreErrorConsumer2 : Consumer<Throwable> {

    override fun accept(t: Throwable?) {
    }
}
