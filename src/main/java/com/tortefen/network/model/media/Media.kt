/*
 * Sealed base for media items: each supplies original dimensions, a type string and an id.
 */
package com.tortefen.network.model.media

import android.os.Parcelable

import java.io.Serializable

sealed class Media : Serializable, Parcelable {

  abstract val originalWidth: Int
  abstract val originalHeight: Int
  abstract val type: String
  abstract val id: String
}
