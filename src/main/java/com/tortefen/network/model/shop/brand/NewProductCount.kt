/*
 * Pairs a date with a count and parcels both by hand. The date goes through Java serialization,
 * the count as an int. createFromParcel casts the date back and reads the count in the same order,
 * so both sequences must stay matched.
 */
package com.tortefen.network.model.shop.brand

import android.os.Parcel
import android.os.Parcelable
import org.joda.time.LocalDateTime

data class NewProductCount(
    val date: LocalDateTime,
    val count: Int = 0
) : Parcelable {
  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<NewProductCount> = Creator()
  }

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeSerializable(date)
    dest.writeInt(count)
  }

  class Creator : Parcelable.Creator<NewProductCount> {
    override fun createFromParcel(parcel: Parcel): NewProductCount {
      return NewProductCount(parcel.readSerializable() as LocalDateTime, parcel.readInt())
    }

    override fun newArray(size: Int): Array<NewProductCount?> {
      return arrayOfNulls(size)
    }
  }
}
