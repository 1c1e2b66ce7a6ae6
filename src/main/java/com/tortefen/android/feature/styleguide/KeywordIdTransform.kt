/*
 * Turns a Keyword into its id as text, for any parameter that takes a (Keyword) -> CharSequence
 * function.
 */
package com.tortefen.android.feature.styleguide

import com.tortefen.network.model.styleguide.Keyword

internal object KeywordIdTransform : (Keyword) -> CharSequence {
    override fun invoke(keyword: Keyword): CharSequence =
        keyword.id.toString()
}
