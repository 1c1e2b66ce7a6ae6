/*
 * Write side of the language range, paired with LanguageRangeGetter in LanguageRangeHolder.
 */
package com.tortefen.common.preference

interface LanguageRangeSetter {
    fun setLanguageRange(languageRange: String)
}
