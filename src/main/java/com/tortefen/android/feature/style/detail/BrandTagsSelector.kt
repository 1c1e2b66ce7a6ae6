/*
 * Maps a StyleDetailState to its style's brand tags, null when either is absent.
 */
package com.tortefen.android.feature.style.detail

import com.tortefen.network.model.upload.BrandTag

internal object BrandTagsSelector : (StyleDetailState) -> List<BrandTag>? by ({ it: StyleDetailState ->
    it.style?.brands
})
