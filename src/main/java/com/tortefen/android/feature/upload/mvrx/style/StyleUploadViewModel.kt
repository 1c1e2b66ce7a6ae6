/*
 * Edits the style upload form state through setState reducers, each returning a copied
 * StyleUploadState with goods tags, medias, brand tags or description replaced.
 */
package com.tortefen.android.feature.upload.mvrx.style

import com.tortefen.android.feature.upload.UploadSelectMedia
import com.tortefen.android.mavericks.MvRxViewModel
import com.tortefen.android.mavericks.MvRxViewModelFactory
import com.tortefen.network.model.shop.content.GoodsOverviewContent
import com.tortefen.network.model.upload.BrandTag

class StyleUploadViewModel(initialState: StyleUploadState) : MvRxViewModel<StyleUploadState>(initialState) {

    fun removeGoods(goodsId: String) {
        setState {
            // An unknown id leaves the state unchanged; otherwise minus drops the first tag equal
            // to the match.
            val goods = goodsTags.find { it.id == goodsId } ?: return@setState this
            copy(goodsTags = goodsTags - goods)
        }
    }

    fun removeMedia(position: Int) {
        setState {
            // An out-of-range position gives null and returns the state unchanged instead of
            // throwing.
            val removedMedia = medias.getOrNull(position) ?: return@setState this
            copy(medias = medias - removedMedia)
        }
    }

    fun setBrandTags(
        brandTags: List<BrandTag>,
        partnerBrandTag: BrandTag?
    ) {
        setState {
            copy(
                brandTags = brandTags,
                partnerBrandTag = partnerBrandTag
            )
        }
    }

    fun setTitle(title: String?) {
        setState {
            // The title is kept in the description field.
            copy(description = title)
        }
    }

    fun addGoods(goodsOverviewContent: GoodsOverviewContent) {
        setState {
            // Appends without checking for a tag with the same id.
            copy(goodsTags = goodsTags + goodsOverviewContent)
        }
    }

    fun setMedias(
        medias: List<UploadSelectMedia>
    ) {
        setState {
            copy(medias = medias)
        }
    }

    companion object : MvRxViewModelFactory<StyleUploadViewModel, StyleUploadState>(StyleUploadViewModel::class)
}
