/*
 * Holds a brand's id, name and optional picture, and writes them to an Android Parcel by hand.
 * writeToParcel writes id, then name, then an int flag followed by the picture.
 * Creator.createFromParcel reads the values back in that exact order, so any change to one side
 * must be made on the other too.
 */
package com.tortefen.network.model.shop.brand

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.tortefen.common.IdUtils
import com.tortefen.network.model.media.Picture

data class BrandOverview(
  val id: String = IdUtils.empty(),
  val name: String = IdUtils.empty(),
  val picture: Picture? = null
) : Parcelable {

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<BrandOverview> = Creator()
  }

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(id)
    parcel.writeString(name)
    // The flag is 1 when a picture follows and 0 when none does. The reader treats any nonzero
    // flag as present.
    if (picture != null) {
      parcel.writeInt(1)
      picture.writeToParcel(parcel, 0)
    } else {
      parcel.writeInt(0)
    }
  }

  class Creator : Parcelable.Creator<BrandOverview> {
    /**
     * The !! assertions rely on writeToParcel only ever writing the non-null id and name strings.
     */
    override fun createFromParcel(parcel: Parcel) = BrandOverview(
        parcel.readString()!!,
        parcel.readString()!!,
        if (parcel.readInt() != 0) parcelableCreator<Picture>().createFromParcel(parcel) else null
    )

    override fun newArray(size: Int): Array<BrandOverview?> {
      return arrayOfNulls(size)
    }
  }
}
