/*
 * Carries the email and stored credentials into the login history screen by writing them to a
 * Parcel and rebuilding them in the same order.
 */
package com.tortefen.android.feature.intro.signin

import android.os.Parcel
import android.os.Parcelable
import com.tortefen.network.model.auth.Credential

data class LoginHistoryArgs(val email: String, val credentials: List<Credential>) : Parcelable {

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(
    dest: Parcel,
    flags: Int
  ) = with(dest) {
    // The write order must match createFromParcel. For two credentials the parcel holds the email,
    // then the int 2, then two credential parcelables.
    writeString(email)
    writeInt(credentials.size)
    for (credential in credentials) {
      writeParcelable(credential, flags)
    }
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<LoginHistoryArgs> = object : Parcelable.Creator<LoginHistoryArgs> {
      override fun createFromParcel(source: Parcel): LoginHistoryArgs {
        val email = source.readString()
        // The count written before the credentials sizes the list and sets how many parcelables
        // are read back.
        var count = source.readInt()
        val credentials = ArrayList<Credential>(count)
        while (count != 0) {
          credentials.add(source.readParcelable<Credential>(LoginHistoryArgs::class.java.classLoader)!!)
          count--
        }
        return LoginHistoryArgs(email!!, credentials)
      }

      override fun newArray(size: Int): Array<LoginHistoryArgs?> = arrayOfNulls(size)
    }
  }
}
