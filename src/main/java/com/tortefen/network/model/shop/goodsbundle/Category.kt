/*
 * Models a category tree that Gson can fill from either a "name" or a "displayName" key, and that
 * is written to and read from a Parcel by hand. writeToParcel writes the id, the name, a presence
 * flag and then the children recursively. CREATOR reads these back in exactly the same order.
 */
package com.tortefen.network.model.shop.goodsbundle

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Category(
    val id: Int = ALL_CATEGORY_ID,
    @SerializedName(value = "name", alternate = ["displayName"])
    val name: String? = null,
    val subcategories: List<Category>? = null
) : Parcelable, Serializable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)

        // A 1/0 flag comes before the list, so a null list and an empty list stay distinct after a
        // round trip.
        if (subcategories != null) {
            parcel.writeInt(1)
            parcel.writeInt(subcategories.size)
            for (category in subcategories) {
                category.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
    }

    companion object {
        /**
         * This is also the default id of any Category built without an explicit id.
         */
        const val ALL_CATEGORY_ID = 281

        @JvmField
        val CREATOR = object : Parcelable.Creator<Category> {
            override fun createFromParcel(parcel: Parcel): Category {
                val id = parcel.readInt()
                val name = parcel.readString()
                val subcategories: ArrayList<Category>?
                if (parcel.readInt() != 0) {
                    var size = parcel.readInt()
                    subcategories = ArrayList(size)
                    while (size != 0) {
                        // Each child is read by recursion, in the same depth-first order
                        // writeToParcel used, so a size of 2 reads two complete subtrees.
                        subcategories.add(createFromParcel(parcel))
                        size--
                    }
                } else {
                    subcategories = null
                }

                return Category(id, name, subcategories)
            }

            override fun newArray(size: Int): Array<Category?> {
                return arrayOfNulls(size)
            }
        }
    }
}
