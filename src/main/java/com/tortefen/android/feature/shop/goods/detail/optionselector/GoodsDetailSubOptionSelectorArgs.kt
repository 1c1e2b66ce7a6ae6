/*
 * Carries the base price, title and sub-options into the selector sheet, written to and read from
 * a Parcel by hand. writeToParcel and ArgsCreator must keep the same order: base price, title,
 * option count, then each option as a Parcelable.
 */
package com.tortefen.android.feature.shop.goods.detail.optionselector

import android.os.Parcel
import android.os.Parcelable

data class GoodsDetailSubOptionSelectorArgs(
  val basePrice: Int,
  val title: String,
  val subOptions: List<SubOption>,
) : Parcelable {

  override fun describeContents(): Int = 0

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeInt(basePrice)
    parcel.writeString(title)
    // The count comes first so that createFromParcel knows how many options to read; an empty list
    // writes 0 and reads back nothing.
    parcel.writeInt(subOptions.size)
    subOptions.forEach { subOption ->
      parcel.writeParcelable(subOption, flags)
    }
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<GoodsDetailSubOptionSelectorArgs> = ArgsCreator()
  }

  class ArgsCreator : Parcelable.Creator<GoodsDetailSubOptionSelectorArgs> {
    override fun createFromParcel(parcel: Parcel): GoodsDetailSubOptionSelectorArgs {
      val basePrice = parcel.readInt()
      // The non-null assertion holds because writeToParcel writes the title, which is non-null.
      val title = parcel.readString()!!
      val subOptionsSize = parcel.readInt()
      val subOptions = ArrayList<SubOption>(subOptionsSize)
      repeat(subOptionsSize) {
        // Each option is restored with this class's class loader.
        subOptions.add(
          parcel.readParcelable<SubOption>(GoodsDetailSubOptionSelectorArgs::class.java.classLoader)!!
        )
      }
      return GoodsDetailSubOptionSelectorArgs(basePrice, title, subOptions)
    }

    override fun newArray(size: Int): Array<GoodsDetailSubOptionSelectorArgs?> = arrayOfNulls(size)
  }
}
