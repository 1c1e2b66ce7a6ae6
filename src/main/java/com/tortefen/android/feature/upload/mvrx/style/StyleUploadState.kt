/*
 * MvRx state for a style upload, holding the chosen media, item, brand and goods tags, and the
 * description. Only type, previous screen, medium and description come from the launch arguments.
 * Every other field starts empty or null.
 */
package com.tortefen.android.feature.upload.mvrx.style

import android.os.Parcelable
import com.airbnb.mvrx.MvRxState
import com.tortefen.android.feature.upload.UploadSelectMedia
import com.tortefen.network.model.shop.content.GoodsOverviewContent
import com.tortefen.network.model.upload.BrandTag
import kotlinx.android.parcel.Parcelize

data class StyleUploadState(
    val type: String,
    val previousScreen: String? = null,
    val medium: String? = null,
    val medias: List<UploadSelectMedia> = listOf(),
    val itemTags: Map<String, List<Pair<String, String?>>> = mapOf(),
    val brandTags: List<BrandTag> = listOf(),
    val partnerBrandTag: BrandTag? = null,
    val description: String? = null,
    val goodsTags: List<GoodsOverviewContent> = listOf()
) : MvRxState {

    /**
     * MvRx can build the initial state from the fragment's Arguments through this constructor.
     */
    constructor(args: Arguments) : this(
        type = args.type,
        previousScreen = args.previousScreen,
        medium = args.medium,
        description = args.description
    )

    /**
     * Parcelable so it can be put into the launching intent.
     */
    @Parcelize
    data class Arguments(
        val type: String,
        val previousScreen: String?,
        val medium: String?,
        val description: String?
    ) : Parcelable
}
