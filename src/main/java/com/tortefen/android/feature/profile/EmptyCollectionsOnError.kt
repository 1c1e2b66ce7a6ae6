/*
 * Maps any Throwable to a default-constructed Collections and discards the error, for use as an
 * error fallback.
 */
package com.tortefen.android.feature.profile

import com.tortefen.network.model.mypage.Collections
import io.reactivex.functions.Function

object EmptyCollectionsOnError : Function<Throwable, Collections> {
    override fun apply(it: Throwable): Collections = Collections()
}
