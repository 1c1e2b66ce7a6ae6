/*
 * Carries the style list screen's arguments through a Parcel with hand-written Parcelable code.
 * writeToParcel and ArgsCreator.createFromParcel must handle the four fields in the same order:
 * apiUrl, title, type, previousScreen. The type is written as a nested Parcelable, so the CREATOR
 * of Normal or Review restores the matching subclass. Each subclass parcels its own fields the
 * same way.
 */
package com.tortefen.android.feature.feed.stylelist.oneandthreegrid

import android.os.Parcel
import android.os.Parcelable

data class StyleListArgs(
  val apiUrl: String,
  val title: String?,
  val type: StyleListType,
  val previousScreen: String?,
) : Parcelable {
  override fun describeContents(): Int = 0

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(apiUrl)
    parcel.writeString(title)
    parcel.writeParcelable(type, flags)
    parcel.writeString(previousScreen)
  }

  class ArgsCreator : Parcelable.Creator<StyleListArgs> {
    override fun newArray(size: Int): Array<StyleListArgs?> = arrayOfNulls(size)

    override fun createFromParcel(source: Parcel): StyleListArgs {
      // apiUrl and type are non-null in the constructor, so !! throws if the parcel holds null for
      // either. title and previousScreen may be null.
      val apiUrl = source.readString()!!
      val title = source.readString()
      // The class loader of StyleListArgs is passed so the nested StyleListType classes can be
      // found while unparcelling.
      val type = source.readParcelable<StyleListType>(StyleListArgs::class.java.classLoader)!!
      val previousScreen = source.readString()

      return StyleListArgs(
        apiUrl,
        title,
        type,
        previousScreen,
      )
    }
  }

  companion object {
    @JvmField val CREATOR: Parcelable.Creator<StyleListArgs> = ArgsCreator()
  }

  /**
   * Each subclass writes value first, and Review then writes goodsId. Their creators read back in
   * that same order.
   */
  sealed class StyleListType : Parcelable {
    abstract val value: String

    data class Normal(
      override val value: String = "normal",
    ) : StyleListType() {
      override fun describeContents(): Int = 0

      override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(value)
      }

      class NormalCreator : Parcelable.Creator<Normal> {
        override fun newArray(size: Int): Array<Normal?> = arrayOfNulls(size)

        override fun createFromParcel(source: Parcel): Normal =
          Normal(
            source.readString()!!,
          )
      }

      companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Normal> = NormalCreator()
      }
    }

    data class Review(
      override val value: String = "review",
      val goodsId: String,
    ) : StyleListType() {
      override fun describeContents(): Int = 0

      override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(value)
        parcel.writeString(goodsId)
      }

      class ReviewCreator : Parcelable.Creator<Review> {
        override fun newArray(size: Int): Array<Review?> = arrayOfNulls(size)

        /**
         * Reads value and then goodsId, matching writeToParcel, and throws if either is null.
         */
        override fun createFromParcel(source: Parcel): Review =
          Review(
            source.readString()!!,
            source.readString()!!,
          )
      }

      companion object {
        @JvmField val CREATOR: Parcelable.Creator<Review> = ReviewCreator()
      }
    }
  }
}
