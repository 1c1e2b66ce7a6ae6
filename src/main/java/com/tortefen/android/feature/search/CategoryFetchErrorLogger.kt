package com.tortefen.android.feature.search

import c.b.c0.g_2

internal object CategoryFetchErrorLogger : g_2<Throwable> {
    /**
     * Prints the stack trace only. Nothing is shown to the user.
     */
    override fun accept(throwable: Throwable) {
        throwable.printStackTrace()
    }
}
