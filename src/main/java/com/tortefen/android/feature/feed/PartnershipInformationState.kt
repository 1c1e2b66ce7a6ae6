/*
 * Holds the MvRx screen state for a user's partnership information under one brand tag. The
 * secondary constructor builds the first state from parcelable Arguments and keeps only the user's
 * id, the tag and styleId. The loaded user, the brand and both follow flags stay null until later
 * state updates fill them.
 */
package com.tortefen.android.feature.feed

import android.os.Parcel
import android.os.Parcelable
import com.airbnb.mvrx.MvRxState
import com.tortefen.network.model.shop.brand.Brand
import com.tortefen.network.model.upload.BrandTag
import com.tortefen.network.model.user.User

data class PartnershipInformationState(
    val userId: Int,
    val brandTag: BrandTag,
    val styleId: String?,
    val user: User? = null,
    val isUserFollow: Boolean? = null,
    val brand: Brand? = null,
    val isBrandFollow: Boolean? = null
) : MvRxState {

  constructor(args: PartnershipInformationState.Arguments) : this(args.user.id, args.brandTag, args.styleId)

  data class Arguments(
      val user: User,
      val brandTag: BrandTag,
      val styleId: String?
  ) : Parcelable {
    companion object {
      @JvmField
      val CREATOR = object : Parcelable.Creator<Arguments> {
        override fun createFromParcel(parcel: Parcel): Arguments {
          // Reads the values in the order writeToParcel writes them: user, brandTag, then styleId.
          // The !! makes a missing user or tag throw instead of building Arguments that hold
          // nulls.
          return Arguments(
              parcel.readParcelable(Arguments::class.java.classLoader)!!,
              parcel.readParcelable(Arguments::class.java.classLoader)!!,
              parcel.readString())
        }

        override fun newArray(size: Int): Array<Arguments?> {
          return arrayOfNulls(size)
        }
      }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
      parcel.writeParcelable(user, flags)
      parcel.writeParcelable(brandTag, flags)
      parcel.writeString(styleId)
    }

    override fun describeContents(): Int {
      return 0
    }
  }
}
