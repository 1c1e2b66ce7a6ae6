/*
 * Keeps one mutable language range in memory, with reads through LanguageRangeGetter and writes
 * through LanguageRangeSetter.
 */
package com.tortefen.common.preference

import com.tortefen.common.IdUtils

class LanguageRangeHolder : LanguageRangeGetter, LanguageRangeSetter {
    private var currentLanguageRange: String = IdUtils.empty()

    override val languageRange: String
        get() = currentLanguageRange

    override fun setLanguageRange(languageRange: String) {
        currentLanguageRange = languageRange
    }
}
