/*
 * Converts any Throwable into a default-constructed StyleContents and ignores the Throwable's type
 * and message.
 */
package com.tortefen.android.feature.profile

import com.tortefen.network.model.mypage.StyleContents
import io.reactivex.functions.Function

object EmptyStyleContentsOnThrow : Function<Throwable, StyleContents> {
    override fun apply(it: Throwable): StyleContents = StyleContents()
}
