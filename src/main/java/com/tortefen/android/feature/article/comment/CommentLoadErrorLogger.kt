/*
 * Prints the stack trace of errors raised by the CommentLoadEvent bus subscription.
 */
package com.tortefen.android.feature.article.comment

import io.reactivex.functions.Consumer

internal object CommentLoadErrorLogger : Consumer<Throwable> {
    override fun accept(it: Throwable) {
        it.printStackTrace()
    }
}
