/*
 * The JSON wrapper for saved drafts, and save always writes exactly one.
 */
package com.tortefen.android.feature.upload

data class StyleUploadDrafts(
    val data: List<StyleUploadDraft> = emptyList()
)
