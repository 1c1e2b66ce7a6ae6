/*
 * Wraps the selected ranking tab so it can travel in a Bundle as a Parcelable.
 */
package com.tortefen.android.feature.ranking

import android.os.Parcel
import android.os.Parcelable

data class RankingArgs(
  val selectTab: RankingState.Tab
) : Parcelable {

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeParcelable(selectTab, flags)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<RankingArgs> {
    override fun createFromParcel(parcel: Parcel): RankingArgs {
      // Reads the one Parcelable that writeToParcel wrote; a null read throws here through the
      // non-null assertion.
      return RankingArgs(parcel.readParcelable(RankingArgs::class.java.classLoader)!!)
    }

    override fun newArray(size: Int): Array<RankingArgs?> {
      return arrayOfNulls(size)
    }
  }
}
