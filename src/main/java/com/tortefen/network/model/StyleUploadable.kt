/*
 * Carries the data for a style upload: media and the picture, model and collection ids, plus the
 * text and tag fields StyleEditable also has, and a label.
 */
package com.tortefen.network.model

import com.tortefen.network.model.media.Media
import com.tortefen.network.model.upload.BrandTag

/**
 * Every property defaults to null, so a caller names only the fields it sets and leaves the rest
 * null.
 */
data class StyleUploadable(
        val media: List<Media>? = null,
        val pictureIds: List<Int>? = null,
        val modelIds: List<Int>? = null,
        val collectionIds: List<Int>? = null,
        val description: String? = null,
        val items: List<Array<String>>? = null,
        val goodsIds: List<Int>? = null,
        val brands: List<BrandTag>? = null,
        val partnership: BrandTag? = null,
        val label: String? = null
)
