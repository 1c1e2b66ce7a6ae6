/*
 * Error callback that forwards each Throwable to Crashlytics as a recorded non-fatal exception.
 */
package com.tortefen.android.feature.feed

import com.google.firebase.crashlytics.FirebaseCrashlytics

internal object ErrorLogger : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        FirebaseCrashlytics.getInstance().recordException(error)
    }
}
