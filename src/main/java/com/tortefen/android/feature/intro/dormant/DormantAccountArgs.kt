/*
 * Carries the dormant-account screen's nickname and user id across the intent as a Parcelable.
 * writeToParcel writes the fields, and the CREATOR field, which Android looks up by that exact
 * name, rebuilds them.
 */
package com.tortefen.android.feature.intro.dormant

import android.os.Parcel
import android.os.Parcelable

data class DormantAccountArgs(
    val nickname: String,
    val userId: Int
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DormantAccountArgs> = ArgsCreator()
    }

    class ArgsCreator : Parcelable.Creator<DormantAccountArgs> {

        override fun createFromParcel(`in`: Parcel): DormantAccountArgs {
            // Fields are read in the same order writeToParcel writes them, string then int, so
            // changing one side alone garbles the values.
            return DormantAccountArgs(
                nickname = `in`.readString()!!,
                userId = `in`.readInt()
            )
        }

        override fun newArray(size: Int): Array<DormantAccountArgs?> {
            return arrayOfNulls(size)
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(nickname)
        parcel.writeInt(userId)
    }

}
