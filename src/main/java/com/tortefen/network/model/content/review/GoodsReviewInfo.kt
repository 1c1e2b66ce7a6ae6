/*
 * Passes a goods id, with an optional review id, option info and reviewer info, between Android
 * components as a Parcelable and also as a Serializable. writeToParcel and
 * Creator.createFromParcel must keep the same field order: goodsId, id, a presence int with the
 * option info, then the serialized reviewer info.
 */
package com.tortefen.network.model.content.review

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

data class GoodsReviewInfo(
    val goodsId: String,
    val id: String? = null,
    val optionInfo: ReviewableOptionInfo? = null,
    val reviewerInfo: GoodsReviewerInfo? = null
) : Parcelable, Serializable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(goodsId)
        writeString(id)
        // presence flag followed by the option info itself
        if (optionInfo != null) {
            writeInt(1)
            optionInfo.writeToParcel(this, 0)
        } else {
            writeInt(0)
        }
        writeSerializable(reviewerInfo)
    }

    class Creator : Parcelable.Creator<GoodsReviewInfo> {
        /**
         * goodsId is read with !!, so a null first string throws here, and any nonzero flag means
         * option info follows.
         */
        override fun createFromParcel(parcel: Parcel) = GoodsReviewInfo(
            parcel.readString()!!,
            parcel.readString(),
            if (parcel.readInt() != 0) parcelableCreator<ReviewableOptionInfo>().createFromParcel(parcel) else null,
            parcel.readSerializable() as GoodsReviewerInfo?
        )

        override fun newArray(size: Int): Array<GoodsReviewInfo?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GoodsReviewInfo> = Creator()
    }
}
