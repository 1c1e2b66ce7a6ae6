/*
 * Wraps a media list under the JSON keys __type__ and data. Built without arguments, it has type
 * Media and an empty list.
 */
package com.tortefen.network.model.media

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.io.Serializable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class MediaList(
  @SerializedName("__type__") val type: String = "Media",
  @SerializedName("data") val list: List<Media> = listOf()
) : Parcelable, Serializable
