/*
 * Holds a user's optional body measurements and skin attributes and carries them in two ways: as
 * URL query parameters, and through an Android Parcel. The Parcel encoding is written by hand, so
 * writeToParcel and CREATOR.createFromParcel must keep the same field order and the same flag
 * layout. If a field is added or reordered on only one side, every later value is read from the
 * wrong slot.
 */
package com.tortefen.network.model.user

import android.os.Parcel
import android.os.Parcelable
import com.tortefen.common.util.appendQueryParameter
import java.io.Serializable

data class BodySpec(
    val height: Int? = null,
    val weight: Int? = null,
    val topSize: String? = null,
    val bottomSize: Int? = null,
    val shoesSize: Int? = null,
    val skinTone: SkinTone? = null,
    val skinType1: SkinType? = null,
    val skinType2: SkinType? = null
) : Parcelable, Serializable {

    /**
     * This is true only when all eight fields are null, for example for BodySpec().
     */
    fun isEmpty() = !isNotEmpty()

    fun isNotEmpty() =
        height != null || weight != null || topSize != null || bottomSize != null || shoesSize != null
                || skinTone != null || skinType1 != null || skinType2 != null

    /**
     * Numbers go through toString, and enums go through their default toString, which is the
     * constant name such as SUMMER_COOL, not the label. The skinType parameters are appended
     * before skinTone, an order that differs from the constructor's.
     */
    fun withQueryParameters(url: String) =
        url.appendQueryParameter("height", height?.toString())
            .appendQueryParameter("weight", weight?.toString())
            .appendQueryParameter("topSize", topSize)
            .appendQueryParameter("bottomSize", bottomSize?.toString())
            .appendQueryParameter("shoesSize", shoesSize?.toString())
            .appendQueryParameter("skinType1", skinType1?.toString())
            .appendQueryParameter("skinType2", skinType2?.toString())
            .appendQueryParameter("skinTone", skinTone?.toString())

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BodySpec> = object : Parcelable.Creator<BodySpec> {
            override fun createFromParcel(source: Parcel): BodySpec {
                // Arguments are read in the constructor's order, matching writeToParcel. A flag of
                // 0 yields null without reading a value. For example, height 170 with weight null
                // is read as the ints 1, 170, 0. Enums are rebuilt with valueOf, which throws
                // IllegalArgumentException on a name no constant has.
                return BodySpec(
                    if (source.readInt() != 0) source.readInt() else null,
                    if (source.readInt() != 0) source.readInt() else null,
                    source.readString(),
                    if (source.readInt() != 0) source.readInt() else null,
                    if (source.readInt() != 0) source.readInt() else null,
                    if (source.readInt() != 0) SkinTone.valueOf(source.readString()!!) else null,
                    if (source.readInt() != 0) SkinType.valueOf(source.readString()!!) else null,
                    if (source.readInt() != 0) SkinType.valueOf(source.readString()!!) else null
                )
            }

            override fun newArray(size: Int): Array<BodySpec?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each nullable field except topSize is preceded by a presence flag (1 = present, 0 = null)
        parcel.apply {
            height?.let { writeInt(1); writeInt(it) } ?: writeInt(0)
            weight?.let { writeInt(1); writeInt(it) } ?: writeInt(0)
            writeString(topSize)
            bottomSize?.let { writeInt(1); writeInt(it) } ?: writeInt(0)
            shoesSize?.let { writeInt(1); writeInt(it) } ?: writeInt(0)
            // Enums are parcelled by constant name rather than ordinal, so reordering constants
            // does not change how they decode.
            skinTone?.let { writeInt(1); writeString(it.name) } ?: writeInt(0)
            skinType1?.let { writeInt(1); writeString(it.name) } ?: writeInt(0)
            skinType2?.let { writeInt(1); writeString(it.name) } ?: writeInt(0)
        }
    }
}
