package com.tortefen.android.feature.feed.components.curation

import io.reactivex.functions.Predicate

/**
 * Rx filter that passes only strings containing a non-whitespace character, through one shared
 * instance.
 */
internal class NonBlankPredicate<T> : Predicate<String> {
    override fun test(t: String) = t.isNotBlank()

    companion object {
        val instance = NonBlankPredicate<Any>()
    }
}
