/*
 * Read-only view of the current language range string, implemented by LanguageRangeHolder.
 */
package com.tortefen.common.preference

interface LanguageRangeGetter {
    val languageRange: String
}
