/*
 * Carries the option selector's input across a Parcel, written and read by hand: a base price, the
 * goods option info, the chosen sub-options and a quantity for each chosen option. writeToParcel
 * and createFromParcel must keep the same field order. Each collection is written as a count
 * followed by its entries, so the reader knows how many to read back.
 */
package com.tortefen.android.feature.shop.goods.detail.optionselector

import android.os.Parcel
import android.os.Parcelable
import com.tortefen.network.model.goods.Goods

data class GoodsDetailOptionSelectorArgs(
    val basePrice: Int,
    val optionInfo: Goods.OptionInfo,
    val selectedSubOptions: List<SubOption>,
    val selectedOptions: Map<Goods.Option, Int>
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeInt(basePrice)
        writeParcelable(optionInfo, flags)

        // Writing the size first lets createFromParcel rebuild the list with repeat; an empty list
        // writes just 0.
        writeInt(selectedSubOptions.size)
        selectedSubOptions.forEach {
            writeParcelable(it, flags)
        }

        writeInt(selectedOptions.size)
        // Each entry is written as the option key followed by its quantity as an Int, and read
        // back in the same pairs.
        selectedOptions.forEach {
            writeParcelable(it.key, flags)
            writeInt(it.value)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<GoodsDetailOptionSelectorArgs> {
        override fun createFromParcel(parcel: Parcel): GoodsDetailOptionSelectorArgs =
            with(parcel) {
                val basePrice = this.readInt()
                val optionInfo = parcel.readParcelable<Goods.OptionInfo>(GoodsDetailOptionSelectorArgs::class.java.classLoader)

                val selectedSubOptionsSize = this.readInt()
                val selectedSubOptions =
                    mutableListOf<SubOption>().apply {
                        repeat(selectedSubOptionsSize) {
                            val subOption = parcel.readParcelable<SubOption>(GoodsDetailOptionSelectorArgs::class.java.classLoader)
                            // A null entry read from the parcel throws here instead of being added
                            // to the list.
                            add(subOption!!)
                        }
                    }

                val selectedOptionSize = readInt()
                val selectedOptions =
                    mutableMapOf<Goods.Option, Int>().apply {
                        repeat(selectedOptionSize) {
                            val key = parcel.readParcelable<Goods.Option>(GoodsDetailOptionSelectorArgs::class.java.classLoader)
                            val value = parcel.readInt()
                            put(key!!, value)
                        }
                    }

                GoodsDetailOptionSelectorArgs(basePrice, optionInfo!!, selectedSubOptions, selectedOptions)
            }

        override fun newArray(size: Int): Array<GoodsDetailOptionSelectorArgs?> = arrayOfNulls(size)
    }
}
