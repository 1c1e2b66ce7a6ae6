/*
 * Tracks the goods search screen: Async trackers for first and next page requests of recommended
 * and searched goods, the loaded lists, next page URLs, titles and a searching flag. Its initial
 * state comes from Parcelable Arguments carrying only preselected goods ids.
 */
package com.tortefen.android.feature.upload.search

import android.os.Parcel
import android.os.Parcelable
import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MavericksState
import com.airbnb.mvrx.Uninitialized
import com.tortefen.network.model.shop.content.PagingGoodsOverviews
import com.tortefen.network.model.upload.UploadRecommendGoodsList

data class UploadGoodsSearchState(
    val recommendGoodsRequest: Async<UploadRecommendGoodsList> = Uninitialized,
    val recommendGoodsNextRequest: Async<UploadRecommendGoodsList> = Uninitialized,
    val searchGoodsRequest: Async<PagingGoodsOverviews> = Uninitialized,
    val searchGoodsNextRequest: Async<PagingGoodsOverviews> = Uninitialized,
    val recommendGoodsList: UploadRecommendGoodsList? = null,
    val searchGoodsList: PagingGoodsOverviews? = null,
    val selectedGoodsIds: List<String>? = null,
    val nextRecommendGoodsUrl: String? = null,
    val nextSearchGoodsUrl: String? = null,
    val searchTitle: String? = null,
    val recommendTitle: String? = null,
    val isSearching: Boolean = false
) : MavericksState {

    /**
     * All other fields keep their defaults: Uninitialized requests, null data and isSearching
     * false.
     */
    constructor(args: Arguments) : this(selectedGoodsIds = args.selectedGoodsIds)

    data class Arguments(
        val selectedGoodsIds: List<String>? = null
    ) : Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Only the id list is written, and createFromParcel must read it back in the same
            // form.
            parcel.writeStringList(selectedGoodsIds)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Arguments> {
            override fun createFromParcel(parcel: Parcel): Arguments {
                // A null list written by writeStringList reads back as null.
                return Arguments(parcel.createStringArrayList())
            }

            override fun newArray(size: Int): Array<Arguments?> {
                return arrayOfNulls(size)
            }
        }
    }
}
