package com.tortefen.android.feature.feed

/**
 * Error handler for the badge stream; it hands the throwable on and does not rethrow it.
 */
internal object ErrorLogger : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        b.f.h.a.d.a().d(error)
    }
}
